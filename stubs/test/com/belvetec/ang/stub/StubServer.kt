// Stand-in for the app's backend (the /api/v1/user/* service, its base-URL config, ping, poster and payment
// page), which can't be had here. A small in-memory HTTP server on 127.0.0.1 that does the work from the
// requests: users, tokens, devices, nodes, orders, sign-in, team, balance. Its fixed data (base config, nodes,
// plans, payment methods, FAQ, rich texts, sign rewards) comes from stubs/data/backend.json.
//
// Answers are {"code","msg","data"}; success code 200, a refusal code 400 with a Chinese msg, a missing or
// unknown token on an authenticated call HTTP 401. Payment is billing: an order stays unpaid (status 1) until
// a test calls markPaid(orderId). Shapes of some answers (their data):
//   device_list            {"list":[{"device_id","device_name","updated_at":"yyyy-MM-dd HH:mm:ss"}]}
//   question_list          {"list":[{"title","content"}]}
//   rich_text?key=         {"content": html}   key: userAgreement | privacyPolicy | aboutUs
//   sign_list_v2           {"is_sign":0|1 (today), "continuous_days", "list":[{"day":1..7,"reward":"1元","is_sign":0|1}]}
//   sign_in_v2             data {"reward"} and msg "签到成功，获得1元余额"; a second time the same day: 400 "今日已签到"
//   team_list?pageNo=      {"total", "list":[{"email","created_at"(unix s),"vip_level"}]}, 20 a page, newest first
//   edit_password          body {"old_password","new_password"}; 400 "原密码错误" / "新密码不能小于8位"
package com.belvetec.ang.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

class StubServer private constructor(private val http: HttpServer) {

    companion object {
        fun start(): StubServer {
            System.setProperty("java.awt.headless", "true")
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            http.executor = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
            return StubServer(http).also { server ->
                server.reset()
                http.createContext("/") { server.handle(it) }
                http.start()
            }
        }
    }

    val url = "http://127.0.0.1:${http.address.port}"

    private class Fail(val code: Int, msg: String) : Exception(msg)
    private class Ok(val data: Any?, val msg: String)
    private class Node(val id: Int, val name: String, val flag_url: String, val delay: Int, val free: Int,
                       val level: Int, val address: String, val port: Int, val password: String)
    private class Plan(val id: Int, val name: String, val price: Double, val days: Int, val traffic: Int,
                       val deduct_price: Double) { var level = 1 }
    private class Device(val id: String, var name: String, var updatedAt: Long)
    private class User(val id: Int, val inviteCode: String, var inviter: User?, val createdAt: Long) {
        var email: String? = null
        var password: String? = null
        var balance = 0
        var vipLevel = 0
        var expiredAt = 0L
        var signDays = 0
        var lastSign: LocalDate? = null
        val devices = LinkedHashMap<String, Device>()
        val records = ArrayList<Map<String, Any>>()
    }
    private class Order(val id: String, val user: User, val plan: Plan, val pay: JsonObject, val usedBalance: Int,
                        val diff: Double, val actual: Double, val createdAt: Long) { var status = 1 }

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private lateinit var data: JsonObject
    private lateinit var nodes: List<Node>
    private lateinit var plans: List<Plan>
    private val users = ArrayList<User>()
    private val tokens = HashMap<String, User>()
    private val tourists = HashMap<String, User>() // android_id -> its current tourist
    private val orders = ArrayList<Order>()
    private var orderSeq = 0
    private val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /** Drops all users, tokens, orders, sign-ins and records, and reloads the data file. */
    @Synchronized
    fun reset() {
        val file = File(System.getProperty("stub.data") ?: "stubs/data/backend.json")
        data = JsonParser.parseString(file.readText()).asJsonObject
        nodes = data["nodes"].asJsonArray.map { gson.fromJson(it, Node::class.java) }
        val recharge = data["recharge"].asJsonObject
        plans = listOf("vip" to 1, "svip" to 2).flatMap { (key, level) ->
            recharge[key].asJsonArray.map { gson.fromJson(it, Plan::class.java).apply { this.level = level } }
        }
        users.clear(); tokens.clear(); tourists.clear(); orders.clear(); orderSeq = 0
    }

    fun stop() {
        http.stop(0)
        (http.executor as ExecutorService).shutdown()
    }

    /** The test's own call standing in for billing: pays an unpaid order and grants its plan. */
    @Synchronized
    fun markPaid(orderId: String) {
        val order = orders.find { it.id == orderId && it.status == 1 }
            ?: throw IllegalArgumentException("no unpaid order $orderId")
        val u = order.user
        u.vipLevel = max(level(u), order.plan.level)
        u.expiredAt = max(now(), u.expiredAt) + order.plan.days * 86400L
        if (order.usedBalance > 0) {
            u.balance = max(u.balance - order.usedBalance, 0)
            record(u, "购买${order.plan.name}余额抵扣", 1, order.usedBalance)
        }
        order.status = 2
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            when {
                path == "/configs" -> send(ex, 200, mapOf("base_url" to listOf(url)))
                path.startsWith("/flags/") -> send(ex, 200, Images.flag(path.substringAfterLast('/').substringBefore('.')), "image/png")
                path.startsWith("/web/") -> page(ex, data["pages"].asJsonObject[path.removePrefix("/web/")]?.asString)
                path.startsWith("/pay/") -> page(ex, payPage(path.removePrefix("/pay/")))
                path.startsWith("/api/v1/user/") -> {
                    val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
                    when (val result = api(path.removePrefix("/api/v1/user/"), params(ex), bearer)) {
                        is ByteArray -> send(ex, 200, result, "image/png")
                        is Ok -> send(ex, 200, mapOf("code" to 200, "msg" to result.msg, "data" to result.data))
                        else -> send(ex, 200, mapOf("code" to 200, "msg" to "成功", "data" to result))
                    }
                }
                else -> throw Fail(404, "接口不存在")
            }
        } catch (e: Fail) {
            send(ex, if (e.code == 400) 200 else e.code, mapOf("code" to e.code, "msg" to e.message, "data" to null))
        } catch (e: Exception) {
            send(ex, 500, mapOf("code" to 500, "msg" to "服务器错误：$e", "data" to null))
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, status: Int, body: Any, type: String = "application/json; charset=utf-8") {
        val bytes = body as? ByteArray ?: (body as? String ?: gson.toJson(body)).toByteArray()
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun page(ex: HttpExchange, html: String?) =
        if (html == null) throw Fail(404, "页面不存在")
        else send(ex, 200, "<html><head><meta charset=\"utf-8\"></head><body>$html</body></html>", "text/html; charset=utf-8")

    @Synchronized
    private fun payPage(orderId: String) = orders.find { it.id == orderId }?.let {
        "<h3>订单 ${it.id}</h3><p>${it.plan.name}，应付 ${"%.2f".format(it.actual)} 元，${if (it.status == 1) "待支付" else "已处理"}</p>"
    }

    /** Query string and JSON body merged into one object (the body wins). */
    private fun params(ex: HttpExchange): JsonObject {
        val p = JsonObject()
        ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val (k, v) = (it.split('=', limit = 2) + "").map { s -> URLDecoder.decode(s, Charsets.UTF_8) }
            p.addProperty(k, v)
        }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (body.isNotBlank()) {
            runCatching { JsonParser.parseString(body) }.getOrNull()?.takeIf { it.isJsonObject }
                ?.asJsonObject?.entrySet()?.forEach { (k, v) -> p.add(k, v) }
        }
        return p
    }

    private fun JsonObject.str(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.takeIf { it.isNotEmpty() }

    private fun JsonObject.int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()

    // ---- API ----

    @Synchronized
    private fun api(name: String, p: JsonObject, bearer: String?): Any? = when (name) {
        "ping" -> Ok(null, "pong")
        "base_config" -> baseConfig()
        "tourist_register" -> touristRegister(p)
        "email_login" -> emailLogin(p)
        "bind_email" -> bindEmail(p, tokens[bearer])
        "question_list" -> mapOf("list" to data["questions"])
        "rich_text" -> mapOf("content" to (data["rich_text"].asJsonObject[p.str("key") ?: ""] ?: throw Fail(400, "内容不存在")))
        else -> userApi(name, p, tokens[bearer] ?: throw Fail(401, "登录已失效，请重新登录"))
    }

    private fun userApi(name: String, p: JsonObject, u: User): Any? = when (name) {
        "user_info" -> mapOf(
            "email" to u.email, "balance" to u.balance, "total_team" to users.count { it.inviter === u },
            "vip_level" to level(u), "expired_at" to u.expiredAt, "identity" to if (u.email == null) 1 else 2,
            "invite_code" to u.inviteCode
        )
        "user_device" -> Ok(null, "上报成功").also { device(u, p) }
        "device_list" -> mapOf("list" to u.devices.values.sortedByDescending { it.updatedAt }.map {
            mapOf("device_id" to it.id, "device_name" to it.name, "updated_at" to dateTime.format(Date(it.updatedAt * 1000)))
        })
        "app_list" -> mapOf("list" to data["apps"])
        "node_list" -> mapOf("index" to data["node_index"], "list" to nodes.map(::nodeJson))
        "default_node" -> (nodes.find { it.id == p.int("node_id") && it.level <= level(u) }
            ?: nodes.firstOrNull { it.free == 1 })?.let(::nodeJson)
        "connect_node" -> mapOf("data" to encrypt(allowedNode(u, p.int("id"))))
        "run_check" -> Ok(null, "节点可用").also { allowedNode(u, p.int("node_id") ?: p.int("id")) }
        "disconnect" -> Ok(null, "已断开连接")
        "recharge_list" -> data["recharge"].deepCopy().asJsonObject.apply { addProperty("balance", u.balance) }
        "payment_list" -> mapOf("list" to data["payments"], "balance" to u.balance, "pay_domain" to payDomain())
        "sub_pay" -> subPay(u, p)
        "order_detail" -> orderJson(userOrder(u, p))
        "order_list" -> mapOf("list" to page(orders.filter { it.user === u }.reversed(), p, 10).map(::orderJson))
        "close_order" -> userOrder(u, p).let {
            if (it.status != 1) throw Fail(400, "该订单无法取消")
            it.status = 4
            Ok(null, "订单已取消")
        }
        "balance_list" -> mapOf("list" to page(u.records.reversed(), p, 20))
        "sign_list_v2" -> signList(u)
        "sign_in_v2" -> signIn(u)
        "team_list" -> users.filter { it.inviter === u }.let { team ->
            mapOf("total" to team.size, "list" to page(team.reversed(), p, 20).map {
                mapOf("email" to (it.email ?: "游客${it.id}"), "created_at" to it.createdAt, "vip_level" to level(it))
            })
        }
        "edit_password" -> editPassword(u, p)
        "poster" -> Images.poster(u.inviteCode, inviteLink(u))
        else -> throw Fail(404, "接口不存在")
    }

    private fun baseConfig(): JsonObject = data["base_config"].deepCopy().asJsonObject.apply {
        entrySet().filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isString }
            .forEach { (k, v) -> addProperty(k, own(v.asString)) }
        addProperty("pay_domain", payDomain())
    }

    /** A path of the data file ("/web/site") as an address of this server. */
    private fun own(s: String) = if (s.startsWith("/")) url + s else s

    private fun payDomain() = data["base_config"].asJsonObject.str("pay_domain")?.let(::own) ?: url

    private fun inviteLink(u: User) = baseConfig()["invite_url"].asString + "?invite_code=" + u.inviteCode

    // ---- accounts ----

    private fun newUser(inviter: User?): User {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        var code: String
        do code = (1..6).map { alphabet.random() }.joinToString("") while (users.any { it.inviteCode == code })
        return User(users.size + 1, code, inviter, now()).also { users += it }
    }

    private fun login(u: User, p: JsonObject): Map<String, String> {
        device(u, p)
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u
        return mapOf("token" to token)
    }

    private fun device(u: User, p: JsonObject) {
        val id = p.str("android_id") ?: ""
        val d = u.devices.getOrPut(id) { Device(id, "Android设备", 0) }
        p.str("device_name")?.let { d.name = it }
        d.updatedAt = now()
    }

    private fun touristRegister(p: JsonObject): Map<String, String> {
        val androidId = p.str("android_id") ?: ""
        val quit = p.str("is_quit") in setOf("true", "1")
        val known = tourists[androidId]?.takeIf { !quit && it.email == null }
        val u = known ?: newUser(users.find { it.inviteCode == p.str("invite_code") })
        tourists[androidId] = u
        return login(u, p)
    }

    private fun emailLogin(p: JsonObject): Map<String, String> {
        val u = users.find { it.email != null && it.email.equals(p.str("email"), ignoreCase = true) }
            ?: throw Fail(400, "该邮箱尚未注册")
        if (u.password != p.str("password")) throw Fail(400, "密码错误，请重新输入")
        return login(u, p)
    }

    /** Register: a tourist's token turns that tourist into the e-mail user; otherwise a new user. */
    private fun bindEmail(p: JsonObject, current: User?): Map<String, String> {
        val email = p.str("email") ?: ""
        val password = p.str("password") ?: ""
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Fail(400, "邮箱格式不正确")
        if (users.any { it.email.equals(email, ignoreCase = true) }) throw Fail(400, "该邮箱已被注册")
        if (password.length < 8) throw Fail(400, "密码不能小于8位")
        val inviter = p.str("invite_code")?.let { code ->
            users.find { it.inviteCode.equals(code, ignoreCase = true) } ?: throw Fail(400, "邀请码不存在")
        }
        val u = current?.takeIf { it.email == null } ?: newUser(null)
        if (inviter === u) throw Fail(400, "不能填写自己的邀请码")
        if (u.inviter == null) u.inviter = inviter
        u.email = email
        u.password = password
        return login(u, p)
    }

    private fun editPassword(u: User, p: JsonObject): Ok {
        if (u.email == null) throw Fail(400, "游客账号请先注册邮箱")
        if (p.str("old_password") != u.password) throw Fail(400, "原密码错误")
        val new = p.str("new_password") ?: ""
        if (new.length < 8) throw Fail(400, "新密码不能小于8位")
        u.password = new
        return Ok(null, "密码修改成功")
    }

    // ---- nodes ----

    /** The user's VIP level while it is valid, else 0. */
    private fun level(u: User) = if (u.expiredAt > now()) u.vipLevel else 0

    private fun nodeJson(n: Node) = mapOf(
        "id" to n.id, "name" to n.name, "flag_url" to own(n.flag_url), "delay" to n.delay,
        "free" to n.free, "level" to n.level
    )

    private fun allowedNode(u: User, id: Int?): Node {
        val node = nodes.find { it.id == id } ?: throw Fail(400, "节点不存在")
        if (node.level > level(u)) throw Fail(400, "该节点需要VIP会员，请先购买")
        return node
    }

    private fun encrypt(n: Node): String {
        val key = data["connect_key"].asString.toByteArray()
        val iv = data["connect_iv"].asString.toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val plain = gson.toJson(mapOf("ip" to n.address, "port" to n.port, "password" to n.password))
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
    }

    // ---- orders ----

    private fun subPay(u: User, p: JsonObject): Map<String, String> {
        val plan = plans.find { it.id == p.int("recharge_id") } ?: throw Fail(400, "套餐不存在")
        val pay = data["payments"].asJsonArray.map { it.asJsonObject }.find { it.int("id") == p.int("pay_id") }
            ?: throw Fail(400, "请选择支付方式")
        // As BuyFragment computes it: the balance deduction, and the SVIP upgrade difference for a VIP user
        val used = if (u.balance > 0 && plan.deduct_price > 0) min(u.balance.toDouble(), plan.deduct_price).toInt() else 0
        val diff = if (plan.level == 2 && level(u) == 1) upgradeDiff(u) else 0.0
        val actual = max(plan.price - used, 0.0) + diff
        val id = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "%04d".format(++orderSeq)
        orders += Order(id, u, plan, pay, used, diff, actual, now())
        return mapOf("order_id" to id)
    }

    /** Per-day price difference (in fen) of the first SVIP and VIP plans, times the remaining days. */
    private fun upgradeDiff(u: User): Double {
        val vip = plans.firstOrNull { it.level == 1 } ?: return 0.0
        val svip = plans.firstOrNull { it.level == 2 } ?: return 0.0
        if (vip.days <= 0 || svip.days <= 0) return 0.0
        val remainDays = ((u.expiredAt - now()) / 86400L).toInt() + 1
        val diffDayFen = round(svip.price * 100.0 / svip.days).toLong() - round(vip.price * 100.0 / vip.days).toLong()
        return max(diffDayFen * remainDays, 0L) / 100.0
    }

    private fun userOrder(u: User, p: JsonObject) =
        orders.find { it.user === u && it.id == p.str("order_id") } ?: throw Fail(400, "订单不存在")

    private fun orderJson(o: Order) = mapOf(
        "order_id" to o.id, "status" to o.status, "name" to o.plan.name, "recharge_name" to o.plan.name,
        "vip_level" to o.plan.level, "days" to o.plan.days, "traffic" to o.plan.traffic,
        "order_price" to o.plan.price, "used_balance" to o.usedBalance, "difference_price" to o.diff,
        "actual_payment" to o.actual, "pay_type" to o.pay.str("pay_type"), "open_type" to o.pay.int("open_type"),
        "pay_url" to "$url/pay/${o.id}", "created_at" to o.createdAt
    )

    // ---- sign-in and balance ----

    private fun signList(u: User): Map<String, Any> {
        val today = LocalDate.now()
        val signedToday = u.lastSign == today
        val continuous = if (signedToday || u.lastSign == today.minusDays(1)) u.signDays else 0
        val inCycle = if (signedToday) (continuous - 1) % 7 + 1 else continuous % 7
        val rewards = data["sign_rewards"].asJsonArray.map { it.asInt }
        return mapOf(
            "is_sign" to if (signedToday) 1 else 0, "continuous_days" to continuous,
            "list" to rewards.mapIndexed { i, r -> mapOf("day" to i + 1, "reward" to "${r}元", "is_sign" to if (i < inCycle) 1 else 0) }
        )
    }

    private fun signIn(u: User): Ok {
        val today = LocalDate.now()
        if (u.lastSign == today) throw Fail(400, "今日已签到，明天再来吧")
        u.signDays = if (u.lastSign == today.minusDays(1)) u.signDays + 1 else 1
        u.lastSign = today
        val reward = data["sign_rewards"].asJsonArray[(u.signDays - 1) % 7].asInt
        u.balance += reward
        record(u, "签到奖励", 2, reward)
        return Ok(mapOf("reward" to reward), "签到成功，获得${reward}元余额")
    }

    /** A balance change: type 1 spent, 2 received; price in whole yuan. */
    private fun record(u: User, name: String, type: Int, price: Int) {
        u.records += mapOf("name" to name, "type" to type, "price" to price, "created_at" to now())
    }

    private fun <T> page(list: List<T>, p: JsonObject, size: Int): List<T> {
        val from = (max(p.int("pageNo") ?: 1, 1) - 1) * size
        return if (from >= list.size) emptyList() else list.subList(from, min(from + size, list.size))
    }

    private fun now() = System.currentTimeMillis() / 1000
}

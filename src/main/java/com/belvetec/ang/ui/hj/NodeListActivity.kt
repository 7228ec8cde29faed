/*
 * Lists nodes in two tabs and switches the VPN connection when a node is tapped. A cached node
 * list from ApiStorage is shown at once, then ApiService.nodeList replaces it only when the
 * version index changed, is absent, or nothing is shown yet. Each parsed node carries a level that
 * decides its tab. A switch fetches encrypted connection data, decrypts and saves it on the
 * Default dispatcher, stops any running VPN and waits for it, obtains VPN permission, starts the
 * service, stores the chosen node and finishes. The switching flag and a full-screen loading mask
 * allow one switch at a time.
 */
package com.belvetec.ang.ui.hj

import android.app.Activity
import android.net.VpnService
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvetec.ang.R
import com.belvetec.ang.databinding.ActivityNodeListBinding
import com.belvetec.ang.handler.ProfileManager
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.service.AngVpnService
import com.belvetec.ang.util.JsonUtil
import com.google.gson.JsonElement
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 节点列表：两个页签，tabVip（vipTab 0，绿色）列出免费与 VIP 节点（level 0、1），
 * tabSvip（vipTab 1，金色）列出 SVIP 节点（level 2）。点击节点即切换并连接。
 */
class NodeListActivity : AppCompatActivity() {

    /**
     * Every field is nullable; connectAndSwitch rejects data missing any of the three.
     */
    data class ConnectNodeData(val ip: String?, val port: Int?, val password: String?)

    private data class Node(val item: NodeItem, val level: Int)

    lateinit var binding: ActivityNodeListBinding
        private set

    /**
     * The adapter reports a position in the current tab's filtered list; out-of-range positions
     * are ignored.
     */
    private val adapter = NodeAdapter { position -> currentNodes().getOrNull(position)?.let { connectAndSwitch(it) } }
    /**
     * Holds the nodes of both tabs; the current tab is filtered from it.
     */
    private var nodes: List<Node> = emptyList()
    private var vipTab = 0
    private var switching = false
    private var basePaddingTop = 0
    private var activeToast: Toast? = null
    /**
     * The deferred for the permission request in progress, completed by the launcher callback.
     */
    private var permissionResult: CompletableDeferred<Boolean>? = null

    private val vpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // complete returns false for an already-completed deferred, so a repeated result changes
        // nothing.
        permissionResult?.complete(it.resultCode == Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNodeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets()

        binding.rvNodes.layoutManager = LinearLayoutManager(this)
        binding.rvNodes.adapter = adapter
        binding.btnBack.setOnClickListener { finish() }
        binding.tabVip.setOnClickListener { switchTab(0) }
        binding.tabSvip.setOnClickListener { switchTab(1) }
        // An empty listener makes the mask consume taps so the list beneath cannot be used during
        // a switch.
        binding.loadingMask.setOnClickListener { }

        if (loadCache()) {
            // The tab is picked from the cached list before the first render; without a cache it
            // stays 0.
            vipTab = tabOf(ApiStorage.nodeId)
        }
        render()
        fetchNodeList()

        binding.nodeListRoot.post {
            fun top(v: View) = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            // Current top margins are passed as the closure's starting values once layout has run.
            NodeListActivityApplyResponsiveSpacingClosure(
                this, top(binding.topTitleBar), top(binding.vipTabBox), top(binding.rvNodes)
            ).run()
        }
    }

    private fun applyWindowInsets() {
        val root = binding.nodeListRoot
        basePaddingTop = root.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        root.requestApplyInsets()
    }

    private fun switchTab(tab: Int) {
        if (vipTab == tab) return
        vipTab = tab
        render()
    }

    /**
     * Levels 1 and below go to tab 0 and 2 and above to tab 1, so level 3 lands in the SVIP tab.
     */
    private fun currentNodes(): List<NodeItem> =
        nodes.filter { if (vipTab == 0) it.level <= 1 else it.level >= 2 }.map { it.item }

    /**
     * A node id not in the list maps to tab 0.
     */
    private fun tabOf(nodeId: Int): Int = if ((nodes.firstOrNull { it.item.id == nodeId }?.level ?: 0) >= 2) 1 else 0

    private fun render() {
        binding.ivVip.setImageResource(if (vipTab == 0) R.drawable.vip_act else R.drawable.vip_inact)
        binding.ivSvip.setImageResource(if (vipTab == 1) R.drawable.svip_act else R.drawable.svip_inact)
        val list = currentNodes()
        adapter.submit(list, vipTab)
        // indexOfFirst gives -1 when the current node is not in this tab.
        adapter.setCurrent(list.indexOfFirst { it.id == ApiStorage.nodeId })
    }

    // ---------- 列表与缓存（先显示缓存，版本号变化时才更新） ----------

    private fun loadCache(): Boolean {
        // A parse failure or an empty list returns false and leaves nodes unchanged.
        val json = JsonUtil.parseString(ApiStorage.nodeListCache) ?: return false
        val parsed = parseNodes(json) ?: return false
        if (parsed.isEmpty()) return false
        nodes = parsed
        return true
    }

    private fun fetchNodeList() {
        lifecycleScope.launch {
            val resp = ApiService.nodeList()
            if (resp.code != 200) return@launch
            val data = resp.data?.takeIf { it.isJsonObject }?.asJsonObject ?: return@launch
            val index = data.get("index")?.takeUnless { it.isJsonNull }?.asLong
            // Updates when the server sends no index, when it differs from the stored one, or when
            // nothing is loaded; stored 7 with server 7 and a loaded cache skips the update.
            val needUpdate = index == null || index != ApiStorage.nodeListIndex || nodes.isEmpty()
            if (!needUpdate) return@launch
            // A response without a list array is ignored and the cache is kept.
            val parsed = parseNodes(data) ?: return@launch
            val first = nodes.isEmpty()
            nodes = parsed
            // The tab is re-derived only for the first data, so later updates do not override the
            // user's choice.
            if (first) vipTab = tabOf(ApiStorage.nodeId)
            render()
            cacheNodes(data, index)
        }
    }

    private fun parseNodes(data: JsonElement): List<Node>? {
        val list = data.asJsonObject.get("list")?.takeIf { it.isJsonArray }?.asJsonArray ?: return null
        return list.mapNotNull { e ->
            val o = e.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            val id = o.get("id")?.takeUnless { it.isJsonNull }?.asInt ?: return@mapNotNull null
            val item = NodeItem(
                id = id,
                name = o.get("name")?.takeUnless { it.isJsonNull }?.asString.orEmpty(),
                delayMs = o.get("delay")?.takeUnless { it.isJsonNull }?.asInt ?: 0,
                free = o.get("free")?.takeUnless { it.isJsonNull }?.asInt == 1,
                flagUrl = o.get("flag_url")?.takeUnless { it.isJsonNull }?.asString
            )
            Node(item, o.get("level")?.takeUnless { it.isJsonNull }?.asInt ?: 0)
        }
    }

    private fun cacheNodes(data: JsonElement, index: Long?) {
        // The index is written only when present; a missing index makes the next fetch update
        // again anyway.
        ApiStorage.nodeListCache = data.toString()
        if (index != null) ApiStorage.nodeListIndex = index
    }

    // ---------- 切换节点 ----------

    private fun connectAndSwitch(item: NodeItem) {
        // Ignores taps while a switch is running.
        if (switching) return
        switching = true
        setLoading(true, "正在切换节点...")
        lifecycleScope.launch {
            try {
                val res = ApiService.connectNode(mapOf("id" to item.id))
                if (res.code != 200) {
                    showBottomToast(res.msg ?: "连接失败")
                    return@launch
                }
                // The encrypted payload is read from data.data and must be a primitive.
                val encrypted = res.data?.takeIf { it.isJsonObject }?.asJsonObject?.get("data")
                    ?.takeIf { it.isJsonPrimitive }?.asString
                if (encrypted.isNullOrBlank()) {
                    showBottomToast("节点数据为空")
                    return@launch
                }
                // Decryption runs on the Default dispatcher; a missing ip, port or password
                // aborts.
                val raw = withContext(Dispatchers.Default, NodeListActivityConnectAndSwitchRawClosure(this@NodeListActivity, encrypted))
                if (raw == null || raw.ip.isNullOrBlank() || raw.port == null || raw.password.isNullOrBlank()) {
                    showBottomToast("节点数据解析失败")
                    return@launch
                }
                // A null or blank result from the save step aborts before the VPN is touched.
                val guid = withContext(Dispatchers.Default, NodeListActivityConnectAndSwitchGuidClosure(this@NodeListActivity, item, raw))
                if (guid.isNullOrBlank()) {
                    showBottomToast("节点保存失败")
                    return@launch
                }

                binding.tvLoading.text = "正在连接..."
                // The service is stopped first only when it answers that it is running;
                // waitForStop returns after the stop broadcast or after 3 seconds.
                if (queryRunning()) {
                    waitForStop()
                }
                if (!ensureVpnPermission()) {
                    showBottomToast("未获得VPN权限")
                    return@launch
                }
                AngVpnService.start(this@NodeListActivity)

                // The node is stored only after the start is requested, so an aborted switch keeps
                // the previous selection; HomeFragment.bindNode reads these values.
                ApiStorage.nodeId = item.id
                ApiStorage.nodeName = item.name
                ApiStorage.nodeFlagUrl = item.flagUrl
                ApiStorage.nodeDelay = item.delayMs
                ApiStorage.nodeFree = if (item.free) 1 else 0
                finish()
            } finally {
                switching = false
                setLoading(false)
            }
        }
    }

    /** 询问 VPN 服务是否在运行（key 11 / 12），超时视为未运行 */
    private suspend fun queryRunning(): Boolean {
        // null means the service has not answered yet.
        val result = AtomicReference<Boolean?>(null)
        val receiver = NodeListActivityQueryRunningStateReceiver(result)
        AngVpnService.registerReceiver(this, receiver)
        try {
            AngVpnService.queryState(this)
            // With no answer within 1500 ms, the service is treated as not running.
            awaitSet(result, 1500)
        } finally {
            // The receiver is unregistered even if the coroutine is cancelled while waiting.
            unregisterReceiver(receiver)
        }
        return result.get() == true
    }

    /** 停止 VPN 服务并等待其停止广播（key 41） */
    private suspend fun waitForStop() {
        val done = AtomicReference<Boolean?>(null)
        val receiver = NodeListActivityWaitForStopReceiver(done)
        AngVpnService.registerReceiver(this, receiver)
        try {
            AngVpnService.stop(this)
            // Proceeds after 3000 ms even with no stop broadcast.
            awaitSet(done, 3000)
        } finally {
            unregisterReceiver(receiver)
        }
    }

    /** 广播在主线程送达，这里在 IO 线程上等待结果 */
    private suspend fun awaitSet(ref: AtomicReference<Boolean?>, timeoutMs: Long) = withContext(Dispatchers.IO) {
        val deadline = System.currentTimeMillis() + timeoutMs
        // Polls every 20 ms until a value appears or the deadline passes, and returns either way.
        while (ref.get() == null && System.currentTimeMillis() < deadline) delay(20)
    }

    private suspend fun ensureVpnPermission(): Boolean {
        // A null intent from prepare means permission is already granted.
        val request = VpnService.prepare(this) ?: return true
        val deferred = CompletableDeferred<Boolean>()
        permissionResult = deferred
        vpnPermission.launch(request)
        // Suspends until the launcher callback completes the deferred.
        return deferred.await()
    }

    // ---------- 供闭包调用 ----------

    fun decryptConnectData(encrypted: String): ConnectNodeData? = ProfileManager.decryptConnectData(encrypted)

    fun upsertSingleTrojanNode(name: String, raw: ConnectNodeData): String? =
        ProfileManager.upsertSingleTrojanNode(name, raw)

    fun setTopMargin(view: View, px: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = px
        view.layoutParams = lp
    }

    private fun setLoading(loading: Boolean, text: String? = null) {
        binding.loadingMask.visibility = if (loading) View.VISIBLE else View.GONE
        // A null text keeps the current loading message.
        if (text != null) binding.tvLoading.text = text
    }

    private fun showBottomToast(message: String) {
        activeToast?.cancel()
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // A 120 dp offset converted to pixels and rounded, as in HomeFragment.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, (120 * resources.displayMetrics.density + 0.5f).toInt())
        toast.show()
        activeToast = toast
    }
}

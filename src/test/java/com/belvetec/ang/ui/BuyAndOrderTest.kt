/*
 * Tests buying plans on the buy tab, paying an order on OrderDetailActivity and working the order
 * list, all against the stub backend. Helpers create orders through subPay, mark them paid on the
 * stub and read them back with orderDetail, so each on-screen price or status can be checked
 * against what the server recorded. Account state that shapes prices (balance, VIP level, expiry,
 * identity) is copied into ApiStorage before the tab opens. Polling on the order detail is driven
 * by advancing the main looper's clock.
 */
package com.belvetec.ang.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.AppTest
import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BuyAndOrderTest : AppTest() {

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Checks only this view's own visibility flag, not whether its parents are shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The user info stored in ApiStorage as MeFragment stores it. */
    private fun storeUserInfo() = runBlocking { ApiService.userInfo() }.data!!.asJsonObject.let { info ->
        ApiStorage.setUserBalance(info.get("balance").asInt)
        ApiStorage.setUserVipLevel(info.get("vip_level").asInt)
        ApiStorage.setUserExpiredAt(info.get("expired_at").asLong)
        ApiStorage.setUserIdentity(info.get("identity").asInt)
    }

    /**
     * Places an unpaid order for the plan rechargeId with payment method payId, passing server.url
     * as the domain, and returns its order id.
     */
    private fun order(rechargeId: Int, payId: Int = 1): String = runBlocking {
        ApiService.subPay(server.url, mapOf("recharge_id" to rechargeId, "pay_id" to payId))
    }.data!!.asJsonObject.get("order_id").asString

    private fun serverOrder(id: String): JsonObject =
        runBlocking { ApiService.orderDetail(mapOf("order_id" to id)) }.data!!.asJsonObject

    /** The buy tab of HomeActivity, its plans and payment methods loaded. */
    private fun openBuyTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("target_tab", "buy")).setup().get()
        // Waits until the first plan card is shown and a pay domain is stored, so the plans and
        // payment methods have loaded before any click.
        waitUntil { home.findViewById<ViewGroup>(R.id.planRow).getChildAt(0).isShown && ApiStorage.payDomain != null }
        return home
    }

    private fun HomeActivity.plan(i: Int) = findViewById<ViewGroup>(R.id.planRow).getChildAt(i)

    /**
     * Confirms payment, expects OrderDetailActivity and returns the order id from its extra, so
     * the test can read the server's record.
     */
    private fun HomeActivity.submitAndOpenedOrder(): String {
        click(R.id.payConfirm)
        var started: Intent? = null
        waitUntil { shadowOf(this).nextStartedActivity?.also { started = it } != null }
        assertEquals(OrderDetailActivity::class.java.name, started!!.component!!.className)
        return started!!.getStringExtra("order_id")!!
    }

    @Test
    fun buyPlanWithBalanceDeductionAndPaymentMethod() {
        loginAsTourist()
        runBlocking { ApiService.signIn() } // balance 1
        // Stored before the tab opens so the prices shown take the balance into account.
        storeUserInfo()
        val home = openBuyTab()

        // The SVIP month card is selected first: its 45 less the 1 yuan balance gives 44, with the
        // deduction remark.
        assertEquals("SVIP月卡", home.plan(0).findViewById<TextView>(R.id.planName).text)
        assertEquals("44", home.text(R.id.tvBtnPrice))
        assertEquals(" 余额已抵扣1元", home.text(R.id.tvBtnRemark))

        // Switches to the VIP area and picks the third card, the VIP annual plan, priced 267 on
        // the button.
        home.click(R.id.tabAreaVip)
        assertEquals("加入VIP", home.text(R.id.tvJoinTitle))
        home.plan(2).performClick()
        assertEquals("VIP年卡", home.plan(2).findViewById<TextView>(R.id.planName).text)
        assertEquals("267", home.text(R.id.tvBtnPrice))

        home.click(R.id.btnOpen)
        assertTrue(home.shown(R.id.paymentOverlay))
        val methods = home.findViewById<ViewGroup>(R.id.payListContainer)
        assertEquals(listOf("支付宝", "微信支付", "USDT"),
            (0 until methods.childCount).map { methods.getChildAt(it).findViewById<TextView>(R.id.payName).text })
        // Price 267.00 with no difference line, because the user has no VIP level yet.
        assertEquals("267.00", home.text(R.id.payPriceValue))
        assertFalse(home.shown(R.id.payDiffValue))
        // Picks the second method, WeChat Pay, which the server records as wxpay.
        methods.getChildAt(1).performClick()

        val order = serverOrder(home.submitAndOpenedOrder())
        assertEquals("VIP年卡", order.get("name").asString)
        assertEquals("wxpay", order.get("pay_type").asString)
        // The server records 1 yuan of balance used and 267 to pay, matching the button.
        assertEquals(1, order.get("used_balance").asInt)
        assertEquals(267.0, order.get("actual_payment").asDouble, 0.001)
    }

    @Test
    fun vipUserPaysSvipUpgradeDifference() {
        loginAsTourist()
        // Marking the order paid grants the VIP; storeUserInfo runs afterwards so the new level
        // and expiry are read.
        server.markPaid(order(101)) // VIP for 30 days
        storeUserInfo()
        val home = openBuyTab()

        home.click(R.id.btnOpen)
        // (45/30 - 30/30) yuan a day for the 30 days left
        assertTrue(home.text(R.id.payDiffValue).startsWith("￥15.00"))
        assertTrue(home.shown(R.id.payUpdateTipWrap))
        // 60.00 is the 45 SVIP month plus the 15 difference.
        assertEquals("60.00", home.text(R.id.payPriceValue))

        val order = serverOrder(home.submitAndOpenedOrder())
        assertEquals(15.0, order.get("difference_price").asDouble, 0.001)
        assertEquals(60.0, order.get("actual_payment").asDouble, 0.001)
    }

    @Test
    fun submitWithoutPaymentMethodIsRefused() {
        // Copies the default stub data with an empty payments list, and points reset at the copy
        // through stub.data. The property is cleared in finally so later resets load the default
        // data even if this reset throws.
        val data = JsonParser.parseString(File("stubs/data/backend.json").readText()).asJsonObject
        data.add("payments", JsonArray())
        val file = File.createTempFile("backend", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("stub.data", file.path)
        try { server.reset() } finally { System.clearProperty("stub.data") }
        loginAsTourist()
        val home = openBuyTab()

        home.click(R.id.btnOpen)
        // With no method listed, confirm is refused locally and no screen is started.
        home.click(R.id.payConfirm)
        assertEquals("请选择支付方式", latestToast())
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun unpaidOrderShowsAmountQrAndPayActionThenPaidStopsPolling() {
        loginAsTourist()
        val id = order(201) // 支付宝, open_type 2
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent().putExtra("order_id", id)).setup().get()
        // The amount 45.00 showing marks the order detail as loaded.
        waitUntil { detail.text(R.id.stateAmount) == "45.00" }
        val payUrl = "${server.url}/pay/$id"

        // Decodes the QR bitmap with ZXing to prove it encodes the stub's pay URL for this order.
        val qr = (detail.findViewById<ImageView>(R.id.payQrImage).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(payUrl, decoded.text)
        assertEquals("点击跳转到支付页面", detail.text(R.id.payActionText))
        detail.click(R.id.payActionButton)
        val page = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(payUrl, page.dataString)

        // Copying puts the order id on the clipboard.
        detail.click(R.id.copyButton)
        val clip = detail.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(id, clip.getItemAt(0).text.toString())
        assertEquals("复制成功", latestToast())

        server.markPaid(id)
        val looper = shadowOf(Looper.getMainLooper())
        // Advancing the clock 5 seconds runs the next scheduled poll, which sees the order as
        // paid; waitUntil lets its request finish.
        looper.idleFor(Duration.ofSeconds(5))
        waitUntil { detail.text(R.id.stateStatusText) == "已支付成功" }
        assertFalse(detail.shown(R.id.payActionGroup))
        looper.idleFor(Duration.ofSeconds(5))
        // After another 5 seconds, a zero next-task time means nothing is scheduled, so polling
        // has stopped.
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    @Test
    fun orderListPagesCancelsAndOpensDetail() {
        loginAsTourist()
        // Twelve orders, with only the first paid; the list is newest first, so ids.last() is row
        // 0 and ids[0] is row 11.
        val ids = (1..12).map { order(101) }
        server.markPaid(ids[0])
        val list = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerOrders)
        // The first page holds 10, and scrolling down loads the remaining 2.
        waitUntil { recycler.adapter!!.itemCount == 10 }
        recycler.scrollBy(0, 100_000)
        waitUntil { recycler.adapter!!.itemCount == 12 }
        // Scrolls back up and waits until row 1 is bound, so row() can find it.
        recycler.scrollToPosition(0)
        waitUntil { recycler.findViewHolderForAdapterPosition(1) != null }

        fun row(i: Int) = recycler.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("订单号：${ids.last()}", row(0).findViewById<TextView>(R.id.tvOrderId).text)
        row(0).findViewById<View>(R.id.btnCancel).performClick()
        waitUntil { row(0).findViewById<TextView>(R.id.tvStatus).text == "已取消" }
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.tvStatus).visibility)
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.btnCancel).visibility)
        // The server stores the cancelled order with status 4.
        assertEquals(4, serverOrder(ids.last()).get("status").asInt)
        // A row that showed the paid (green) order, rebound to the cancelled one, loses the green
        val adapter = recycler.adapter as OrderListAdapter
        // A fresh holder gives the default status color. Binding row 11 (the paid order) and then
        // row 0 (the cancelled one) must bring that color back.
        val holder = adapter.onCreateViewHolder(recycler, 0)
        val plainColor = holder.tvStatus.currentTextColor
        adapter.onBindViewHolder(holder, 11)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(plainColor, holder.tvStatus.currentTextColor)

        // Row 1 is ids[10], the second newest order.
        row(1).findViewById<View>(R.id.btnDetail).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, started.component!!.className)
        assertEquals(ids[10], started.getStringExtra("order_id"))
    }
}

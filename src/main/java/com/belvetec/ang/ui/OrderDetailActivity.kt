/*
 * Shows one order's details, fetched from ApiService by the id passed in the launching intent, and
 * keeps reloading them every five seconds while the order's status stays 1. onCreate binds the
 * views, applies status-bar insets, reads the id, starts the first fetch and schedules polling.
 * Each successful fetch stores status, payType, openType and payUrl in fields, and the apply
 * helpers, onPayAction and the polling runnable read those fields later. applyQrCode builds
 * qrBitmap from payUrl, and saveQrToGallery writes that same bitmap to MediaStore. onDestroy
 * removes the pending poll from the main-thread handler.
 */
package com.belvetec.ang.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.util.QRCodeDecoder

import java.io.OutputStream

import kotlinx.coroutines.launch

class OrderDetailActivity : AppCompatActivity() {

    /**
     * Bound to the main looper, so each poll tick runs on the UI thread before fetchOrderDetail
     * launches its coroutine.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var orderId: String = ""
    /**
     * Starts at 1, so the first poll tick goes ahead even if no fetch has finished yet.
     */
    private var status: Int = 1
    private var payType: String = ""
    /**
     * Defaults to 0, so before any response the action button takes the open-URL branch.
     */
    private var openType: Int = 0
    private var payUrl: String? = null
    /**
     * Set only by applyQrCode and read by saveQrToGallery, so a save uses the QR code from the
     * last completed fetch.
     */
    private var qrBitmap: Bitmap? = null
    private var pollRunnable: Runnable? = null

    // UI
    private lateinit var root: View
    private lateinit var btnBack: View

    private lateinit var statePayIcon: ImageView
    private lateinit var stateRowPrimary: View
    private lateinit var stateAmount: TextView
    private lateinit var stateRowStatus: View
    private lateinit var stateStatusText: TextView
    private lateinit var stateSubText: TextView
    private lateinit var stateOrderIcon: ImageView

    private lateinit var payActionGroup: View
    private lateinit var payTip2: TextView
    private lateinit var payQrImage: ImageView
    private lateinit var payUrlText: TextView
    private lateinit var payActionButton: View
    private lateinit var payActionText: TextView

    private lateinit var orderIdText: TextView
    private lateinit var copyButton: View
    private lateinit var refreshButton: View

    private lateinit var planIcon: ImageView
    private lateinit var planName: TextView
    private lateinit var planDiff: TextView
    private lateinit var infoDays: TextView
    private lateinit var infoTraffic: TextView
    private lateinit var infoOrderPrice: TextView
    private lateinit var infoUsedBalance: TextView

    /**
     * The padding from the layout, kept so the insets listener adds the status-bar height to it
     * each time rather than stacking the height onto padding it already added.
     */
    private var basePaddingTop: Int = 0
    private var activeToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)

        bindViews()
        applyWindowInsets()

        btnBack.setOnClickListener { finish() }

        // A missing extra becomes an empty id, and fetchOrderDetail then returns at once, so no
        // order data is ever shown.
        orderId = intent.getStringExtra("order_id") ?: ""
        orderIdText.text = "订单号：$orderId"

        copyButton.setOnClickListener { copyOrderId() }
        refreshButton.setOnClickListener {
            fetchOrderDetail(showLoading = false)
            showBottomToast("订单状态获取成功")
        }
        payActionButton.setOnClickListener { onPayAction() }

        // The first fetch starts here, and polling then waits 5000 ms before its first tick.
        fetchOrderDetail(showLoading = true)
        startPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the queued poll, so the handler cannot start a fetch after the activity is gone.
        // Coroutines already running in lifecycleScope are cancelled with the lifecycle.
        stopPolling()
    }

    private fun bindViews() {
        root = findViewById(R.id.orderDetailRoot)
        // Read here, before the insets listener is installed, so the value is the layout's own top
        // padding.
        basePaddingTop = root.paddingTop

        btnBack = findViewById(R.id.btnBack)

        statePayIcon = findViewById(R.id.statePayIcon)
        stateRowPrimary = findViewById(R.id.stateRowPrimary)
        stateAmount = findViewById(R.id.stateAmount)
        stateRowStatus = findViewById(R.id.stateRowStatus)
        stateStatusText = findViewById(R.id.stateStatusText)
        stateSubText = findViewById(R.id.stateSubText)
        stateOrderIcon = findViewById(R.id.stateOrderIcon)

        payActionGroup = findViewById(R.id.payActionGroup)
        payTip2 = findViewById(R.id.payTip2)
        payQrImage = findViewById(R.id.payQrImage)
        payUrlText = findViewById(R.id.payUrlText)
        payActionButton = findViewById(R.id.payActionButton)
        payActionText = findViewById(R.id.payActionText)

        orderIdText = findViewById(R.id.orderIdText)
        copyButton = findViewById(R.id.copyButton)
        refreshButton = findViewById(R.id.refreshButton)

        planIcon = findViewById(R.id.planIcon)
        planName = findViewById(R.id.planName)
        planDiff = findViewById(R.id.planDiff)
        infoDays = findViewById(R.id.infoDays)
        infoTraffic = findViewById(R.id.infoTraffic)
        infoOrderPrice = findViewById(R.id.infoOrderPrice)
        infoUsedBalance = findViewById(R.id.infoUsedBalance)
    }

    private fun applyWindowInsets() {
        // Sets top padding to the base value plus the status-bar inset, and returns the insets
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        // Asks for an insets pass now, so the listener runs even if the view is already attached.
        root.requestApplyInsets()
    }

    private fun fetchOrderDetail(showLoading: Boolean) {
        if (orderId.isBlank()) return

        lifecycleScope.launch {
            // showLoading 暂未使用
            val resp = ApiService.orderDetail(mapOf("order_id" to orderId))
            // On any code other than 200 the fields and views keep their previous values, and the
            // next poll tick repeats the request.
            if (resp.code != 200) return@launch

            // A response without data stops the update in the same way as a failed code.
            val data = resp.data?.asJsonObject ?: return@launch

            // The fields are assigned before the apply helpers run because those helpers read the
            // fields, not parameters. A missing status defaults to 1, which keeps polling alive.
            status = data.get("status")?.asInt ?: 1
            payType = data.get("pay_type")?.asString ?: ""
            openType = data.get("open_type")?.asInt ?: 0
            payUrl = data.get("pay_url")?.asString

            val actualPayment = data.get("actual_payment")?.asDouble ?: 0.0
            val usedBalance = data.get("used_balance")?.asDouble ?: 0.0
            val orderPrice = data.get("order_price")?.asDouble ?: 0.0

            val planNameStr = data.get("name")?.asString ?: ""
            val vipLevel = data.get("vip_level")?.asInt ?: 1
            val days = data.get("days")?.asInt ?: 0
            val traffic = data.get("traffic")?.asInt ?: 0
            val diffPrice = data.get("difference_price")?.asDouble ?: 0.0

            // 顶部状态
            applyStatus(actualPayment)

            // 支付方式
            applyPayType()

            // 支付动作区（status=1 显示）
            applyActionArea()

            // QR
            applyQrCode()

            // 套餐信息
            planIcon.setImageResource(
                if (vipLevel == 1) R.drawable.vip else R.drawable.svip
            )
            planName.text = planNameStr

            // The upgrade note appears only for a positive difference. For example, 15.0 is shown
            // with the amount "15.00".
            if (diffPrice > 0.0) {
                planDiff.visibility = View.VISIBLE
                planDiff.text = "(升级SVIP，补差价:${formatPriceFixed2(diffPrice)}元)"
            } else {
                planDiff.visibility = View.GONE
            }

            infoDays.text = "时长：${days}天"
            // 999 is shown as the unlimited text. Any other value gets a GB suffix, so 100 is
            // shown as "100 GB".
            infoTraffic.text = "流量：${if (traffic == 999) "无限制" else "${traffic} GB"}"
            infoOrderPrice.text = "订单金额：${formatPriceFixed2(orderPrice)}元"
            infoUsedBalance.text = "抵扣金额：${formatPriceFixed2(usedBalance)}元"
        }
    }

    /**
     * Only status 1 shows the amount row, the sub text and the refresh button. Statuses 2 and 3,
     * and any other value, show a fixed message in the status row and hide refresh.
     */
    private fun applyStatus(actualPayment: Double) {
        when (status) {
            1 -> {
                stateRowPrimary.visibility = View.VISIBLE
                stateAmount.text = formatPriceFixed2(actualPayment)

                stateRowStatus.visibility = View.GONE
                stateSubText.visibility = View.VISIBLE

                refreshButton.visibility = View.VISIBLE
            }
            2 -> {
                stateRowPrimary.visibility = View.GONE

                stateRowStatus.visibility = View.VISIBLE
                stateStatusText.text = "已支付成功"
                stateStatusText.setTextColor(0xFF00A510.toInt())
                stateSubText.visibility = View.GONE

                refreshButton.visibility = View.GONE
            }
            3 -> {
                stateRowPrimary.visibility = View.GONE

                stateRowStatus.visibility = View.VISIBLE
                stateStatusText.text = "已退款"
                stateStatusText.setTextColor(0xFFC85B5D.toInt())
                stateSubText.visibility = View.GONE

                refreshButton.visibility = View.GONE
            }
            else -> {
                stateRowPrimary.visibility = View.GONE

                stateRowStatus.visibility = View.VISIBLE
                stateStatusText.text = "已取消"
                stateStatusText.setTextColor(0xFFC85B5D.toInt())
                stateSubText.visibility = View.GONE

                refreshButton.visibility = View.GONE
            }
        }
    }

    /**
     * Any payType other than the two named ones, including an empty one, gets the USDT icon and
     * wallet label.
     */
    private fun applyPayType() {
        val resId = when (payType) {
            "wxpay" -> R.drawable.wxpay
            "alipay" -> R.drawable.alipay
            else -> R.drawable.usdt
        }
        statePayIcon.setImageResource(resId)
        statePayIcon.visibility = View.VISIBLE

        val text = when (payType) {
            "wxpay" -> "微信"
            "alipay" -> "支付宝"
            else -> "USDT钱包"
        }
        payTip2.text = "使用 $text 扫码支付"
    }

    /**
     * The action area is shown only for status 1. Its label follows openType in the same way
     * onPayAction branches, so the button text matches what a tap does.
     */
    private fun applyActionArea() {
        if (status != 1) {
            payActionGroup.visibility = View.GONE
            return
        }

        payActionGroup.visibility = View.VISIBLE

        // open_type=1：保存图片
        // open_type!=1：点击跳转（显示“点击跳转到支付页面”）
        payActionText.text = if (openType == 1) "保存图片" else "点击跳转到支付页面"
    }

    /**
     * Every path that hides the image also clears qrBitmap, so saveQrToGallery cannot save a code
     * for a status or URL that no longer applies.
     */
    private fun applyQrCode() {
        if (status != 1) {
            payQrImage.visibility = View.GONE
            qrBitmap = null
            return
        }

        val url = payUrl
        if (url.isNullOrBlank()) {
            payQrImage.visibility = View.GONE
            qrBitmap = null
            return
        }

        // The size is 180 dp in pixels. At density 3.0 that is 540 px.
        val size = dp(180)
        val bmp = QRCodeDecoder.createQRCode(url, size)
        if (bmp != null) {
            payQrImage.visibility = View.VISIBLE
            payQrImage.setImageBitmap(bmp)
            qrBitmap = bmp
        } else {
            payQrImage.visibility = View.GONE
            qrBitmap = null
        }
    }

    /**
     * When openType is 1 the tap saves the QR code. Otherwise it opens payUrl through ACTION_VIEW,
     * or shows a toast if the URL is null or blank.
     */
    private fun onPayAction() {
        // open_type=1：点击按钮保存图片
        if (openType == 1) {
            saveQrToGallery()
            return
        }

        // open_type!=1：点击按钮打开支付页面
        val url = payUrl
        if (!url.isNullOrBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            showBottomToast("支付链接为空")
        }
    }

    private fun copyOrderId() {
        val cm = getSystemService(ClipboardManager::class.java)
        // If the clipboard service is null, nothing is copied, but the success toast still shows.
        cm?.setPrimaryClip(ClipData.newPlainText("order_id", orderId))
        showBottomToast("复制成功")
    }

    private fun saveQrToGallery() {
        val bmp = qrBitmap
        if (bmp == null) {
            showBottomToast("二维码未生成")
            return
        }

        // The millisecond timestamp gives each save its own file name, so repeated saves do not
        // share a name.
        val displayName = "order_qr_${System.currentTimeMillis()}.png"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
        }

        // insert returns null when MediaStore cannot create the entry, and the method then stops
        // with a failure toast.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            showBottomToast("保存失败")
            return
        }

        // Declared outside the try block so the finally block can close the stream on every path,
        // including the early return.
        var opened: OutputStream? = null
        try {
            opened = contentResolver.openOutputStream(uri)
            if (opened == null) {
                showBottomToast("保存失败")
                return
            }
            // PNG is lossless, so the quality value of 100 has no effect. compress returns false
            // when it cannot write the image.
            val ok = bmp.compress(Bitmap.CompressFormat.PNG, 100, opened)
            if (ok) showBottomToast("保存成功") else showBottomToast("保存失败")
        } catch (e: Exception) {
            showBottomToast("保存失败")
        } finally {
            try {
                opened?.close()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Each tick checks status, fetches, and then reposts itself every 5000 ms. Because the fetch
     * is asynchronous, the check sees the status from an earlier fetch, so polling stops on the
     * first tick after a fetch reports a status other than 1.
     */
    private fun startPolling() {
        pollRunnable = Runnable {
            if (status != 1) return@Runnable
            fetchOrderDetail(showLoading = false)
            handler.postDelayed(pollRunnable!!, 5000)
        }
        handler.postDelayed(pollRunnable!!, 5000)
    }

    private fun stopPolling() {
        // Clearing the reference after removal means a second call does nothing.
        pollRunnable?.let { handler.removeCallbacks(it) }
        pollRunnable = null
    }

    /**
     * Cancels the toast that is showing, so a new message replaces it instead of waiting in a
     * queue. The toast sits at the bottom, 120 dp up.
     */
    private fun showBottomToast(msg: String) {
        activeToast?.cancel()
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, dp(120))
        toast.show()
        activeToast = toast
    }

    /**
     * Always gives two decimals in the default locale, so 12.5 becomes "12.50".
     */
    private fun formatPriceFixed2(value: Double): String = String.format("%.2f", value)

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 120 at density 2.75
     * gives 330.0 + 0.5, which becomes 330.
     */
    private fun dp(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}

/*
 * Shows a paged list of orders from ApiService.orderList, loading the next page as the user nears
 * the end, and lets a row open OrderDetailActivity or start a cancel. onCreate binds views, pads
 * the content below the status bar, attaches the adapter built on items, then requests page 1.
 * fetchOrderList guards against overlapping or needless requests, parses the response through
 * extractOrderList and parseOrderArray, appends to items, notifies the adapter and updates pageNo,
 * hasMore and the empty state.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class OrderListActivity : AppCompatActivity() {
    private lateinit var adapter: OrderListAdapter
    lateinit var recyclerView: RecyclerView
    private lateinit var emptyState: View
    private lateinit var btnBack: View
    private lateinit var orderContent: View

    /**
     * Backing list passed to the adapter; emptied on a reset and appended to on load-more, with an
     * adapter notification after each non-empty page.
     */
    private val items = mutableListOf<OrderItem>()
    /**
     * Next page to request; reset to 1 on refresh and advanced only when a page returned at least
     * one item.
     */
    private var pageNo = 1
    /**
     * Set before each request and cleared on both the failure and success paths, so only one
     * request runs at a time.
     */
    private var isLoading = false
    /**
     * Becomes false once a page returns fewer than 10 items, which stops load-more until a reset.
     */
    private var hasMore = true
    /**
     * Kept so a new message cancels the previous toast instead of queuing behind it.
     */
    private var activeToast: Toast? = null
    /**
     * The layout's own top padding, saved before insets apply so the status bar height is added to
     * this value rather than accumulated.
     */
    private var basePaddingTop = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        bindViews()
        applyWindowInsets()
        setupList()
        fetchOrderList(reset = true)
        btnBack.setOnClickListener { finish() }
    }

    private fun bindViews() {
        orderContent = findViewById(R.id.orderContent)
        basePaddingTop = orderContent.paddingTop
        btnBack = findViewById(R.id.btnBack)
        emptyState = findViewById(R.id.emptyState)
        recyclerView = findViewById(R.id.recyclerOrders)
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(orderContent) { view, insets ->
            val statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // For example, base 16px plus a 24px status bar gives 40px on every dispatch; building
            // on view.paddingTop would grow the padding each time.
            view.setPadding(view.paddingStart, basePaddingTop + statusTop, view.paddingEnd, view.paddingBottom)
            insets
        }
        // Forces a dispatch so the listener runs even if insets were already delivered before it
        // was set.
        orderContent.requestApplyInsets()
    }

    private fun setupList() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OrderListAdapter(
            items = items,
            cancelListener = OrderListActivityCancelListener(this),
            detailListener = OrderListActivityDetailListener(this)
        )
        recyclerView.adapter = adapter
        emptyState.visibility = View.GONE

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger load-more.
                if (dy <= 0) return
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisible = lm.findLastVisibleItemPosition()
                // Fires when the last visible row is within the final three; with 10 items,
                // position 7 or later. Repeated calls during a request are dropped by
                // fetchOrderList.
                if (lastVisible >= items.size - 3) {
                    fetchOrderList(reset = false)
                }
            }
        })
    }

    internal fun onCancelOrder(position: Int, item: OrderItem) {
        // Only orders with status 1 can be cancelled; others are ignored without feedback.
        if (item.status != 1) return
        lifecycleScope.launch(block = OrderListActivityOnCancelOrderClosure(item, this, position))
    }

    internal fun onViewDetail(item: OrderItem) {
        val intent = Intent(this, OrderDetailActivity::class.java)
        intent.putExtra("order_id", item.orderId)
        startActivity(intent)
    }

    /**
     * @param reset true for refresh/first page, false for load-more
     */
    private fun fetchOrderList(reset: Boolean) {
        // A reset skips the hasMore check but still waits for an in-flight request to finish.
        if (isLoading || (!hasMore && !reset)) return
        if (reset) {
            pageNo = 1
            hasMore = true
            emptyState.visibility = View.GONE
        }
        isLoading = true
        lifecycleScope.launch {
            val response = ApiService.orderList(mapOf("pageNo" to pageNo))
            // On failure items, pageNo and hasMore are unchanged, so a later scroll retries the
            // same page.
            if (response.code != 200) {
                showBottomToast("fetch order list failed: ${response.msg ?: response.code}")
                isLoading = false
                return@launch
            }
            val pageItems = extractOrderList(response.data)
            if (reset) {
                // Cleared only after the response arrives, so old rows stay visible while a
                // refresh is pending.
                items.clear()
            }
            if (pageItems.isNotEmpty()) {
                val oldSize = items.size
                items.addAll(pageItems)
                if (reset) {
                    adapter.notifyDataSetChanged()
                } else {
                    // New rows start at the old size; 10 existing plus 10 new inserts positions 10
                    // to 19.
                    adapter.notifyItemRangeInserted(oldSize, pageItems.size)
                }
                pageNo += 1
            }
            // A page shorter than 10 entries is treated as the last one
            hasMore = pageItems.size >= 10
            emptyState.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            isLoading = false
        }
    }

    /**
     * Accepts a bare array or an object whose "list" is an array; null, primitives, or a missing
     * or non-array "list" yield an empty list.
     */
    private fun extractOrderList(data: JsonElement?): List<OrderItem> {
        val array = when {
            data == null -> null
            data.isJsonArray -> data.asJsonArray
            data.isJsonObject -> {
                val obj = data.asJsonObject
                obj.get("list")?.takeIf { it.isJsonArray }?.asJsonArray
            }
            else -> null
        } ?: return emptyList()
        return parseOrderArray(array)
    }

    private fun parseOrderArray(array: JsonArray): List<OrderItem> {
        // Non-object elements are skipped; missing or JSON-null fields fall back to empty strings,
        // zero status and amounts, VIP level 1 and timestamp 0.
        return array.mapNotNull { element ->
            if (!element.isJsonObject) return@mapNotNull null
            val obj = element.asJsonObject
            val orderId = obj.get("order_id")?.takeIf { !it.isJsonNull }?.asString ?: ""
            val status = obj.get("status")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            val actualPayment = obj.get("actual_payment")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
            val usedBalance = obj.get("used_balance")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
            val createdAt = obj.get("created_at")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
            val vipLevel = obj.get("vip_level")?.takeIf { !it.isJsonNull }?.asInt ?: 1
            val rechargeName = obj.get("recharge_name")?.takeIf { !it.isJsonNull }?.asString ?: ""
            val payType = obj.get("pay_type")?.takeIf { !it.isJsonNull }?.asString ?: ""
            // Entries with neither an order id nor a recharge name are dropped.
            if (orderId.isBlank() && rechargeName.isBlank()) return@mapNotNull null
            OrderItem(
                orderId = orderId,
                status = status,
                vipLevel = vipLevel,
                rechargeName = rechargeName,
                payType = payType,
                usedBalance = usedBalance,
                createdAt = formatTimestamp(createdAt),
                actualPayment = actualPayment
            )
        }
    }

    private fun formatTimestamp(raw: Long): String {
        // Zero or negative timestamps, including the missing-field default, display as "-".
        if (raw <= 0L) return "-"
        // Values below 1e12 are taken as seconds and converted to milliseconds
        val millis = if (raw < 1_000_000_000_000L) raw * 1000 else raw
        // For example, 1700000000 becomes 1700000000000 ms, while 1700000000000 is used as is.
        val date = Date(millis)
        // A new formatter per call, using the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(date)
    }

    internal fun showBottomToast(message: String) {
        activeToast?.cancel()
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // Offset 80dp above the bottom edge, converted to pixels.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, dp(80f))
        toast.show()
        activeToast = toast
    }

    private fun dp(value: Float): Int {
        // Truncates toward zero; 80dp at density 2.625 gives 210px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }

    /**
     * status is the only mutable field; createdAt holds the formatted text, not the raw timestamp.
     */
    data class OrderItem(
        val orderId: String,
        var status: Int,
        val vipLevel: Int,
        val rechargeName: String,
        val payType: String,
        val usedBalance: Double,
        val createdAt: String,
        val actualPayment: Double
    )
}

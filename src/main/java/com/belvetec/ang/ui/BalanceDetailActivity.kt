/*
 * Shows the account's balance records as a paged list. onCreate binds the views, pads the content
 * below the status bar, attaches the adapter and scroll listener, and then requests page 1. Each
 * successful response is appended to the shared items list that backs the adapter. The isLoading
 * and loadingCompleted flags stop overlapping or further requests. A page with fewer than 20
 * entries ends paging and can switch the screen to the empty box.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BalanceDetailActivity : AppCompatActivity() {

    /**
     * Built from one JSON list entry. A missing field becomes an empty name or a zero.
     */
    private data class BalanceItem(
        val name: String,
        val type: Int, // 1: 支出(红色负数), 其他: 收入(绿色正数)
        val price: Int,
        val createdAt: Long
    )

    private class BalanceAdapter(private val items: List<BalanceItem>) :
        RecyclerView.Adapter<BalanceAdapter.Vh>() {

        class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvName: TextView = itemView.findViewById(R.id.tvName)
            private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
            private val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)

            fun bind(item: BalanceItem) {
                tvName.text = item.name
                tvTime.text = "操作时间：" + formatTimestamp(item.createdAt)
                // Only the type decides the sign and colour; price is printed as received. For
                // example, type 1 with price 5 shows a red "- 5 元", and type 2 shows a green "+ 5
                // 元".
                if (item.type == 1) {
                    tvAmount.setTextColor(0xFFC85B5D.toInt())
                    tvAmount.text = "- ${item.price} 元"
                } else {
                    tvAmount.setTextColor(0xFF00A510.toInt())
                    tvAmount.text = "+ ${item.price} 元"
                }
            }

            private fun formatTimestamp(ts: Long): String {
                // Zero or negative timestamps, including missing created_at fields that default to
                // 0, show "-" instead of a 1970 date.
                if (ts <= 0) return "-"
                // The value is treated as seconds, so 1000 becomes 1,000,000 ms.
                val millis = ts * 1000
                val date = Date(millis)
                // The time is formatted in the device's default time zone.
                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                return fmt.format(date)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_balance_detail, parent, false)
            return Vh(view)
        }

        override fun onBindViewHolder(holder: Vh, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    private var loadingCompleted = false

    private lateinit var contentRoot: View
    private lateinit var btnBack: View
    private lateinit var listView: RecyclerView
    private lateinit var emptyBox: View

    private var basePaddingTop = 0

    private val items = mutableListOf<BalanceItem>()
    /**
     * The adapter keeps a reference to this same list. New rows must be added to items and then
     * announced with notifyItemRangeInserted, or the RecyclerView falls out of sync.
     */
    private val adapter = BalanceAdapter(items)

    /**
     * This is the page being requested. It is advanced before each load-more and stepped back when
     * that page fails.
     */
    var pageNo = 1

    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_balance_detail)
        bindViews()
        applyWindowInsets()
        setupList()
        btnBack.setOnClickListener { finish() }
        fetchBalanceList()
    }

    private fun bindViews() {
        contentRoot = findViewById(R.id.balanceDetailContent)
        // The layout's own top padding is captured once, so each inset pass sets layout padding
        // plus status bar height instead of adding to padding from an earlier pass.
        basePaddingTop = contentRoot.paddingTop
        btnBack = findViewById(R.id.btnBack)
        listView = findViewById(R.id.balanceList)
        emptyBox = findViewById(R.id.emptyBox)
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        // This asks for an inset pass so the listener runs for the current window.
        contentRoot.requestApplyInsets()
    }

    private fun setupList() {
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter

        // 添加滚动监听以实现分页加载
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls and the layout pass with dy 0 never trigger loading.
                if (dy > 0) { // 向下滚动
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    // 检查是否接近底部（距离底部3个item）
                    if (!isLoading && !loadingCompleted && lastVisibleItem >= totalItemCount - 3) {
                        // 加载更多数据
                        pageNo++
                        fetchBalanceList()
                    }
                }
            }
        })
    }

    private fun fetchBalanceList() {
        // This guard also covers the initial call from onCreate.
        if (isLoading || loadingCompleted) return
        isLoading = true
        lifecycleScope.launch {
            // Only the request runs on the IO dispatcher. Parsing and list updates resume on the
            // main thread inside lifecycleScope, which cancels with the activity.
            val resp = withContext(Dispatchers.IO) { ApiService.balanceList(mapOf("pageNo" to pageNo)) }
            if (resp.code == 200) {
                val respList = resp.data?.asJsonObject?.get("list")
                // If data or list is missing or is not an array, the result is an empty list.
                val arr = if (respList?.isJsonArray == true) respList.asJsonArray else null
                val list = arr?.mapNotNull { e ->
                    val o = e.asJsonObject
                    if (o != null) {
                        BalanceItem(
                            name = o.get("name")?.asString ?: "",
                            type = o.get("type")?.asInt ?: 0,
                            price = o.get("price")?.asInt ?: 0,
                            createdAt = o.get("created_at")?.asLong ?: 0L
                        )
                    } else null
                } ?: emptyList()

                // 追加到现有列表
                if (list.isNotEmpty()) {
                    val oldSize = items.size
                    items.addAll(list)
                    adapter.notifyItemRangeInserted(oldSize, list.size)
                }

                // 如果返回数据少于20条，说明已加载完全部
                if (list.size < 20) {
                    loadingCompleted = true
                }

                // 更新空状态显示
                updateEmptyState()
            } else if (pageNo > 1) {
                // A failed first page keeps pageNo at 1. Nothing marks it complete, so a later
                // fetch can retry it.
                pageNo-- // 本页失败，下次滚动重新请求该页
            }
            // The flag is cleared after both success and error codes, so the next qualifying
            // scroll can request again.
            isLoading = false
        }
    }

    private fun updateEmptyState() {
        // The empty box appears only after paging finished with no rows at all. After a failed
        // request the list stays visible.
        if (loadingCompleted && items.isEmpty()) {
            emptyBox.visibility = View.VISIBLE
            listView.visibility = View.GONE
        } else {
            emptyBox.visibility = View.GONE
            listView.visibility = View.VISIBLE
        }
    }
}

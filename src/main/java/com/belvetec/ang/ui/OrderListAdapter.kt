/*
 * Fills item_order rows from a list of order items. A pending order (status 1) shows cancel and
 * detail buttons, and any other status shows a colored label instead. Taps go back through the two
 * constructor functions, with the row position and the item. The adapter never changes the list,
 * but other code may change an item's status and then redraw its row through the adapter.
 */
package com.belvetec.ang.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvetec.ang.R

import java.util.Locale

/**
 * 订单列表 - 适配器
 */
class OrderListAdapter(
    private val items: List<OrderListActivity.OrderItem>,
    private val cancelListener: (Int, OrderListActivity.OrderItem) -> Unit,
    private val detailListener: (OrderListActivity.OrderItem) -> Unit
) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The position always lies in 0 until getItemCount(), so this index cannot go out of
        // range.
        val item = items[position]

        holder.tvOrderId.text = "订单号：${item.orderId}"
        holder.tvPlanName.text = item.rechargeName
        holder.tvPrice.text = "￥${formatPrice(item.actualPayment)}"
        // For example, payType "wxpay" with usedBalance 5.0 gives "支付方式：微信 余额抵扣5元".
        holder.tvPayInfo.text = "支付方式：${payTypeName(item.payType)} 余额抵扣${formatPrice(item.usedBalance)}元"
        holder.tvCreateTime.text = "创建时间：${item.createdAt}"

        // VIP 图标
        if (item.vipLevel == 2) {
            // Both branches set an icon, so a recycled row never keeps the previous order's icon.
            holder.ivVip.setImageResource(R.drawable.svip)
        } else {
            holder.ivVip.setImageResource(R.drawable.vip)
        }

        // 状态显示
        val isPending = item.status == 1
        // Visibility is set in every case because rows are reused and may still hold another
        // order's state.
        holder.btnCancel.visibility = if (isPending) View.VISIBLE else View.GONE
        holder.btnDetail.visibility = if (isPending) View.VISIBLE else View.GONE
        holder.tvStatus.visibility = if (isPending) View.GONE else View.VISIBLE

        // Text and color are only needed when the label is visible.
        if (!isPending) {
            holder.tvStatus.text = statusText(item.status)
            holder.tvStatus.setTextColor(statusColor(holder.statusDefaultColor, item.status))
        }

        // 点击事件
        holder.btnCancel.setOnClickListener {
            // The position passed here is the one captured when the row was bound.
            cancelListener(position, item)
        }
        holder.btnDetail.setOnClickListener {
            detailListener(item)
        }
    }

    override fun getItemCount(): Int = items.size

    /** 状态文本 */
    private fun statusText(status: Int): String = when (status) {
        2 -> "支付成功"
        3 -> "已退款"
        4 -> "已取消"
        else -> "未知状态"
    }

    /** 状态颜色 */
    private fun statusColor(defaultColor: Int, status: Int): Int {
        return when (status) {
            // These hex literals are larger than Int.MAX_VALUE, so Kotlin reads them as Long.
            // toInt() keeps the low 32 bits, which form the ARGB color. Statuses 4 and above fall
            // back to the layout's color, so a reused row loses any earlier color.
            2 -> 0xFF00A510.toInt()
            3 -> 0xFFC85B5D.toInt()
            4 -> defaultColor
            else -> defaultColor
        }
    }

    /** 支付方式名称 */
    private fun payTypeName(type: String): String = when (type) {
        "alipay" -> "支付宝"
        "wxpay" -> "微信"
        "usdt" -> "USDT钱包"
        else -> "-"
    }

    /** 格式化价格 */
    private fun formatPrice(value: Double): String {
        // Whole values drop their decimals: 30.0 becomes "30", while 29.9 becomes "29.90".
        // Locale.US keeps a dot as the decimal separator on every device.
        return if (value == Math.floor(value)) {
            value.toInt().toString()
        } else {
            String.format(Locale.US, "%.2f", value)
        }
    }

    /**
     * Each view is looked up once, when its row is inflated, and then reused on every bind.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
        /**
         * Must stay above statusDefaultColor, because property initializers run in order and that
         * one reads tvStatus.
         */
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        /** 布局中的状态文字颜色，复用行时用于还原 */
        val statusDefaultColor: Int = tvStatus.currentTextColor
        val btnCancel: TextView = itemView.findViewById(R.id.btnCancel)
        val ivVip: ImageView = itemView.findViewById(R.id.ivVip)
        val tvPlanName: TextView = itemView.findViewById(R.id.tvPlanName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvPayInfo: TextView = itemView.findViewById(R.id.tvPayInfo)
        val tvCreateTime: TextView = itemView.findViewById(R.id.tvCreateTime)
        val btnDetail: TextView = itemView.findViewById(R.id.btnDetail)
    }
}

/*
 * Suspending closure, run with a coroutine scope, that asks ApiService to close one order by its
 * id and reports the result in a bottom toast.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.network.ApiService
import kotlinx.coroutines.CoroutineScope

/**
 * 取消订单
 */
internal class OrderListActivityOnCancelOrderClosure(
    private val item: OrderListActivity.OrderItem,
    private val activity: OrderListActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = ApiService.closeOrder(
            mapOf("order_id" to item.orderId)
        )

        if (response.code == 200) {
            // Only an order still pending (status 1) becomes 4, which the adapter shows as 已取消
            // with both buttons hidden; the row is then redrawn. A server message, if present,
            // replaces the default toast text.
            if (item.status == 1) {
                item.status = 4
                activity.recyclerView.adapter?.notifyItemChanged(position)
            }
            activity.showBottomToast(response.msg ?: "已取消该订单")
        } else {
            activity.showBottomToast(response.msg ?: "取消订单失败")
        }
    }
}

/*
 * Callable that takes one order item and passes it unchanged to OrderListActivity.onViewDetail.
 */
package com.belvetec.ang.ui

/**
 * 查看详情回调，转发到 OrderListActivity.onViewDetail
 */
internal class OrderListActivityDetailListener(private val activity: OrderListActivity) :
    (OrderListActivity.OrderItem) -> Unit {
    override fun invoke(item: OrderListActivity.OrderItem) {
        activity.onViewDetail(item)
    }
}

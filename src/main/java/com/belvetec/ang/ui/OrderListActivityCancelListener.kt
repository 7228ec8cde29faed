/*
 * Callable that takes a row position and an order item and passes both unchanged to
 * OrderListActivity.onCancelOrder.
 */
package com.belvetec.ang.ui

/**
 * 取消订单回调，转发到 OrderListActivity.onCancelOrder
 */
internal class OrderListActivityCancelListener(private val activity: OrderListActivity) :
    (Int, OrderListActivity.OrderItem) -> Unit {
    override fun invoke(position: Int, item: OrderListActivity.OrderItem) {
        activity.onCancelOrder(position, item)
    }
}

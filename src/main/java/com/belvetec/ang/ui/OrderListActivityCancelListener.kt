package com.belvetec.ang.ui

/**
 * 取消订单回调，转发到 OrderListActivity.onCancelOrder
 */
internal class OrderListActivityCancelListener(private val receiver: Any) :
    (Int, OrderListActivity.OrderItem) -> Unit {
    override fun invoke(position: Int, item: OrderListActivity.OrderItem) {
        (receiver as OrderListActivity).onCancelOrder(position, item)
    }
}

package com.belvetec.ang.ui.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.ui.OrderDetailActivity
import kotlinx.coroutines.launch

/**
 * Runs in the view's lifecycle scope, so the request is cancelled when the fragment view goes
 * away; the finally block re-enables paying on every exit, including early returns and exceptions.
 */
fun BuyFragment.submitPay(
    plan: BuyFragment.Plan,
    payId: Int?,
    payDomain: String
) {
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            val params = mapOf<String, Any?>(
                "recharge_id" to plan.id,
                "pay_id" to payId
            )
            val resp = ApiService.subPay(payDomain, params)

            if (resp.code == 200) {
                // A null data field or a missing order_id key gives null here instead of throwing.
                val orderId = resp.data?.asJsonObject?.get("order_id")?.asString
                showPayment(false)

                // When the code is 200 but the order id is blank or absent, nothing opens and only
                // the cleanup runs.
                if (!orderId.isNullOrBlank()) {
                    // 成功直接跳转订单
                    val intent = Intent(requireContext(), OrderDetailActivity::class.java)
                    intent.putExtra("order_id", orderId)
                    startActivity(intent)
                    return@launch
                }
            } else {
                // The server message is shown if present, otherwise a fixed fallback text.
                showBottomToast(resp.msg ?: "下单失败，请重试")
                return@launch
            }
        } finally {
            isPaying = false
            payConfirm.isEnabled = true
            setLoading(false)
        }
    }
}

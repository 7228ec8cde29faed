/*
 * Maps each backend operation onto one ApiClient.request call, with a fixed path under
 * /api/v1/user, an HTTP method and an optional map. Calls named with params use GET, and those
 * named with data mostly use POST. Each method returns ApiClient's ApiResponse as it is, so
 * callers must inspect code and msg themselves.
 */
package com.belvetec.ang.network

/**
 * 对后端提供的业务接口进行统一封装。
 */
object ApiService {
    suspend fun touristRegister(data: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/tourist_register", "POST", data)
    }

    suspend fun userDevice(data: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/user_device", "POST", data)
    }

    /**
     * Read-style calls such as this one hand their map to ApiClient.request as data on a GET.
     */
    suspend fun deviceList(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/device_list", "GET", params)
    }

    /**
     * With forceRefresh, initBaseUrl(forceRefresh = true) runs first and its return value is
     * ignored. The request itself is made the same way in both cases.
     */
    suspend fun baseConfig(forceRefresh: Boolean = false): ApiResponse {
        if (forceRefresh) {
            ApiClient.initBaseUrl(forceRefresh = true)
        }
        return ApiClient.request("/api/v1/user/base_config", "GET")
    }

    suspend fun defaultNode(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/default_node", "GET", params)
    }

    suspend fun userInfo(): ApiResponse {
        return ApiClient.request("/api/v1/user/user_info", "GET")
    }

    suspend fun appList(): ApiResponse {
        return ApiClient.request("/api/v1/user/app_list", "GET")
    }

    suspend fun nodeList(): ApiResponse {
        return ApiClient.request("/api/v1/user/node_list", "GET")
    }

    suspend fun connectNode(data: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/connect_node", "POST", data)
    }

    /**
     * disconnect is a GET with params, unlike connectNode, which is a POST.
     */
    suspend fun disconnect(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/disconnect", "GET", params)
    }

    suspend fun rechargeList(): ApiResponse {
        return ApiClient.request("/api/v1/user/recharge_list", "GET")
    }

    suspend fun paymentList(): ApiResponse {
        return ApiClient.request("/api/v1/user/payment_list", "GET")
    }

    /**
     * This is the only call built from a caller-supplied prefix instead of a bare path. payUrl's
     * trailing slashes are trimmed, so a payUrl ending in "/" still gives exactly one slash before
     * /api.
     */
    suspend fun subPay(payUrl: String, data: Map<String, Any?>): ApiResponse {
        return ApiClient.request(payUrl.trimEnd('/') + "/api/v1/user/sub_pay", "POST", data)
    }

    suspend fun orderDetail(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/order_detail", "GET", params)
    }

    suspend fun orderList(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/order_list", "GET", params)
    }

    suspend fun closeOrder(data: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/close_order", "POST", data)
    }

    suspend fun questionList(): ApiResponse {
        return ApiClient.request("/api/v1/user/question_list", "GET")
    }

    suspend fun richText(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/rich_text", "GET", params)
    }

    suspend fun teamList(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/team_list", "GET", params)
    }

    suspend fun balanceList(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/balance_list", "GET", params)
    }

    suspend fun signList(): ApiResponse {
        return ApiClient.request("/api/v1/user/sign_list_v2", "GET")
    }

    /**
     * Unlike the other argument-free calls, this POST passes an empty map instead of leaving data
     * out.
     */
    suspend fun signIn(): ApiResponse {
        return ApiClient.request("/api/v1/user/sign_in_v2", "POST", emptyMap<String, Any>())
    }

    suspend fun bindEmail(data: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/bind_email", "POST", data)
    }

    suspend fun emailLogin(data: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/email_login", "POST", data)
    }

    suspend fun editPassword(data: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/edit_password", "POST", data)
    }

    /**
     * runCheck, like the other parameterised reads, sends its map through the GET query path.
     */
    suspend fun runCheck(params: Map<String, Any?>): ApiResponse {
        return ApiClient.request("/api/v1/user/run_check", "GET", params)
    }
}

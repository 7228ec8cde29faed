package com.belvetec.ang.network

/** 以 POST 调用 ApiPath 中的接口。 */
object ApiWaterfallClient {
    suspend fun postActive(path: String, data: Map<String, Any?>): ApiResponse {
        return ApiClient.request(path, "POST", data)
    }
}

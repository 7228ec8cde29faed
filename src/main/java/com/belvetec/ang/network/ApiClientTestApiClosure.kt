/*
 * Checks whether a candidate base address answers the ping path. It uses ApiClient.pingClient and
 * returns true only for HTTP 200. Any other status, or an exception during the call, gives false.
 */
package com.belvetec.ang.network

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * 探测指定地址的接口是否可用。
 */
internal class ApiClientTestApiClosure(
    private val base: String
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val url = base.trimEnd('/') + "/api/v1/user/ping"
        val request = Request.Builder().url(url).get().build()
        return try {
            ApiClient.pingClient.newCall(request).execute().use { response ->
                response.code == 200
            }
        } catch (e: Exception) {
            false
        }
    }
}

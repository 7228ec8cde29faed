/*
 * Runs a single HTTP call for ApiClient and turns every outcome into an ApiResponse instead of
 * throwing. The class is itself a suspending function of a CoroutineScope. invoke first resolves
 * the URL. GET data goes into the query string, and other methods send it as a JSON body. It then
 * adds the stored bearer token and the caller's headers, and executes the call synchronously on
 * ApiClient.client. A 401, either as the HTTP status or as the body's code field, makes it call
 * ApiStorage.clearAuth. Timeouts map to code -2 and other exceptions to -1.
 */
package com.belvetec.ang.network

import android.util.Log
import com.belvetec.ang.util.JsonUtil
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * ApiClient 的请求执行实现。
 */
internal class ApiClientRequestClosure(
    private val url: String,
    private val method: String,
    private val data: Any?,
    private val headers: Map<String, String>
) : suspend (CoroutineScope) -> ApiResponse {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse {
        return try {
            // Only URLs with an explicit http or https scheme are used as they are. A path is
            // appended to the base URL after its trailing slashes are trimmed, so a base ending in
            // "/" plus "/x" yields a single slash.
            val absoluteUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                url
            } else {
                ApiClient.initBaseUrl().trimEnd('/') + url
            }

            // Uppercasing lets callers pass "get" and still take the query-string branch below.
            val normalizedMethod = method.uppercase()
            val requestUrl = if (normalizedMethod == "GET" && data != null) {
                ApiClient.buildUrlWithParams(absoluteUrl, data)
            } else {
                absoluteUrl
            }

            // A null data value gives no body for any method. GET never carries one.
            val body = if (normalizedMethod != "GET" && data != null) {
                ApiClient.gson.toJson(data).toRequestBody(ApiClient.jsonMediaType)
            } else {
                null
            }

            val requestBuilder = Request.Builder()
                .url(requestUrl)
                .method(normalizedMethod, body)

            requestBuilder.header("Content-Type", "application/json")

            val token = ApiStorage.token
            if (!token.isNullOrBlank()) {
                requestBuilder.header("Authorization", "Bearer $token")
            }

            // header() replaces earlier values, so a caller's Content-Type or Authorization in
            // headers overrides the defaults set above.
            headers.forEach { (key, value) -> requestBuilder.header(key, value) }

            ApiClient.client.newCall(requestBuilder.build()).execute().use { response ->
                val responseBody = response.body?.string().orEmpty()
                // 401 is checked before isSuccessful, so stored auth is cleared and a fixed
                // message is returned whatever the body holds.
                if (response.code == 401) {
                    ApiStorage.clearAuth()
                    return@use ApiResponse(code = 401, msg = "Unauthorized", data = null)
                }
                if (!response.isSuccessful) {
                    return@use ApiResponse(code = response.code, msg = "HTTP ${response.code}", data = null)
                }

                val json = JsonUtil.parseString(responseBody)
                    ?: return@use ApiResponse(code = response.code, msg = "Invalid JSON", data = null)

                // The body's code field wins over the HTTP status, which is used only when the
                // field is absent. So a 200 carrying code 401 still clears auth below.
                val code = json.get("code")?.asInt ?: response.code
                val msg = if (json.has("msg")) json.get("msg")?.asString else null
                val payload = json.get("data")

                if (code == 401) {
                    ApiStorage.clearAuth()
                }

                ApiResponse(code = code, msg = msg, data = payload)
            }
        } catch (e: SocketTimeoutException) {
            Log.e("", "ApiClient timeout", e)
            ApiResponse(code = -2, msg = "timeout", data = null)
        } catch (e: Exception) {
            Log.e("", "ApiClient request failed", e)
            ApiResponse(code = -1, msg = e.message ?: "request failed", data = null)
        }
    }
}

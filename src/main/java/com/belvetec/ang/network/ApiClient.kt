/*
 * Holds the shared HTTP setup for backend calls and decides which backend base address to use.
 * initBaseUrl returns the stored address unless a refresh is forced. Otherwise it downloads a
 * config from the URL in a string resource, tries each listed base in order on the IO dispatcher,
 * and stores and returns the first that passes. There are two OkHttp clients: one with 15–20
 * second timeouts for normal calls, and one with 3 second timeouts for quick probes.
 */
package com.belvetec.ang.network

import android.util.Log
import com.belvetec.ang.AngApplication
import com.belvetec.ang.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 后端接口客户端：确定可用的 base_url，并执行请求。
 */
object ApiClient {
    private const val TAG = "ApiClient"

    /**
     * One shared Gson instance parses the config response and flattens request data into query
     * parameters.
     */
    val gson = Gson()
    val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Short timeouts make a dead host fail within about three seconds; HomeFragment uses this
     * client to time a ping round trip.
     */
    val pingClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(3, TimeUnit.SECONDS)
        .build()

    /** 当前使用的 base_url（探测成功后记录） */
    @Volatile
    var baseUrl: String? = null

    /**
     * The call itself is carried out by ApiClientRequestClosure on the IO dispatcher; headers
     * default to none.
     */
    suspend fun request(
        url: String,
        method: String,
        data: Any? = null,
        headers: Map<String, String> = emptyMap()
    ): ApiResponse = withContext(Dispatchers.IO, ApiClientRequestClosure(url, method, data, headers))

    /**
     * 返回当前 base_url：未强制刷新时用已存储的；否则拉取配置，逐个探测 base_url，第一个可用的存储并返回。
     */
    suspend fun initBaseUrl(forceRefresh: Boolean = false): String {
        if (!forceRefresh) {
            // A stored value is reused only when it is non-blank; a blank one falls through to
            // probing.
            ApiStorage.getBaseUrl()?.takeIf { it.isNotBlank() }?.let { return it }
        }
        // A failed config load or a missing base_url list becomes an empty list, so the loop below
        // is skipped.
        val candidates = withContext(Dispatchers.IO) { fetchConfig()?.base_url }.orEmpty()
        for (base in candidates) {
            // Candidates are tried in config order, and the first one the test closure accepts
            // wins.
            if (withContext(Dispatchers.IO, ApiClientTestApiClosure(base))) {
                baseUrl = base
                ApiStorage.setBaseUrl(base)
                return base
            }
        }
        // When no candidate passes, this falls back to whatever is stored, or an empty string if
        // nothing is.
        return ApiStorage.getBaseUrl().orEmpty()
    }

    private fun fetchConfig(): ConfigsResponse? {
        val configUrl = AngApplication.application.getString(R.string.config_url)
        return try {
            // use closes the response on every path, including the early return for a non-2xx
            // status.
            client.newCall(Request.Builder().url(configUrl).get().build()).execute().use { response ->
                if (!response.isSuccessful) return null
                gson.fromJson(response.body?.string(), ConfigsResponse::class.java)
            }
        } catch (e: Exception) {
            Log.e(TAG, "load config failed", e)
            null
        }
    }

    /** 把 data（Map 或对象）的字段拼成 GET 查询参数；null 值跳过。 */
    fun buildUrlWithParams(url: String, data: Any): String {
        val builder = url.toHttpUrl().newBuilder()
        // Only a value that serializes to a JSON object adds parameters; a primitive or array adds
        // nothing.
        gson.toJsonTree(data).takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, value) ->
            if (!value.isJsonNull) {
                // Primitives go in as plain text, so pageNo 2 becomes pageNo=2; nested objects and
                // arrays go in as their JSON text.
                builder.addQueryParameter(key, if (value.isJsonPrimitive) value.asString else value.toString())
            }
        }
        return builder.build().toString()
    }
}

package com.belvetec.ang.network

import com.google.gson.JsonElement

/**
 * 对后端统一响应结果的封装。
 */
data class ApiResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: JsonElement? = null
)

package com.belvetec.ang.network

/**
 * 配置接口返回结构
 */
data class ConfigsResponse(
    val base_url: List<String>? = null
)

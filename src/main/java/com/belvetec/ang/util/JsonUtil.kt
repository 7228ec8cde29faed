/*
 * Null text is parsed as empty, and malformed JSON is caught, so both come back as null instead of
 * throwing.
 */
package com.belvetec.ang.util

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object JsonUtil {
    /** 解析 JSON 文本；不是 JSON 对象时返回 null。 */
    fun parseString(text: String?): JsonObject? {
        return try {
            JsonParser.parseString(text.orEmpty()).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }
    }
}

// Stand-in for MMKV (com.tencent:mmkv): the served library's native store is built for Android
// devices and can't load on the JVM. This one keeps the same calls and really persists each value
// to a JSON file under the app's files dir, so values survive a new process of the app.
package com.tencent.mmkv

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class MMKV private constructor() {

    fun encode(key: String, value: String?): Boolean = put(key, value)
    fun encode(key: String, value: Int): Boolean = put(key, value.toString())
    fun encode(key: String, value: Long): Boolean = put(key, value.toString())
    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun decodeString(key: String): String? = values[key]
    fun decodeString(key: String, defaultValue: String?): String? = values[key] ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = values[key]?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = values[key]?.toLongOrNull() ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = values[key]?.toBooleanStrictOrNull() ?: defaultValue

    fun remove(key: String): MMKV {
        put(key, null)
        return this
    }

    fun allKeys(): Array<String> = synchronized(values) { values.keys.toTypedArray() }

    private fun put(key: String, value: String?): Boolean = synchronized(values) {
        if (value == null) values.remove(key) else values[key] = value
        file?.writeText(gson.toJson(values))
        true
    }

    companion object {
        private val gson = Gson()
        private val values = mutableMapOf<String, String>()
        private var file: File? = null
        private val instance = MMKV()

        /** Opens the store under the app's files dir, loading what an earlier process kept. */
        @JvmStatic
        fun initialize(context: Context): String {
            val root = File(context.filesDir, "mmkv").apply { mkdirs() }
            synchronized(values) {
                val store = File(root, "mmkv.default.json")
                file = store
                values.clear()
                if (store.exists()) {
                    values.putAll(gson.fromJson<Map<String, String>>(store.readText(), object : TypeToken<Map<String, String>>() {}.type))
                }
            }
            return root.absolutePath
        }

        @JvmStatic
        fun defaultMMKV(): MMKV? = instance
    }
}

/*
 * Stores Trojan server profiles in MMKV as one JSON list, with the guid of the selected profile
 * kept under a second key. Every read decodes the whole list. The single writer swaps all
 * trojan-group entries for one new profile and selects it. Encrypted connect_node payloads are
 * also decrypted here into node data, which callers then hand to that writer.
 */
package com.belvetec.ang.handler

import android.util.Base64
import com.belvetec.ang.ui.hj.NodeListActivity
import com.belvetec.ang.util.JsonUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 服务器配置（Trojan 节点）的存储：保存在 MMKV 中，VPN 服务启动时读取当前选中的配置。
 */
object ProfileManager {

    /** 单节点 Trojan 配置所在的分组 */
    const val TROJAN_GROUP_ID = "trojan"

    private const val KEY_PROFILES = "profile_list"
    private const val KEY_SELECTED = "profile_selected"

    // connect_node 返回数据的 AES 密钥与向量
    private const val CONNECT_KEY = "belvetec.ang.key"
    private const val CONNECT_IV = "belvetec.ang.iv0"

    private val gson = Gson()

    data class Profile(
        val guid: String,
        val remarks: String,
        val server: String,
        val port: Int,
        val password: String,
        val groupId: String
    )

    private val storage: MMKV? get() = MMKV.defaultMMKV()

    private fun all(): List<Profile> {
        val text = storage?.decodeString(KEY_PROFILES)
        // A missing key, a blank value or JSON that fails to parse all read as an empty list, so
        // callers never see a parse error.
        if (text.isNullOrBlank()) return emptyList()
        return runCatching {
            gson.fromJson<List<Profile>>(text, object : TypeToken<List<Profile>>() {}.type)
        }.getOrNull().orEmpty()
    }

    /** 某分组下的全部配置 */
    fun profiles(groupId: String): List<Profile> = all().filter { it.groupId == groupId }

    /** 当前选中的配置（VPN 服务使用） */
    fun selected(): Profile? {
        // This is null when no guid was ever stored. A stored guid whose profile is no longer in
        // the list also ends as null below.
        val guid = storage?.decodeString(KEY_SELECTED) ?: return null
        return all().firstOrNull { it.guid == guid }
    }

    /**
     * 保存唯一的 Trojan 节点：替换之前保存的那一个，并设为当前选中，返回其 guid。
     */
    @Synchronized
    fun upsertSingleTrojanNode(remarks: String, data: NodeListActivity.ConnectNodeData): String? {
        val server = data.ip?.trim()
        val port = data.port
        val password = data.password
        // Incomplete data writes nothing. For example, port 0 or 70000 fails the 1..65535 check,
        // and so does an ip that is blank after trimming.
        if (server.isNullOrEmpty() || port == null || port !in 1..65535 || password.isNullOrEmpty()) return null
        val profile = Profile(UUID.randomUUID().toString(), remarks, server, port, password, TROJAN_GROUP_ID)
        // Profiles of other groups are kept. Every existing trojan profile is dropped and the new
        // one is appended, with a new random guid on each call.
        val list = all().filter { it.groupId != TROJAN_GROUP_ID } + profile
        val mmkv = storage ?: return null
        mmkv.encode(KEY_PROFILES, gson.toJson(list))
        mmkv.encode(KEY_SELECTED, profile.guid)
        return profile.guid
    }

    /**
     * 解密 connect_node 返回的数据：Base64 → AES/CBC/PKCS5Padding → {"ip","port","password"}。失败返回 null。
     */
    fun decryptConnectData(encrypted: String): NodeListActivity.ConnectNodeData? {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(CONNECT_KEY.toByteArray(Charsets.UTF_8), "AES"),
                IvParameterSpec(CONNECT_IV.toByteArray(Charsets.UTF_8))
            )
            // The steps run in order: trim, Base64-decode, AES-decrypt, read as UTF-8, then parse
            // as an object. Bad Base64 or bad padding throws, and the catch returns null.
            val plain = String(cipher.doFinal(Base64.decode(encrypted.trim(), Base64.DEFAULT)), Charsets.UTF_8)
            val json = JsonUtil.parseString(plain) ?: return null
            NodeListActivity.ConnectNodeData(
                ip = json.get("ip")?.takeUnless { it.isJsonNull }?.asString,
                port = json.get("port")?.takeUnless { it.isJsonNull }?.asString?.toIntOrNull(),
                password = json.get("password")?.takeUnless { it.isJsonNull }?.asString
            )
        } catch (e: Exception) {
            null
        }
    }
}

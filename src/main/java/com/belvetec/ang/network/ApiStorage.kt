/*
 * Keeps the app's login token, selected node, server-provided settings, cached lists and user
 * profile values in the default MMKV key-value store, so they survive restarts. Each property or
 * get/set pair reads and writes one string key. Every access goes through a nullable store: if it
 * is null, reads return null or the stated default and writes are dropped. Nullable setters write
 * a fallback value ("" or 0) instead of removing the key, so a cleared value usually reads back as
 * that fallback rather than null. MMKV has to be initialized before anything here is first
 * touched.
 */
package com.belvetec.ang.network

import com.tencent.mmkv.MMKV

object ApiStorage {

    /**
     * Resolved once on first use; if it comes back null, it stays null for the life of the process
     * and every accessor below does nothing.
     */
    private val storage: MMKV? by lazy { MMKV.defaultMMKV() }

    /**
     * These strings are the on-disk keys; renaming one leaves values saved under the old key
     * unread.
     */
    private const val KEY_BASE_URL = "BASE_URL"
    private const val KEY_TOKEN = "token"
    private const val KEY_NODE_ID = "node_id"
    private const val KEY_NODE_NAME = "node_name"
    private const val KEY_NODE_FLAG_URL = "node_flag_url"
    private const val KEY_NODE_DELAY = "node_delay"
    private const val KEY_NODE_FREE = "node_free"
    private const val KEY_RECHARGE_TIP = "recharge_tip"
    private const val KEY_RECHARGE_LIST_CACHE = "recharge_list_cache"
    private const val KEY_RECHARGE_INDEX = "recharge_index"
    private const val KEY_WEBSITE = "website"
    private const val KEY_CUSTOMER = "customer"
    private const val KEY_INVITE_URL = "invite_url"
    private const val KEY_PAY_DOMAIN = "pay_domain"
    private const val KEY_SIGN_TIP = "sign_tip"
    private const val KEY_SYSTEM_NOTICE = "systemNotice"
    private const val KEY_ANDROID_VERSION = "android_version"
    private const val KEY_NOTIFICATION_PROMPTED = "notification_prompted"
    private const val KEY_USER_EMAIL = "user_email"
    private const val KEY_USER_BALANCE = "user_balance"
    private const val KEY_USER_TOTAL_TEAM = "user_total_team"
    private const val KEY_USER_VIP_LEVEL = "user_vip_level"
    private const val KEY_USER_EXPIRED_AT = "user_expired_at"
    private const val KEY_USER_IDENTITY = "user_identity"
    private const val KEY_USER_INVITE_CODE = "user_invite_code"
    private const val KEY_NODE_LIST_CACHE = "node_list_cache"
    private const val KEY_NODE_LIST_INDEX = "node_list_index"
    private const val KEY_HOME_GUIDE_SHOWN = "home_guide_shown"

    /** base_url（BASE_URL 存储）。未存储时返回 null */
    fun getBaseUrl(): String? = storage?.decodeString(KEY_BASE_URL)

    /**
     * Writes only a non-null value, so the base URL can be replaced but not cleared here.
     */
    fun setBaseUrl(value: String) {
        storage?.encode(KEY_BASE_URL, value)
    }

    /** token（登录 token） */
    var token: String?
        get() = storage?.decodeString(KEY_TOKEN)
        set(value) {
            // A null token is stored as "", so after set(null) the getter returns "" rather than
            // null; only clearAuth removes the key so that it reads null again.
            storage?.encode(KEY_TOKEN, value ?: "")
        }

    /** node_id（节点ID） */
    var nodeId: Int
        get() = storage?.decodeInt(KEY_NODE_ID, 0) ?: 0
        set(value) {
            // 0 is also what the getter returns when no node has been chosen, so 0 cannot be told
            // apart from "unset".
            storage?.encode(KEY_NODE_ID, value)
        }

    /** node_name（节点名称） */
    var nodeName: String?
        get() = storage?.decodeString(KEY_NODE_NAME)
        set(value) {
            storage?.encode(KEY_NODE_NAME, value ?: "")
        }

    /** node_flag_url（节点国旗图标url） */
    var nodeFlagUrl: String?
        get() = storage?.decodeString(KEY_NODE_FLAG_URL)
        set(value) {
            storage?.encode(KEY_NODE_FLAG_URL, value ?: "")
        }

    /** node_delay（节点延时）。未存储或小于 0 时返回 null */
    var nodeDelay: Int?
        get() = storage?.decodeInt(KEY_NODE_DELAY, -1)?.takeIf { it >= 0 }
        set(value) {
            // Null is stored as the sentinel -1, and the getter maps any negative value to null:
            // set(null) reads back null, set(120) reads back 120, and set(-5) also reads back
            // null.
            storage?.encode(KEY_NODE_DELAY, value ?: -1)
        }

    /** node_free（节点是否免费） */
    var nodeFree: Int?
        get() = storage?.decodeInt(KEY_NODE_FREE, 0)
        set(value) {
            // Unlike nodeDelay, null is stored as 0 and the getter also defaults to 0, so
            // set(null) reads back 0; the getter yields null only when the store itself is null.
            storage?.encode(KEY_NODE_FREE, value ?: 0)
        }

    /** 清空登录 token 与节点 id */
    fun clearAuth() {
        // Removing keys rather than writing "" makes token read back null and nodeId read back 0;
        // node name, flag, user profile and caches are left untouched.
        storage?.remove(KEY_TOKEN)
        storage?.remove(KEY_NODE_ID)
    }

    /** recharge_tip（充值点提示语） */
    var rechargeTip: String?
        get() = storage?.decodeString(KEY_RECHARGE_TIP)
        set(value) {
            storage?.encode(KEY_RECHARGE_TIP, value ?: "")
        }

    /** recharge_list_cache（充值点列表缓存） */
    var rechargeListCache: String?
        get() = storage?.decodeString(KEY_RECHARGE_LIST_CACHE)
        set(value) {
            // Holds the serialized list as a single string; it is paired with rechargeIndex, so
            // update both together to keep them consistent.
            storage?.encode(KEY_RECHARGE_LIST_CACHE, value ?: "")
        }

    /** recharge_index（充值点版本号） */
    var rechargeIndex: Long
        get() = storage?.decodeLong(KEY_RECHARGE_INDEX, 0L) ?: 0L
        set(value) {
            // Defaults to 0 when nothing has been stored yet.
            storage?.encode(KEY_RECHARGE_INDEX, value)
        }

    /** website（官网） */
    var website: String?
        get() = storage?.decodeString(KEY_WEBSITE)
        set(value) {
            storage?.encode(KEY_WEBSITE, value ?: "")
        }

    /** customer（客服地址） */
    var customer: String?
        get() = storage?.decodeString(KEY_CUSTOMER)
        set(value) {
            storage?.encode(KEY_CUSTOMER, value ?: "")
        }

    /** invite_url（邀请页地址） */
    var inviteUrl: String?
        get() = storage?.decodeString(KEY_INVITE_URL)
        set(value) {
            storage?.encode(KEY_INVITE_URL, value ?: "")
        }

    /** pay_domain（支付地址域名） */
    var payDomain: String?
        get() = storage?.decodeString(KEY_PAY_DOMAIN)
        set(value) {
            storage?.encode(KEY_PAY_DOMAIN, value ?: "")
        }

    /** sign_tip（签到提示语） */
    var signTip: String?
        get() = storage?.decodeString(KEY_SIGN_TIP)
        set(value) {
            storage?.encode(KEY_SIGN_TIP, value ?: "")
        }

    /** systemNotice（配置接口 systemNotice 原始字符串） */
    var systemNotice: String?
        get() = storage?.decodeString(KEY_SYSTEM_NOTICE)
        set(value) {
            storage?.encode(KEY_SYSTEM_NOTICE, value ?: "")
        }

    /** android_version（配置接口 android 版本号） */
    fun setAndroidVersion(value: Int?) {
        // Null becomes 0, which is also the getter's default, so "no version received" and version
        // 0 read back the same.
        storage?.encode(KEY_ANDROID_VERSION, value ?: 0)
    }

    fun getAndroidVersion(): Int = storage?.decodeInt(KEY_ANDROID_VERSION, 0) ?: 0

    /** notification_prompted（是否已弹出过通知权限弹窗） */
    var notificationPrompted: Boolean
        get() = storage?.decodeBool(KEY_NOTIFICATION_PROMPTED, false) ?: false
        set(value) {
            // Defaults to false, so the prompt is treated as not yet shown until this is set to
            // true.
            storage?.encode(KEY_NOTIFICATION_PROMPTED, value)
        }

    /** user_email（当前登录用户邮箱） */
    var userEmail: String?
        get() = storage?.decodeString(KEY_USER_EMAIL)
        set(value) {
            storage?.encode(KEY_USER_EMAIL, value ?: "")
        }

    /** user_balance（账户余额） */
    fun setUserBalance(value: Int?) {
        // Null is stored as 0, and the getter also returns 0 when the key is missing.
        storage?.encode(KEY_USER_BALANCE, value ?: 0)
    }

    fun getUserBalance(): Int = storage?.decodeInt(KEY_USER_BALANCE, 0) ?: 0

    /** user_total_team（总团队人数） */
    fun setUserTotalTeam(value: Int?) {
        storage?.encode(KEY_USER_TOTAL_TEAM, value ?: 0)
    }

    fun getUserTotalTeam(): Int = storage?.decodeInt(KEY_USER_TOTAL_TEAM, 0) ?: 0

    /** user_vip_level（VIP 等级） */
    fun setUserVipLevel(value: Int?) {
        storage?.encode(KEY_USER_VIP_LEVEL, value ?: 0)
    }

    fun getUserVipLevel(): Int = storage?.decodeInt(KEY_USER_VIP_LEVEL, 0) ?: 0

    /** user_expired_at（VIP 过期时间） */
    fun setUserExpiredAt(value: Long?) {
        // Stored as a Long. Null and a missing key both read back as 0L.
        storage?.encode(KEY_USER_EXPIRED_AT, value ?: 0L)
    }

    fun getUserExpiredAt(): Long = storage?.decodeLong(KEY_USER_EXPIRED_AT, 0L) ?: 0L

    /** user_identity（用户身份） */
    fun setUserIdentity(value: Int?) {
        storage?.encode(KEY_USER_IDENTITY, value ?: 0)
    }

    fun getUserIdentity(): Int = storage?.decodeInt(KEY_USER_IDENTITY, 0) ?: 0

    /** user_invite_code（登录用户邀请码） */
    var userInviteCode: String?
        get() = storage?.decodeString(KEY_USER_INVITE_CODE)
        set(value) {
            storage?.encode(KEY_USER_INVITE_CODE, value ?: "")
        }

    /** node_list_cache（节点列表缓存） */
    var nodeListCache: String?
        get() = storage?.decodeString(KEY_NODE_LIST_CACHE)
        set(value) {
            // The serialized node list is stored as one string. Clearing it writes "" rather than
            // removing the key.
            storage?.encode(KEY_NODE_LIST_CACHE, value ?: "")
        }

    /** node_list_index（节点列表版本号） */
    var nodeListIndex: Long
        get() = storage?.decodeLong(KEY_NODE_LIST_INDEX, 0L) ?: 0L
        set(value) {
            // Defaults to 0L, the same value a freshly installed app reads before any list has
            // been cached.
            storage?.encode(KEY_NODE_LIST_INDEX, value)
        }

    /** home_guide_shown（是否已展示过主页引导图） */
    var isHomeGuideShown: Boolean
        get() = storage?.decodeBool(KEY_HOME_GUIDE_SHOWN, false) ?: false
        set(value) {
            // Defaults to false when the key is absent, so the guide counts as not shown until
            // this is set.
            storage?.encode(KEY_HOME_GUIDE_SHOWN, value)
        }
}

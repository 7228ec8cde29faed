/*
 * Runs the app's startup sequence. onCreate filters out duplicate launches and repeat visits. It
 * then launches a coroutine that reads an invite from the clipboard, loads base config into
 * ApiStorage, registers or reports the device, fetches the default node and opens HomeActivity.
 * The steps run strictly in order because later ones read ApiStorage values written earlier, such
 * as the token checked in init. Any exception thrown along the chain lands in the catch in
 * onCreate, which still opens HomeActivity.
 */
package com.belvetec.ang.ui

import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.belvetec.ang.AngApplication
import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.util.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开屏页。
 *
 * 流程：
 * 1. 非任务根且为 MAIN/LAUNCHER 启动 → 已有任务在运行，直接 finish
 * 2. `AngApplication.hasLaunched == true` → 已启动过，直接进 HomeActivity
 * 3. 否则：baseConfig → 版本检查 → init（touristRegister / userDevice）→ defaultNode → 跳 HomeActivity
 */
class SplashActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "uni.app.UNI1840865"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 已有任务时再次从桌面图标启动：直接结束，避免多实例
        if (!isTaskRoot) {
            val action = intent?.action
            if (action == Intent.ACTION_MAIN && intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true) {
                finish()
                return
            }
        }

        // The flag is set only in toIndex, so once a run reaches that point later visits skip all
        // network setup.
        if (AngApplication.hasLaunched) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return
        }

        setContentView(R.layout.activity_splash)

        // Both the success path in toIndex and the failure path below switch to Dispatchers.Main
        // before calling startActivity and finish.
        AppScope.io.launch {
            try {
                val (inviteCode, fromAd) = getClipboardInvite()
                baseConfigAndInit(inviteCode, fromAd)
            } catch (t: Throwable) {
                Log.e(TAG, "splash init failed", t)
                // 初始化失败也进入首页，不停留在开屏页
                withContext(Dispatchers.Main) {
                    startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                    finish()
                }
            }
        }
    }

    private suspend fun baseConfigAndInit(inviteCode: String?, fromAd: String?) {
        val response = ApiService.baseConfig()
        Log.i(TAG, "baseConfig response: $response")

        val data = response.data?.asJsonObject
        // Each key that is missing or JSON null is stored as null, overwriting whatever ApiStorage
        // held before.
        ApiStorage.rechargeTip = data?.get("recharge_tip")?.takeIf { !it.isJsonNull }?.asString
        ApiStorage.website = data?.get("website")?.takeIf { !it.isJsonNull }?.asString
        ApiStorage.customer = data?.get("customer")?.takeIf { !it.isJsonNull }?.asString
        ApiStorage.inviteUrl = data?.get("invite_url")?.takeIf { !it.isJsonNull }?.asString
        ApiStorage.payDomain = data?.get("pay_domain")?.takeIf { !it.isJsonNull }?.asString
        ApiStorage.signTip = data?.get("sign_tip")?.takeIf { !it.isJsonNull }?.asString
        ApiStorage.systemNotice = data?.get("systemNotice")?.takeIf { !it.isJsonNull }?.asString

        val androidVersion = data?.get("android_version")?.takeIf { !it.isJsonNull }?.asInt
        val androidUpdate = data?.get("android_update")?.takeIf { !it.isJsonNull }?.asString
        val androidPackageType = data?.get("android_package_type")?.takeIf { !it.isJsonNull }?.asInt
        ApiStorage.setAndroidVersion(androidVersion)

        // Returning here skips init and toIndex, so this path opens no activity and leaves
        // hasLaunched false. A null version falls through to init.
        if (androidVersion != null && androidVersion > 4000706) {
            // 有新版本：仅记录日志，不再继续初始化
            Log.i(TAG, "update available: version=$androidVersion, url=$androidUpdate, packageType=$androidPackageType")
            return
        }

        init(inviteCode, fromAd)
    }

    private suspend fun init(inviteCode: String?, fromAd: String?) {
        // A missing Android ID becomes an empty string, and all whitespace is stripped before the
        // ID is sent.
        val androidId = getAndroidId().replace("\\s".toRegex(), "")

        val token = ApiStorage.token
        // With no stored token the device registers as a tourist, and the returned token replaces
        // the stored one. A response without a token field stores null.
        if (token.isNullOrBlank()) {
            val deviceInfo = getDevice()
            val params = mutableMapOf<String, Any?>(
                "admin_id" to 1,
                "invite_code" to inviteCode,
                "from_ad" to fromAd,
                "is_quit" to false,
                "android_id" to androidId,
                "oaid" to deviceInfo["oaid"],
                "device_platform" to deviceInfo["device_platform"],
                "device_version" to deviceInfo["device_version"],
                "device_name" to deviceInfo["device_name"]
            )
            val res = ApiService.touristRegister(params)
            val responseToken = res.data?.asJsonObject?.get("token")?.asString
            ApiStorage.token = responseToken
        } else {
            // With an existing token only the device ID is reported, and the stored token is kept.
            userDevice(androidId)
        }

        toIndex()
    }

    private suspend fun userDevice(androidId: String) {
        ApiService.userDevice(mapOf("android_id" to androidId))
    }

    private suspend fun toIndex() {
        // The flag is set before defaultNode runs. If defaultNode then fails, hasLaunched stays
        // true while the catch in onCreate still opens HomeActivity.
        AngApplication.hasLaunched = true
        defaultNode()
        withContext(Dispatchers.Main) {
            startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
            finish()
        }
    }

    private suspend fun defaultNode() {
        val nodeId = ApiStorage.nodeId
        val res = ApiService.defaultNode(mapOf("node_id" to nodeId))
        val data = res.data?.takeIf { it.isJsonObject }?.asJsonObject
        val id = data?.get("id")?.asInt
        val name = data?.get("name")?.takeIf { !it.isJsonNull }?.asString
        val flagUrl = data?.get("flag_url")?.takeIf { !it.isJsonNull }?.asString
        val delay = data?.get("delay")?.takeIf { !it.isJsonNull }?.asInt
        val free = data?.get("free")?.takeIf { !it.isJsonNull }?.asInt
        // Only a non-null id replaces the stored node id. Name, flag URL, delay and free are
        // always overwritten, and they become null when data is absent or not a JSON object.
        if (id != null) ApiStorage.nodeId = id
        ApiStorage.nodeName = name
        ApiStorage.nodeFlagUrl = flagUrl
        ApiStorage.nodeDelay = delay
        ApiStorage.nodeFree = free
    }

    private fun getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    private fun getDevice(): Map<String, String> {
        val brand = Build.BRAND?.uppercase()
        // A null brand is dropped by listOfNotNull. For example, brand "samsung" and model
        // "SM-G991B" give "SAMSUNG-SM-G991B".
        return mapOf(
            "oaid" to "",
            "device_platform" to "android",
            "device_version" to Build.VERSION.RELEASE,
            "device_name" to listOfNotNull(brand, Build.MODEL).joinToString("-")
        )
    }

    private fun getClipboardInvite(): Pair<String?, String?> {
        return try {
            val cm = getSystemService(ClipboardManager::class.java)
            val text = cm?.primaryClip?.getItemAt(0)?.text?.toString()?.trim() ?: ""
            // Only the first clip item is read. "code=ABC=xyz" splits into code, ABC and xyz,
            // giving invite ABC and from_ad xyz, while "code=ABC" gives ABC and null.
            if (text.startsWith("code=")) {
                val parts = text.split("=")
                parts.getOrNull(1) to parts.getOrNull(2)
            } else null to null
        } catch (e: Exception) {
            // Clipboard errors are logged and treated as having no invite, so startup continues.
            Log.w(TAG, "getClipboardInvite failed", e)
            null to null
        }
    }
}

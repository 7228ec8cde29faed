/*
 * Login screen that checks the email and password locally, requires the agreement toggle, then
 * sends the credentials and device identifiers to ApiService.emailLogin on the IO dispatcher. On a
 * 200 response it stores the returned token in ApiStorage, opens HomeActivity and closes itself.
 * onCreate must bind views before insets and listeners run, because those steps read the lateinit
 * fields. The openClick flag and the disabled login button block a second request while one is
 * running, and both are reset in a finally block. Other buttons open the customer-service URL, the
 * register screen and the agreement pages.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : AppCompatActivity() {

    /**
     * Device fields sent with the login request; getDevice always fills oaid with an empty string.
     */
    private data class DeviceInfo(val oaid: String, val platform: String, val version: String, val name: String)

    private lateinit var loginContent: View
    private lateinit var btnBack: View
    private lateinit var btnCustomer: View
    private lateinit var btnLogin: View
    private lateinit var btnRegister: View
    private lateinit var agreeItem: View
    private lateinit var ivChecked: ImageView
    private lateinit var ivUnchecked: ImageView
    private lateinit var tvUserAgreement: TextView
    private lateinit var tvPrivacy: TextView
    private lateinit var etEmail: EditText
    private lateinit var etPassword: EditText
    private lateinit var loadingMask: View

    /**
     * Starts true, so the agreement box first shows as checked; submitLogin refuses to proceed
     * while it is false.
     */
    private var isAgree = true
    /**
     * Set to false just before the request starts and restored in the finally block.
     */
    private var openClick = true
    /**
     * The layout's own top padding, saved once so the insets listener adds the status bar height
     * to a fixed base instead of to its own earlier result: with a base of 16 and a 24 status bar,
     * every dispatch gives 40 rather than 40, then 64.
     */
    private var basePaddingTop = 0
    /**
     * Holds the last toast so showToast can cancel it.
     */
    private var activeToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        bindViews()
        applyWindowInsets()
        updateAgreeIcon()
        setupListeners()
    }

    private fun bindViews() {
        loginContent = findViewById(R.id.loginContent)
        // Read before applyWindowInsets changes the padding, so the saved value is the unmodified
        // one.
        basePaddingTop = loginContent.paddingTop
        btnBack = findViewById(R.id.btnBack)
        btnCustomer = findViewById(R.id.btnCustomer)
        btnLogin = findViewById(R.id.btnLogin)
        btnRegister = findViewById(R.id.btnRegister)
        agreeItem = findViewById(R.id.agreeItem)
        ivChecked = findViewById(R.id.ivChecked)
        ivUnchecked = findViewById(R.id.ivUnchecked)
        tvUserAgreement = findViewById(R.id.tvUserAgreement)
        tvPrivacy = findViewById(R.id.tvPrivacy)
        etEmail = findViewById(R.id.etEmail)
        etPassword = findViewById(R.id.etPassword)
        loadingMask = findViewById(R.id.loginLoadingMask)
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(loginContent) { view, insets ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingStart, basePaddingTop + sb.top, view.paddingEnd, view.paddingBottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        // Requests an insets pass so the padding is applied even if insets were already dispatched
        // before the listener was set.
        loginContent.requestApplyInsets()
    }

    private fun setupListeners() {
        btnBack.setOnClickListener { finish() }
        btnCustomer.setOnClickListener { openExternalUrl(ApiStorage.customer, "在线客服") }
        btnLogin.setOnClickListener { submitLogin() }
        btnRegister.setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
        agreeItem.setOnClickListener {
            isAgree = !isAgree
            updateAgreeIcon()
        }
        tvUserAgreement.setOnClickListener { openRichText("用户协议", "userAgreement") }
        tvPrivacy.setOnClickListener { openRichText("隐私政策", "privacyPolicy") }
    }

    private fun updateAgreeIcon() {
        ivChecked.visibility = if (isAgree) View.VISIBLE else View.INVISIBLE
        ivUnchecked.visibility = if (isAgree) View.INVISIBLE else View.VISIBLE
    }

    private fun submitLogin() {
        if (!isAgree) {
            showToast("请先同意用户协议与隐私政策")
            return
        }
        // Both fields are trimmed, so surrounding spaces do not count toward the length checks.
        val email = etEmail.text?.toString()?.trim().orEmpty()
        val password = etPassword.text?.toString()?.trim().orEmpty()

        if (email.length < 6 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast("邮箱格式不正确")
            return
        }
        if (password.length < 8) {
            showToast("密码不正确")
            return
        }
        // A tap that arrives while a request is running returns without a message.
        if (!openClick) return
        openClick = false
        btnLogin.isEnabled = false
        setLoading(true)

        val androidId = getAndroidId()
        val device = getDevice()
        val params = mapOf(
            "email" to email,
            "password" to password,
            "android_id" to androidId,
            "oaid" to device.oaid,
            "device_platform" to device.platform,
            "device_version" to device.version,
            "device_name" to device.name
        )

        // lifecycleScope cancels this work when the activity is destroyed; the finally block still
        // resets the button and the mask.
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) { ApiService.emailLogin(params) }
                if (res.code == 200) {
                    // The token comes from the "token" key of the data object; if data or the key
                    // is missing, null is stored.
                    val token = res.data?.asJsonObject?.get("token")?.asString
                    ApiStorage.token = token
                    showToast("登录成功")
                    val intent = Intent(this@LoginActivity, HomeActivity::class.java).apply {
                        putExtra("target_tab", "home")
                        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes
                        // the activities above it.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    startActivity(intent)
                    // Removes the login screen so Back does not return to it.
                    finish()
                } else {
                    showToast(res.msg ?: "登录失败")
                }
            } finally {
                openClick = true
                btnLogin.isEnabled = true
                setLoading(false)
            }
        }
    }

    private fun getDevice(): DeviceInfo {
        val brand = Build.BRAND?.uppercase().orEmpty()
        val model = Build.MODEL.orEmpty()
        // Empty parts are dropped before joining: brand "samsung" with model "X1" gives
        // "SAMSUNG-X1", a model alone gives no hyphen, and two empty parts give "".
        val name = listOfNotNull(brand.ifEmpty { null }, model.ifEmpty { null }).joinToString("-")
        return DeviceInfo(
            oaid = "",
            platform = "android",
            version = Build.VERSION.RELEASE.orEmpty(),
            name = name
        )
    }

    private fun getAndroidId(): String {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Removes all whitespace and turns a null ID into an empty string.
        return androidId?.replace("\\s".toRegex(), "").orEmpty()
    }

    private fun showToast(message: String) {
        // Replace the current toast immediately.
        activeToast?.cancel()
        activeToast = Toast.makeText(this, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    private fun setLoading(loading: Boolean) {
        loadingMask.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun openExternalUrl(rawUrl: String?, label: String) {
        val url = rawUrl.orEmpty().trim()
        if (url.isEmpty()) {
            // A blank URL shows a placeholder message instead of starting an activity.
            showToast("$label 功能待接入")
            return
        }
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    }

    /**
     * Passes the display title and the content key that RichTextActivity reads as extras.
     */
    private fun openRichText(title: String, key: String) {
        startActivity(
            Intent(this, RichTextActivity::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_key", key)
            }
        )
    }
}

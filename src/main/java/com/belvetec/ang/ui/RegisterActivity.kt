/*
 * Registration screen that checks the agreement box, email and passwords, then posts a register
 * request on the IO dispatcher. On success it stores the returned token in ApiStorage, fetches and
 * caches the user's profile, and opens HomeActivity on the home tab. The flags isAgree, hidePwd1
 * and hidePwd2 are flipped by click listeners and rendered by the update methods. While a request
 * is in flight, openClick, the disabled register button and the loading mask block another submit
 * until the finally block resets them.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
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
import com.belvetec.ang.network.ApiPath
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.network.ApiWaterfallClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterActivity : AppCompatActivity() {
    private lateinit var registerContent: View
    /**
     * Top padding from the layout, kept so the insets listener can add the status bar height to a
     * fixed base instead of to padding it already changed.
     */
    private var basePaddingTop = 0

    private lateinit var btnBack: View
    private lateinit var btnCustomer: View
    private lateinit var btnRegister: View
    private lateinit var btnToLogin: View

    private lateinit var agreeItem: View
    private lateinit var ivChecked: ImageView
    private lateinit var ivUnchecked: ImageView

    private lateinit var btnEyesPwd: View
    private lateinit var btnEyesPwdConfirm: View
    private lateinit var ivPwdOpen: ImageView
    private lateinit var ivPwdClose: ImageView
    private lateinit var ivConfirmOpen: ImageView
    private lateinit var ivConfirmClose: ImageView

    private lateinit var etEmail: EditText
    private lateinit var etPassword: EditText
    private lateinit var etPasswordConfirm: EditText
    private lateinit var etInvite: EditText
    private lateinit var tvUserAgreement: TextView
    private lateinit var tvPrivacy: TextView
    private lateinit var loadingMask: View
    /**
     * Last toast shown, kept so showToast can cancel it before the next one appears.
     */
    private var activeToast: Toast? = null

    // 默认勾选同意协议
    private var isAgree = true
    private var hidePwd1 = true
    private var hidePwd2 = true
    /**
     * False only while a register request is running, so a second tap cannot start a parallel
     * request.
     */
    private var openClick = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)

        // Views are bound first because the update calls below read lateinit fields and would
        // throw if they were still unset.
        bindViews()
        applyWindowInsets()
        updateAgreeIcon()
        updatePasswordVisibility()
        setupListeners()
    }


    private fun bindViews() {
        registerContent = findViewById(R.id.registerContent)
        basePaddingTop = registerContent.paddingTop
        btnBack = findViewById(R.id.btnBack)
        btnCustomer = findViewById(R.id.btnCustomer)
        btnRegister = findViewById(R.id.btnRegister)
        btnToLogin = findViewById(R.id.btnToLogin)

        agreeItem = findViewById(R.id.agreeItem)
        ivChecked = findViewById(R.id.ivChecked)
        ivUnchecked = findViewById(R.id.ivUnchecked)

        btnEyesPwd = findViewById(R.id.btnEyesPwd)
        btnEyesPwdConfirm = findViewById(R.id.btnEyesPwdConfirm)
        ivPwdOpen = findViewById(R.id.ivPwdOpen)
        ivPwdClose = findViewById(R.id.ivPwdClose)
        ivConfirmOpen = findViewById(R.id.ivConfirmOpen)
        ivConfirmClose = findViewById(R.id.ivConfirmClose)

        etEmail = findViewById(R.id.etEmail)
        etPassword = findViewById(R.id.etPassword)
        etPasswordConfirm = findViewById(R.id.etPasswordConfirm)
        etInvite = findViewById(R.id.etInvite)
        tvUserAgreement = findViewById(R.id.tvUserAgreement)
        tvPrivacy = findViewById(R.id.tvPrivacy)
        loadingMask = findViewById(R.id.registerLoadingMask)
    }

    private fun applyWindowInsets() {
        // The listener can run many times. With a base of 16px and a 24px status bar the top
        // padding is always 40px, because each pass starts from basePaddingTop.
        ViewCompat.setOnApplyWindowInsetsListener(registerContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            // Insets are returned unconsumed so child views still receive them.
            insets
        }
        // Asks for an insets pass so the listener runs even if insets were dispatched before it
        // was attached.
        registerContent.requestApplyInsets()
    }

    private fun setupListeners() {
        btnBack.setOnClickListener { finish() }

        btnCustomer.setOnClickListener {
            openExternalUrl(ApiStorage.customer, "在线客服")
        }

        btnRegister.setOnClickListener {
            submitRegister()
        }

        // Back and to-login both just finish, which returns to the screen that opened
        // registration.
        btnToLogin.setOnClickListener {
            finish()
        }

        agreeItem.setOnClickListener {
            isAgree = !isAgree
            updateAgreeIcon()
        }

        btnEyesPwd.setOnClickListener {
            hidePwd1 = !hidePwd1
            updatePasswordVisibility()
        }
        btnEyesPwdConfirm.setOnClickListener {
            hidePwd2 = !hidePwd2
            updatePasswordVisibility()
        }

        tvUserAgreement.setOnClickListener {
            openRichText("用户协议", "userAgreement")
        }
        tvPrivacy.setOnClickListener {
            openRichText("隐私政策", "privacyPolicy")
        }
    }

    private fun updateAgreeIcon() {
        // INVISIBLE keeps the space of the hidden icon, so swapping the two icons does not shift
        // the layout.
        ivChecked.visibility = if (isAgree) View.VISIBLE else View.INVISIBLE
        ivUnchecked.visibility = if (isAgree) View.INVISIBLE else View.VISIBLE
    }

    private fun updatePasswordVisibility() {
        if (hidePwd1) {
            // Each field has its own flag, so the two password boxes are shown or hidden
            // independently.
            etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            ivPwdOpen.visibility = View.INVISIBLE
            ivPwdClose.visibility = View.VISIBLE
        } else {
            etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            ivPwdOpen.visibility = View.VISIBLE
            ivPwdClose.visibility = View.INVISIBLE
        }

        if (hidePwd2) {
            etPasswordConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            ivConfirmOpen.visibility = View.INVISIBLE
            ivConfirmClose.visibility = View.VISIBLE
        } else {
            etPasswordConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            ivConfirmOpen.visibility = View.VISIBLE
            ivConfirmClose.visibility = View.INVISIBLE
        }

        // Changing inputType can move the cursor, so it is put back at the end of the text to let
        // typing continue after it.
        etPassword.setSelection(etPassword.text.length)
        etPasswordConfirm.setSelection(etPasswordConfirm.text.length)
    }

    private fun submitRegister() {
        if (!isAgree) {
            showToast("请先同意用户协议与隐私政策")
            return
        }

        // Values are trimmed, so passwords are compared and sent without leading or trailing
        // spaces.
        val email = etEmail.text?.toString()?.trim().orEmpty()
        val password1 = etPassword.text?.toString()?.trim().orEmpty()
        val password2 = etPasswordConfirm.text?.toString()?.trim().orEmpty()
        val invite = etInvite.text?.toString()?.trim().orEmpty()

        if (email.length < 6) {
            showToast("邮箱格式不正确")
            return
        }
        // The mismatch check runs before the length check, so "abc" against "abd" reports the
        // mismatch, not the 8-character minimum.
        if (password1 != password2) {
            showToast("两次密码不一致")
            return
        }
        if (password1.length < 8) {
            showToast("密码不能小于8位")
            return
        }
        // Returns silently if a request is already running, even though the button is also
        // disabled.
        if (!openClick) return
        openClick = false
        btnRegister.isEnabled = false
        setLoading(true)

        // A blank invite code is sent as null rather than as an empty string.
        val registerData = mapOf(
            "email" to email,
            "password" to password1,
            "invite_code" to invite.ifEmpty { null },
            "android_id" to getAndroidId()
        )

        // lifecycleScope cancels this coroutine if the activity is destroyed; the finally block
        // still runs.
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    ApiWaterfallClient.postActive(ApiPath.REGISTER, registerData)
                }

                // On a non-200 code the server message, or a fallback text, is shown and the
                // coroutine returns; finally then re-enables the button.
                if (resp.code != 200) {
                    showToast(resp.msg ?: "注册失败")
                    return@launch
                }

                // Becomes null if data, the token field or the object is missing. It is stored
                // before refreshUserInfo runs.
                ApiStorage.token = resp.data?.asJsonObject?.get("token")?.asString

                // A failed profile fetch returns without error, so registration still counts as a
                // success and navigation goes ahead.
                refreshUserInfo()
                showToast("注册成功")

                val intent = Intent(this@RegisterActivity, HomeActivity::class.java).apply {
                    putExtra("target_tab", "home")
                    // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task and
                    // removes the activities above it, so the target_tab extra reaches that
                    // instance.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(intent)
                finish()
            } finally {
                // Runs after success, failure or cancellation, so the button and the mask are
                // never left locked.
                openClick = true
                btnRegister.isEnabled = true
                setLoading(false)
            }
        }
    }

    /**
     * Fetches the profile after registration. An absent field or a JSON null becomes null before
     * it is passed to ApiStorage, so missing values clear the cached ones instead of throwing.
     */
    private suspend fun refreshUserInfo() {
        val resp = withContext(Dispatchers.IO) {
            ApiWaterfallClient.postActive(ApiPath.GET_USER_INFO, emptyMap())
        }

        if (resp.code != 200) return

        val data = resp.data?.asJsonObject ?: return
        ApiStorage.userEmail = data.get("email")?.takeIf { !it.isJsonNull }?.asString
        ApiStorage.setUserBalance(data.get("balance")?.takeIf { !it.isJsonNull }?.asInt)
        ApiStorage.setUserTotalTeam(data.get("total_team")?.takeIf { !it.isJsonNull }?.asInt)
        ApiStorage.setUserVipLevel(data.get("vip_level")?.takeIf { !it.isJsonNull }?.asInt)
        ApiStorage.setUserExpiredAt(data.get("expired_at")?.takeIf { !it.isJsonNull }?.asLong)
        ApiStorage.setUserIdentity(data.get("identity")?.takeIf { !it.isJsonNull }?.asInt)
        ApiStorage.userInviteCode = data.get("invite_code")?.takeIf { !it.isJsonNull }?.asString
    }

    private fun openExternalUrl(rawUrl: String?, emptyToastPrefix: String) {
        val fixed = rawUrl?.trim().orEmpty()
        if (fixed.isEmpty()) {
            // Shows, for example, the customer-service label followed by a not-yet-available
            // notice when no URL is configured.
            showToast("$emptyToastPrefix 功能待接入")
            return
        }

        val finalUrl = if (fixed.startsWith("http://") || fixed.startsWith("https://")) {
            fixed
        } else {
            "http://$fixed"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)))
    }

    private fun openRichText(title: String, key: String) {
        startActivity(
            Intent(this, RichTextActivity::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_key", key)
            }
        )
    }

    private fun getAndroidId(): String {
        // Strips every whitespace character. A null ANDROID_ID becomes an empty string, so the
        // request map never holds null for this key.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            ?.replace("\\s".toRegex(), "")
            .orEmpty()
    }

    private fun showToast(message: String) {
        // Cancelling first makes rapid messages replace each other instead of queueing.
        activeToast?.cancel()
        activeToast = Toast.makeText(this, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    private fun setLoading(loading: Boolean) {
        // GONE hides the mask and removes it from layout, so it stops covering and blocking the
        // form.
        loadingMask.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

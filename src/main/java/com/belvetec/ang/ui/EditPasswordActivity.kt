/*
 * Lets the user change their password: onCreate binds views, pads the content below the status
 * bar, applies the starting masked state to the three password fields and then wires the buttons.
 * Three hide flags hold each field's masking state, and an eye button flips one flag and
 * re-applies all three fields. Submit checks the new and confirmation entries locally. It then
 * sends the old and new passwords through ApiService on the IO dispatcher, shows the resulting
 * message and closes the screen when the code is 200.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPasswordActivity : AppCompatActivity() {

    private lateinit var editPwdContent: View
    private lateinit var btnBack: View
    private lateinit var btnCustomer: View
    private lateinit var btnSubmit: View

    private lateinit var etOldPassword: EditText
    private lateinit var etNewPassword: EditText
    private lateinit var etConfirmPassword: EditText

    private lateinit var btnEyesOld: View
    private lateinit var btnEyesNew: View
    private lateinit var btnEyesConfirm: View

    private lateinit var ivOldOpen: ImageView
    private lateinit var ivOldClose: ImageView
    private lateinit var ivNewOpen: ImageView
    private lateinit var ivNewClose: ImageView
    private lateinit var ivConfirmOpen: ImageView
    private lateinit var ivConfirmClose: ImageView

    /**
     * Holds the layout's own top padding, so each insets pass adds the status bar height to that
     * value rather than to padding it already raised.
     */
    private var basePaddingTop: Int = 0
    private var hideOld = true
    private var hideNew = true
    private var hideConfirm = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_password)

        bindViews()
        applyWindowInsets()
        // Must run after bindViews because it reads the lateinit views, and it masks the fields
        // before the user types.
        updatePasswordVisibility()
        setupListeners()
    }

    private fun bindViews() {
        editPwdContent = findViewById(R.id.editPwdContent)
        basePaddingTop = editPwdContent.paddingTop

        btnBack = findViewById(R.id.btnBack)
        btnCustomer = findViewById(R.id.btnCustomer)
        btnSubmit = findViewById(R.id.btnSubmit)

        etOldPassword = findViewById(R.id.etOldPassword)
        etNewPassword = findViewById(R.id.etNewPassword)
        etConfirmPassword = findViewById(R.id.etConfirmPassword)

        btnEyesOld = findViewById(R.id.btnEyesOld)
        btnEyesNew = findViewById(R.id.btnEyesNew)
        btnEyesConfirm = findViewById(R.id.btnEyesConfirm)

        ivOldOpen = findViewById(R.id.ivOldOpen)
        ivOldClose = findViewById(R.id.ivOldClose)
        ivNewOpen = findViewById(R.id.ivNewOpen)
        ivNewClose = findViewById(R.id.ivNewClose)
        ivConfirmOpen = findViewById(R.id.ivConfirmOpen)
        ivConfirmClose = findViewById(R.id.ivConfirmClose)
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(editPwdContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Example: layout padding 16 and a status bar of 24 give 40 on every pass, not 64 on a
            // second pass.
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        // Asks for an insets dispatch now, so the padding is set even if insets were already
        // delivered before the listener was attached.
        editPwdContent.requestApplyInsets()
    }

    private fun setupListeners() {
        btnBack.setOnClickListener { finish() }
        btnCustomer.setOnClickListener { showStub("客服") }
        btnSubmit.setOnClickListener { submit() }

        btnEyesOld.setOnClickListener {
            hideOld = !hideOld
            updatePasswordVisibility()
        }
        btnEyesNew.setOnClickListener {
            hideNew = !hideNew
            updatePasswordVisibility()
        }
        btnEyesConfirm.setOnClickListener {
            hideConfirm = !hideConfirm
            updatePasswordVisibility()
        }
    }

    /**
     * Re-applies all three fields, not just the toggled one; the untouched fields keep their
     * state.
     */
    private fun updatePasswordVisibility() {
        setPasswordVisibility(etOldPassword, ivOldOpen, ivOldClose, hideOld)
        setPasswordVisibility(etNewPassword, ivNewOpen, ivNewClose, hideNew)
        setPasswordVisibility(etConfirmPassword, ivConfirmOpen, ivConfirmClose, hideConfirm)
    }

    private fun setPasswordVisibility(
        editText: EditText,
        openIcon: ImageView,
        closeIcon: ImageView,
        hide: Boolean
    ) {
        if (hide) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            openIcon.visibility = View.INVISIBLE
            closeIcon.visibility = View.VISIBLE
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            openIcon.visibility = View.VISIBLE
            closeIcon.visibility = View.INVISIBLE
        }
        // Puts the cursor after the last character once the input type has been changed.
        editText.setSelection(editText.text.length)
    }

    private fun submit() {
        val oldPassword = etOldPassword.text?.toString()?.trim().orEmpty()
        val newPassword = etNewPassword.text?.toString()?.trim().orEmpty()
        // Both entries are trimmed before they are compared, so "abcdefgh " and "abcdefgh" count
        // as equal. A mismatch returns with a toast before the length check runs.
        if (newPassword != etConfirmPassword.text?.toString()?.trim().orEmpty()) return showToast("两次密码不一致")
        // Length is counted after trimming, so seven characters padded with spaces is rejected.
        // The old password gets no local check and may be sent empty.
        if (newPassword.length < 8) return showToast("密码不能小于8位")
        // Tied to lifecycleScope, so the request is cancelled if the activity is destroyed. The
        // toast and finish run back on the main thread after withContext returns.
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ApiService.editPassword(mapOf("old_password" to oldPassword, "new_password" to newPassword))
            }
            // A non-null msg from the server always wins. Only when it is null does the code pick
            // a local text, treating 200 as success.
            showToast(resp.msg ?: if (resp.code == 200) "修改成功" else "修改失败")
            if (resp.code == 200) finish()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showStub(label: String) {
        Toast.makeText(this, "$label 功能待接入", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Shows the signed-in user's profile screen: email, balance, team count, VIP tier and expiry, all
 * read from ApiStorage each time the screen becomes visible. While visible it tints the status bar
 * and saves the previous color, restoring it when paused or hidden. Tapping the rows opens other
 * activities, external links or the buy tab. Logging out asks for confirmation, swaps the stored
 * token for a new guest token from a network call, re-reads the user profile into ApiStorage,
 * notifies the parent via a fragment result and redraws. If the guest login fails, the old token
 * is put back.
 */
package com.belvetec.ang.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belvetec.ang.R
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.ui.BalanceDetailActivity
import com.belvetec.ang.ui.DeviceListActivity
import com.belvetec.ang.ui.EditPasswordActivity
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.OrderListActivity
import com.belvetec.ang.ui.QuestionActivity
import com.belvetec.ang.ui.RichTextActivity
import com.belvetec.ang.ui.SignActivity
import com.belvetec.ang.ui.TeamActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeFragment : Fragment() {
    /**
     * Top padding from the layout, captured once in bindViews so each insets pass adds the status
     * bar height to this base rather than to already-padded values.
     */
    private var basePaddingTop = 0
    /**
     * Status bar color saved on show and reapplied on hide or pause; null means nothing is waiting
     * to be restored.
     */
    private var previousStatusBarColor: Int? = null

    private lateinit var meContent: View
    private lateinit var infoGuest: View
    private lateinit var infoUser: View
    private lateinit var tvLogin: TextView
    private lateinit var tvEmail: TextView
    private lateinit var tvBalance: TextView
    private lateinit var tvTeam: TextView
    private lateinit var vipIcon: ImageView
    private lateinit var tvVipName: TextView
    private lateinit var tvVipDate: TextView
    private lateinit var rowPassword: View
    private lateinit var rowLogout: View
    private lateinit var signContainer: View
    private lateinit var cardBalance: View
    private lateinit var cardTeam: View
    private lateinit var loadingMask: View

    /**
     * Snapshot of the stored profile taken in bindData so every view is filled from one consistent
     * read.
     */
    private data class UserInfo(
        val email: String,
        val balance: Double,
        val totalTeam: Int,
        val vipLevel: Int,
        val expiredAt: String,
        val identity: Int
    )

    /**
     * Device fields sent with the guest-login request in logoutToTourist.
     */
    private data class DeviceInfo(
        val oaid: String,
        val platform: String,
        val version: String,
        val name: String
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    /**
     * bindViews must run first: the other three steps read lateinit views and basePaddingTop.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        applyWindowInsets()
        bindData()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment (tab switched away) still gets onResume, so it must not recolor the
        // status bar; onHiddenChanged covers showing it later.
        if (isHidden) return
        previousStatusBarColor = activity?.window?.statusBarColor
        setStatusBarColor(Color.parseColor("#25252A"))
        bindData()
    }

    override fun onPause() {
        super.onPause()
        restoreStatusBarColor()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            restoreStatusBarColor()
        } else {
            // Same steps as onResume, for tab switches within the activity where onResume is not
            // called again.
            previousStatusBarColor = activity?.window?.statusBarColor
            setStatusBarColor(Color.parseColor("#25252A"))
            bindData()
        }
    }

    private fun bindViews(root: View) {
        meContent = root.findViewById(R.id.meContent)
        basePaddingTop = meContent.paddingTop
        infoGuest = root.findViewById(R.id.infoGuest)
        infoUser = root.findViewById(R.id.infoUser)
        tvLogin = root.findViewById(R.id.tvLogin)
        tvEmail = root.findViewById(R.id.tvEmail)
        tvBalance = root.findViewById(R.id.tvBalance)
        tvTeam = root.findViewById(R.id.tvTeam)
        vipIcon = root.findViewById(R.id.vipIcon)
        tvVipName = root.findViewById(R.id.tvVipName)
        tvVipDate = root.findViewById(R.id.tvVipDate)
        rowPassword = root.findViewById(R.id.rowPassword)
        rowLogout = root.findViewById(R.id.rowLogout)
        signContainer = root.findViewById(R.id.signContainer)
        cardBalance = root.findViewById(R.id.cardBalance)
        cardTeam = root.findViewById(R.id.cardTeam)
        loadingMask = root.findViewById(R.id.meLoadingMask)
    }

    private fun applyWindowInsets() {
        // The listener returns insets unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(meContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        // Forces a first dispatch, because the listener may be attached after the initial insets
        // pass.
        meContent.requestApplyInsets()
    }

    private fun bindData() {
        val userInfo = UserInfo(
            email = ApiStorage.userEmail ?: "",
            balance = ApiStorage.getUserBalance().toDouble(),
            totalTeam = ApiStorage.getUserTotalTeam(),
            vipLevel = ApiStorage.getUserVipLevel(),
            expiredAt = formatTimestamp(ApiStorage.getUserExpiredAt()),
            identity = ApiStorage.getUserIdentity()
        )

        // Identity 1 is treated as a guest: the guest header is shown and the email is left unset.
        val isGuest = userInfo.identity == 1
        infoGuest.visibility = if (isGuest) View.VISIBLE else View.GONE
        infoUser.visibility = if (isGuest) View.GONE else View.VISIBLE

        if (!isGuest) {
            tvEmail.text = userInfo.email
        }

        tvBalance.text = formatNumber(userInfo.balance)
        tvTeam.text = userInfo.totalTeam.toString()

        // Tiers 1 and 2 get their own label and icon; any other value, including 0 or unknown
        // levels, falls back to the default user entry.
        val (vipName, vipIconRes) = when (userInfo.vipLevel) {
            1 -> "高级会员" to R.drawable.vip
            2 -> "超级会员" to R.drawable.svip
            else -> "普通用户" to R.drawable.user
        }
        tvVipName.text = vipName
        vipIcon.setImageResource(vipIconRes)
        // expiredAt is already formatted, so a missing expiry shows "-".
        tvVipDate.text = "有效期至：${userInfo.expiredAt}"

        // Only identity 2 gets the change-password and logout rows; guests and any other identity
        // see neither.
        val showPassword = userInfo.identity == 2
        rowPassword.visibility = if (showPassword) View.VISIBLE else View.GONE
        rowLogout.visibility = if (showPassword) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        tvLogin.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        tvEmail.setOnClickListener {
            // Reads the identity again at click time instead of using the one shown, so a login
            // done elsewhere is taken into account.
            if (ApiStorage.getUserIdentity() == 1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        signContainer.setOnClickListener {
            startActivity(Intent(requireContext(), SignActivity::class.java))
        }
        cardBalance.setOnClickListener {
            startActivity(Intent(requireContext(), BalanceDetailActivity::class.java))
        }
        cardTeam.setOnClickListener {
            startActivity(Intent(requireContext(), TeamActivity::class.java))
        }
        // These rows are looked up through view, which is non-null here because setupListeners
        // runs from onViewCreated.
        view?.findViewById<View>(R.id.btnRenew)?.setOnClickListener { switchToBuyTab() }
        view?.findViewById<View>(R.id.rowOrder)?.setOnClickListener {
            startActivity(Intent(requireContext(), OrderListActivity::class.java))
        }
        view?.findViewById<View>(R.id.rowDevice)?.setOnClickListener {
            startActivity(Intent(requireContext(), DeviceListActivity::class.java))
        }
        view?.findViewById<View>(R.id.rowPassword)?.setOnClickListener {
            startActivity(Intent(requireContext(), EditPasswordActivity::class.java))
        }
        view?.findViewById<View>(R.id.rowWebsite)
            ?.setOnClickListener { openExternalUrl(ApiStorage.website, "访问官网") }
        view?.findViewById<View>(R.id.rowQuestion)?.setOnClickListener {
            startActivity(Intent(requireContext(), QuestionActivity::class.java))
        }
        view?.findViewById<View>(R.id.rowCustomer)
            ?.setOnClickListener { openExternalUrl(ApiStorage.customer, "在线客服") }
        view?.findViewById<View>(R.id.rowAbout)?.setOnClickListener {
            val intent = Intent(requireContext(), RichTextActivity::class.java)
            intent.putExtra("extra_title", "关于我们")
            intent.putExtra("extra_key", "aboutUs")
            startActivity(intent)
        }
        view?.findViewById<View>(R.id.rowLogout)?.setOnClickListener { confirmLogout() }
    }

    /**
     * Shown in place of an action when there is no target configured, for example an empty website
     * or customer link.
     */
    private fun showStub(label: String) {
        Toast.makeText(requireContext(), "$label 功能待接入", Toast.LENGTH_SHORT).show()
    }

    private fun openExternalUrl(rawUrl: String?, label: String) {
        val url = rawUrl?.trim().orEmpty()
        if (url.isEmpty()) {
            showStub(label)
            return
        }

        val targetUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "http://$url"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
    }

    private fun switchToBuyTab() {
        val bottomNav = activity?.findViewById<BottomNavigationView>(R.id.bottomNav)
        bottomNav?.selectedItemId = R.id.nav_buy
    }

    private fun switchToHomeTab() {
        val bottomNav = activity?.findViewById<BottomNavigationView>(R.id.bottomNav)
        bottomNav?.selectedItemId = R.id.nav_home
    }

    private fun setLoading(on: Boolean) {
        loadingMask.visibility = if (on) View.VISIBLE else View.GONE
    }

    private fun logoutToTourist() {
        // The current token is kept so it can be restored if the guest login fails; the stored one
        // is cleared before the request is sent.
        val userToken = ApiStorage.token
        ApiStorage.token = null
        setLoading(true)

        val androidId = getAndroidId()
        val device = getDevice()
        // Built on the main thread, since reading the Android ID needs the fragment's context.
        val params = mutableMapOf(
            "admin_id" to 1,
            "invite_code" to null,
            "from_ad" to null,
            "is_quit" to true,
            "android_id" to androidId,
            "oaid" to device.oaid,
            "device_platform" to device.platform,
            "device_version" to device.version,
            "device_name" to device.name
        )

        // Runs in the view's lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed before the response arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = withContext(
                Dispatchers.IO,
                MeFragmentLogoutToTouristResClosure(params)
            )
            // Success needs both code 200 and a non-blank token in data; a 200 without a token is
            // treated as failure.
            val token = response.data?.asJsonObject?.get("token")?.asString
            if (response.code != 200 || token.isNullOrBlank()) {
                // 游客登录失败：保留原登录状态
                ApiStorage.token = userToken
                setLoading(false)
                Toast.makeText(requireContext(), response.msg ?: "退出登录失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The new token is stored before the profile refresh, which then runs as the guest.
            ApiStorage.token = token
            refreshUserInfoAfterLogout()
            // Lets other fragments listening on this key reload their user data.
            parentFragmentManager.setFragmentResult("user_info_updated", bundleOf("source" to "logout"))
            switchToHomeTab()
            // Redraws from the values the refresh just wrote; if the refresh returned early, the
            // older stored values are shown.
            bindData()
            setLoading(false)
            Toast.makeText(requireContext(), "游客登录成功", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    private fun restoreStatusBarColor() {
        // Clearing afterwards keeps a second onPause or hide from reapplying an outdated color.
        previousStatusBarColor?.let { activity?.window?.statusBarColor = it }
        previousStatusBarColor = null
    }

    private fun confirmLogout() {
        AlertDialog.Builder(requireContext())
            .setMessage("确认退出登录？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> logoutToTourist() }
            .show()
    }

    /**
     * Suspends until the profile call finishes on the IO dispatcher; a non-200 code or a missing
     * data object leaves all stored values untouched.
     */
    private suspend fun refreshUserInfoAfterLogout() {
        val response = withContext(
            Dispatchers.IO,
            MeFragmentRefreshUserInfoAfterLogoutResClosure()
        )
        if (response.code != 200) {
            return
        }
        val data = response.data?.asJsonObject ?: return
        // Each field is null when absent or JSON null, and that null is passed straight to the
        // storage setters.
        val email = data.get("email")?.takeUnless { it.isJsonNull }?.asString
        val balance = data.get("balance")?.takeUnless { it.isJsonNull }?.asInt
        val totalTeam = data.get("total_team")?.takeUnless { it.isJsonNull }?.asInt
        val vipLevel = data.get("vip_level")?.takeUnless { it.isJsonNull }?.asInt
        val expiredAt = data.get("expired_at")?.takeUnless { it.isJsonNull }?.asLong
        val identity = data.get("identity")?.takeUnless { it.isJsonNull }?.asInt
        val inviteCode = data.get("invite_code")?.takeUnless { it.isJsonNull }?.asString

        ApiStorage.userEmail = email
        ApiStorage.setUserBalance(balance)
        ApiStorage.setUserTotalTeam(totalTeam)
        ApiStorage.setUserVipLevel(vipLevel)
        ApiStorage.setUserExpiredAt(expiredAt)
        ApiStorage.setUserIdentity(identity)
        ApiStorage.userInviteCode = inviteCode
    }

    /**
     * Returns an empty string when the setting is unavailable; otherwise all whitespace is
     * removed.
     */
    private fun getAndroidId(): String {
        val raw = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            ?: return ""
        return raw.replace("\\s".toRegex(), "")
    }

    private fun getDevice(): DeviceInfo {
        // Always sent as an empty string.
        val oaid = ""
        val platform = "android"
        val version = Build.VERSION.RELEASE ?: ""
        val brand = Build.BRAND?.uppercase().orEmpty()
        val model = Build.MODEL.orEmpty()
        // Empty parts are dropped before joining, so brand "ab" and model "c1" give "AB-c1", while
        // an empty brand gives just "c1".
        val name = listOfNotNull(brand.takeIf { it.isNotEmpty() }, model.takeIf { it.isNotEmpty() })
            .joinToString("-")
        return DeviceInfo(oaid, platform, version, name)
    }

    /**
     * Whole values drop the decimals: 12.0 becomes "12", while 12.345 becomes "12.35" in the
     * default locale's number format.
     */
    private fun formatNumber(value: Double): String {
        return if (value % 1.0 == 0.0) {
            value.toInt().toString()
        } else {
            String.format("%.2f", value)
        }
    }

    private fun formatTimestamp(seconds: Long): String {
        // Zero or negative means no expiry is stored, so "-" is returned.
        if (seconds <= 0L) return "-"
        // The stored value is in seconds; Date expects milliseconds, so 1 becomes 1000.
        val date = Date(seconds * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(date)
    }
}

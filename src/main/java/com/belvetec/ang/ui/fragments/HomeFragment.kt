/*
 * The main tab, with the connect button, the selected node and membership cards, a system notice
 * and a connection-test dialog. Node and user details are read from ApiStorage and rebound when
 * the view is created, on resume, and when the fragment is unhidden, while refreshUserInfo pulls
 * fresh user data from the backend. connect sets a connecting flag and runs
 * HomeFragmentConnectFromHomeInternalClosure. If connectNow ran during that closure, the button
 * waits for the next MainViewModel.isRunning emission; otherwise it resets right away. Several
 * members are public or internal so the helper closures can call them.
 */
package com.belvetec.ang.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.R
import com.belvetec.ang.databinding.DialogConnectTestBinding
import com.belvetec.ang.databinding.FragmentHomeBinding
import com.belvetec.ang.handler.ProfileManager
import com.belvetec.ang.network.ApiClient
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.service.AngVpnService
import com.belvetec.ang.ui.SignActivity
import com.belvetec.ang.ui.hj.NodeListActivity
import com.belvetec.ang.util.JsonUtil
import com.belvetec.ang.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; asynchronous code checks _binding
     * instead.
     */
    internal val binding: FragmentHomeBinding get() = _binding!!

    /**
     * The view-model owner is resolved once, without locking, and shared by the store, factory and
     * extras producers below.
     */
    private val ownerLazy = lazy(
        LazyThreadSafetyMode.NONE,
        HomeFragmentViewModelsOwnerInitializer(HomeFragmentViewModelsOwnerProducer(this))
    )
    private val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        HomeFragmentViewModelsStoreProducer(ownerLazy),
        HomeFragmentViewModelsFactoryProducer(this, ownerLazy),
        HomeFragmentViewModelsExtrasProducer(null, ownerLazy)
    )

    /**
     * Registered as a field initializer, before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val vpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // On a grant the service starts, and connecting stays true until isRunning emits.
            AngVpnService.start(requireContext())
        } else {
            connecting = false
            renderRunning()
            showBottomToast("未获得VPN权限")
        }
    }

    /** 连接测试弹窗显示期间的 TCP 结果控件 */
    internal var pbTcp: ProgressBar? = null
    /**
     * pbTcp and tvTcpResult are non-null only while the test dialog is open; they are cleared on
     * dismiss and when the view is destroyed.
     */
    internal var tvTcpResult: TextView? = null

    private var basePaddingTop = 0
    /**
     * Blocks repeated taps from the tap until the service reports its state.
     */
    private var connecting = false
    /**
     * Set only by connectNow, so connect can tell whether a start was attempted.
     */
    private var startRequested = false
    /**
     * Kept so each new bottom toast can cancel the previous one.
     */
    private var activeToast: Toast? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
        setupListeners()
        bindNode()
        bindVip()
        showNotice()
        // Any emission, running or stopped, ends the connecting state.
        mainViewModel.isRunning.observe(viewLifecycleOwner, HomeFragmentFunctionObserver {
            connecting = false
            renderRunning()
        })
        // Listens for user_info_updated results posted to the parent FragmentManager, for as long
        // as this view lives.
        parentFragmentManager.setFragmentResultListener("user_info_updated", viewLifecycleOwner) { _, _ ->
            refreshUserInfo()
        }
        // Deferred until after layout so homeContent.height holds a measured value.
        binding.homeContent.post { applyResponsiveLayout() }
    }

    override fun onResume() {
        super.onResume()
        bindNode()
        refreshUserInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Also called while the view is gone, hence the _binding check.
        if (!hidden && _binding != null) {
            bindNode()
            bindVip()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pbTcp = null
        tvTcpResult = null
        _binding = null
    }

    private fun applyWindowInsets() {
        val content = binding.homeContent
        // Recaptured on each view creation, so the status-bar inset is added to the layout padding
        // only once.
        basePaddingTop = content.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        content.requestApplyInsets()
    }

    private fun applyResponsiveLayout() {
        val b = _binding ?: return
        // A view without margin layout params counts as margin 0; the current margins are handed
        // to the closure as its starting values.
        fun top(v: View) = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val minVipBottom = (b.vipWrap.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        HomeFragmentApplyResponsiveLayoutClosure(
            this, minVipBottom, b.homeContent.height,
            top(b.tabContainer), top(b.centerImage), top(b.btnConnect), top(b.nodeWrap)
        ).run()
    }

    private fun setupListeners() {
        binding.btnConnect.setOnClickListener {
            if (connecting) return@setOnClickListener
            // An isRunning value that is null or false means connect.
            if (mainViewModel.isRunning.value == true) disconnect() else connect()
        }
        binding.nodeGroup.setOnClickListener {
            startActivity(Intent(requireContext(), NodeListActivity::class.java))
        }
        binding.ivJoinTest.setOnClickListener { showConnectionTest() }
        binding.llTestBox.setOnClickListener { showConnectionTest() }
        binding.vipCard.setOnClickListener {
            // Switches to the Buy tab through the activity's bottom bar, which runs HomeActivity's
            // selection listener.
            activity?.findViewById<BottomNavigationView>(R.id.bottomNav)?.selectedItemId = R.id.nav_buy
        }
        binding.signGroup.setOnClickListener {
            startActivity(Intent(requireContext(), SignActivity::class.java))
        }
        binding.llCustomerService.setOnClickListener { openExternalUrl(ApiStorage.customer, "在线客服") }
        binding.btnNoticeClose.setOnClickListener { binding.noticeMask.visibility = View.GONE }
    }

    private fun connect() {
        connecting = true
        // Reset so only this attempt's call to connectNow counts.
        startRequested = false
        binding.btnConnect.text = "连接中..."
        viewLifecycleOwner.lifecycleScope.launch {
            HomeFragmentConnectFromHomeInternalClosure(ApiStorage.nodeId, this@HomeFragment).invoke(this)
            // 未发起启动（接口拒绝、解析或保存失败）时恢复按钮；已发起时等待服务广播
            if (!startRequested) {
                connecting = false
                renderRunning()
            }
        }
    }

    /** 已获得 VPN 权限时直接启动服务，否则先申请权限 */
    fun connectNow() {
        val context = context ?: return
        // Set before any permission prompt, so connect leaves the button waiting even while the
        // prompt is open.
        startRequested = true
        // A null intent from prepare means permission is already granted.
        val request = VpnService.prepare(context)
        if (request != null) {
            vpnPermission.launch(request)
        } else {
            AngVpnService.start(context)
        }
    }

    private fun disconnect() {
        // The service stops immediately; the node id is read before launching, and the backend
        // call's result is ignored.
        AngVpnService.stop(requireContext())
        val nodeId = ApiStorage.nodeId
        viewLifecycleOwner.lifecycleScope.launch {
            ApiService.disconnect(mapOf("id" to nodeId))
        }
    }

    fun decryptConnectData(encrypted: String): NodeListActivity.ConnectNodeData? =
        ProfileManager.decryptConnectData(encrypted)

    fun upsertSingleTrojanNode(data: NodeListActivity.ConnectNodeData): String? =
        ProfileManager.upsertSingleTrojanNode(ApiStorage.nodeName.orEmpty(), data)

    private fun renderRunning() {
        val b = _binding ?: return
        // The button text and image depend only on the isRunning value.
        val running = mainViewModel.isRunning.value == true
        b.btnConnect.text = if (running) "断开连接" else "立即连接"
        b.centerImage.isSelected = running
        b.centerImage.alpha = if (running) 1f else 0.5f
    }

    private fun bindNode() {
        val b = _binding ?: return
        // Fallback labels apply when no node name or delay is stored.
        b.tvNodeName.text = ApiStorage.nodeName?.takeIf { it.isNotBlank() } ?: "选择节点"
        b.tvDelay.text = ApiStorage.nodeDelay?.let { "${it}ms" } ?: "--"
        b.tvFreeTag.visibility = if (ApiStorage.nodeFree == 1) View.VISIBLE else View.GONE
        val url = ApiStorage.nodeFlagUrl
        // The URL is kept in the view's tag so a download for an older URL that finishes late is
        // ignored.
        b.ivFlag.tag = url
        // The default flag shows until a download succeeds, and stays if the URL is blank.
        b.ivFlag.setImageResource(R.drawable.flag_default)
        if (url.isNullOrBlank()) return
        viewLifecycleOwner.lifecycleScope.launch {
            val bmp = withContext(Dispatchers.IO, HomeFragmentLoadFlagBitmapClosure(url))
            // The view may have been destroyed during the download.
            val iv = _binding?.ivFlag ?: return@launch
            if (bmp != null && iv.tag == url) iv.setImageBitmap(bmp)
        }
    }

    private fun bindVip() {
        val b = _binding ?: return
        val level = ApiStorage.getUserVipLevel()
        val (name, icon) = when (level) {
            1 -> "高级会员" to R.drawable.vip
            2 -> "超级会员" to R.drawable.svip
            else -> "普通用户" to R.drawable.user
        }
        b.tvVipName.text = name
        b.ivVipLevel.setImageResource(icon)
        val expiredAt = ApiStorage.getUserExpiredAt()
        // The expiry date shows only for levels above 0 with a positive timestamp in seconds.
        b.tvVipDate.text = if (level > 0 && expiredAt > 0) {
            "有效期至：" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(expiredAt * 1000))
        } else {
            "开通会员，畅享高速节点"
        }
    }

    /** 拉取用户信息，按 MeFragment 的方式存入 ApiStorage 后刷新会员卡片 */
    private fun refreshUserInfo() {
        // viewLifecycleOwner throws when there is no view, so the call is skipped in that case.
        if (_binding == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            val response = ApiService.userInfo()
            // A non-200 code or non-object data leaves stored values untouched.
            val data = response.data?.takeIf { response.code == 200 && it.isJsonObject }?.asJsonObject
                ?: return@launch
            // A field that is missing or null is stored as null.
            ApiStorage.userEmail = data.get("email")?.takeUnless { it.isJsonNull }?.asString
            ApiStorage.setUserBalance(data.get("balance")?.takeUnless { it.isJsonNull }?.asInt)
            ApiStorage.setUserTotalTeam(data.get("total_team")?.takeUnless { it.isJsonNull }?.asInt)
            ApiStorage.setUserVipLevel(data.get("vip_level")?.takeUnless { it.isJsonNull }?.asInt)
            ApiStorage.setUserExpiredAt(data.get("expired_at")?.takeUnless { it.isJsonNull }?.asLong)
            ApiStorage.setUserIdentity(data.get("identity")?.takeUnless { it.isJsonNull }?.asInt)
            ApiStorage.userInviteCode = data.get("invite_code")?.takeUnless { it.isJsonNull }?.asString
            bindVip()
        }
    }

    private fun showNotice() {
        // The stored notice may be plain text or a JSON object with title and content.
        val raw = ApiStorage.systemNotice?.trim().orEmpty()
        if (raw.isEmpty()) {
            binding.noticeMask.visibility = View.GONE
            return
        }
        val json = JsonUtil.parseString(raw)
        // If the text does not parse or has no content, the raw text itself is used;
        // {"title":"A","content":"<p>B</p>"} gives title A and HTML B.
        val content = json?.get("content")?.takeUnless { it.isJsonNull }?.asString ?: raw
        json?.get("title")?.takeUnless { it.isJsonNull }?.asString?.let { binding.tvNoticeTitle.text = it }
        if (content.isBlank()) {
            binding.noticeMask.visibility = View.GONE
            return
        }
        // The content is rendered as HTML with no base URL.
        binding.noticeWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        binding.noticeMask.visibility = View.VISIBLE
    }

    private fun showConnectionTest() {
        // The test needs a selected profile.
        val profile = ProfileManager.selected()
        if (profile == null) {
            showBottomToast("请先连接节点")
            return
        }
        val dialogBinding = DialogConnectTestBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.btnCheckOk.setOnClickListener { dialog.dismiss() }
        // Clears the result views so later updates have nothing to write into once the dialog is
        // closed.
        dialog.setOnDismissListener {
            pbTcp = null
            tvTcpResult = null
        }
        pbTcp = dialogBinding.pbTcp.apply { visibility = View.VISIBLE }
        tvTcpResult = dialogBinding.tvTcpResult.apply { text = "" }
        dialogBinding.pbReal.visibility = View.VISIBLE
        dialogBinding.tvRealResult.text = ""
        dialog.show()

        // The TCP test runs on the IO dispatcher with the profile's server and port, separately
        // from the real-delay test below.
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.IO,
            block = HomeFragmentStartConnectionTestsClosure(profile.server, profile.port, this)
        )
        viewLifecycleOwner.lifecycleScope.launch {
            val delay = withContext(Dispatchers.IO) { measureRealDelay() }
            dialogBinding.pbReal.visibility = View.GONE
            // A result of -1 shows as a failure.
            dialogBinding.tvRealResult.text = if (delay >= 0) "${delay}ms" else "失败"
        }
    }

    /** 到后端 ping 接口的一次完整 HTTP 往返耗时（毫秒），失败返回 -1 */
    private suspend fun measureRealDelay(): Long {
        return try {
            // The clock starts after initBaseUrl, so any probing of candidates is not counted;
            // trimEnd prevents a double slash.
            val url = ApiClient.initBaseUrl().trimEnd('/') + "/api/v1/user/ping"
            val start = System.nanoTime()
            ApiClient.pingClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                response.body?.bytes()
                // Nanoseconds are divided down to milliseconds; 45,000,000 ns gives 45.
                if (response.isSuccessful) (System.nanoTime() - start) / 1_000_000 else -1L
            }
        } catch (e: Exception) {
            -1L
        }
    }

    private fun openExternalUrl(rawUrl: String?, label: String) {
        val url = rawUrl?.trim().orEmpty()
        if (url.isEmpty()) {
            Toast.makeText(requireContext(), "$label 功能待接入", Toast.LENGTH_SHORT).show()
            return
        }
        val targetUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
    }

    fun setTopMargin(view: View, px: Int) {
        // Views without margin params are left unchanged; assigning layoutParams again applies the
        // new margin.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = px
        view.layoutParams = lp
    }

    fun setBottomMargin(view: View, px: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.bottomMargin = px
        view.layoutParams = lp
    }

    fun showBottomToast(message: String) {
        val context = context ?: return
        // Cancelling the previous toast stops messages from queuing.
        activeToast?.cancel()
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        // A 120 dp offset converted to pixels and rounded; at density 3 it is 360 px.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, (120 * resources.displayMetrics.density + 0.5f).toInt())
        toast.show()
        activeToast = toast
    }
}

/*
 * Shows the signed-in user's invite code and a QR code for the invite link, and lets the user copy
 * either one or save a poster image to the gallery. onViewCreated binds views, sets the status-bar
 * inset padding, fills in the data and wires the buttons. The status-bar colour is swapped in
 * onResume or onHiddenChanged and put back in onPause or on hide; the colour it replaced is held
 * in previousStatusBarColor. Saving a poster can go through the storage-permission launcher, then
 * downloads on an IO coroutine and writes the file, with isSavingPoster blocking overlapping runs.
 */
package com.belvetec.ang.ui.fragments

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.belvetec.ang.R
import com.belvetec.ang.network.ApiClient
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.ui.SignActivity
import com.belvetec.ang.util.QRCodeDecoder

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 分享页 Fragment：展示邀请码、二维码卡片，并提供复制与海报保存功能。
 */
class ShareFragment : Fragment() {

    private lateinit var inviteCodeText: TextView
    private lateinit var qrCodeView: ImageView
    private lateinit var copyButton: View
    private lateinit var generateButton: View
    private lateinit var saveButton: View
    private lateinit var signButton: View
    private lateinit var shareContent: View

    /**
     * The layout's own top padding, read once in bindViews, so insets are added to this value and
     * never stack up over repeated inset passes.
     */
    private var basePaddingTop = 0
    /**
     * The colour that was on screen before this page recoloured the bar; it is null when there is
     * nothing to restore.
     */
    private var previousStatusBarColor: Int? = null
    private var inviteCode: String = ""
    private var inviteLink: String = ""
    /**
     * Kept so each new toast cancels the one before it, and only the latest message shows.
     */
    private var activeToast: Toast? = null
    /**
     * Set while a poster download or save is running; cleared on every completed outcome so the
     * button works again.
     */
    private var isSavingPoster = false
    /**
     * Built on first use; the timeouts apply only to poster requests.
     */
    private val posterClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment reaches STARTED. Only pre-Q devices reach it, from onSavePosterClick.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            downloadPosterAndSave()
        } else {
            showBottomToast("没有存储权限")
        }
    }

    /** 加载分享页布局。 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_share, container, false)
    }

    /** 绑定视图并初始化数据与监听。 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        applyWindowInsets()
        bindData()
        setupListeners()
    }

    /** 进入分享页时切换状态栏颜色。 */
    override fun onResume() {
        super.onResume()
        // When fragments are switched with hide/show, a hidden fragment still gets onResume, so it
        // must not recolour the bar; onHiddenChanged handles the moment it is shown.
        if (isHidden) return
        // Capture the current colour before overwriting it so restoreStatusBarColor can put it
        // back.
        previousStatusBarColor = activity?.window?.statusBarColor
        setStatusBarColor(Color.parseColor("#25252A"))
    }

    /** 离开时恢复状态栏颜色。 */
    override fun onPause() {
        super.onPause()
        restoreStatusBarColor()
    }

    /** Fragment 显隐切换时同步状态栏颜色。 */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            restoreStatusBarColor()
        } else {
            previousStatusBarColor = activity?.window?.statusBarColor
            setStatusBarColor(Color.parseColor("#25252A"))
            // Re-read storage on each show so an invite code or URL that changed while hidden is
            // shown.
            bindData()
        }
    }

    /** 绑定视图引用。 */
    private fun bindViews(root: View) {
        shareContent = root.findViewById(R.id.shareContent)
        // Must be read here, before applyWindowInsets installs its listener, since the listener
        // rewrites paddingTop.
        basePaddingTop = shareContent.paddingTop
        inviteCodeText = root.findViewById(R.id.inviteCode)
        qrCodeView = root.findViewById(R.id.qrcodeBox)
        copyButton = root.findViewById(R.id.btnCopy)
        generateButton = root.findViewById(R.id.btnGenerateLink)
        saveButton = root.findViewById(R.id.btnSaveImage)
        signButton = root.findViewById(R.id.btnSign)
    }

    /** 处理状态栏遮挡问题。 */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(shareContent) { view, insets ->
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(
                view.paddingStart,
                basePaddingTop + statusInsets.top,
                view.paddingEnd,
                view.paddingBottom
            )
            // Returned unconsumed so child views still receive the same insets.
            insets
        }
        // Asks for a fresh inset pass so the padding is applied even if insets were dispatched
        // before the listener existed.
        shareContent.requestApplyInsets()
    }

    /** 初始化邀请码、二维码内容。 */
    private fun bindData() {
        inviteCode = ApiStorage.userInviteCode.orEmpty().trim()
        inviteLink = buildInviteLink(ApiStorage.inviteUrl, inviteCode)

        // A blank code shows "-" instead of an empty field.
        inviteCodeText.text = if (inviteCode.isBlank()) "-" else inviteCode
        if (inviteLink.isBlank()) {
            qrCodeView.setImageDrawable(null)
        } else {
            // The QR bitmap is 300dp square, converted to pixels for this screen.
            val qrCode = QRCodeDecoder.createQRCode(inviteLink, dp(300))
            qrCodeView.setImageBitmap(qrCode)
        }
        qrCodeView.contentDescription = "二维码"
    }

    /** 绑定按钮点击事件。 */
    private fun setupListeners() {
        copyButton.setOnClickListener {
            copyToClipboard("invite_code", inviteCode)
        }
        generateButton.setOnClickListener {
            copyToClipboard("invite_link", inviteLink)
        }
        saveButton.setOnClickListener {
            onSavePosterClick()
        }
        signButton.setOnClickListener {
            startActivity(Intent(requireContext(), SignActivity::class.java))
        }
    }

    /** 复制文本到剪贴板。 */
    private fun copyToClipboard(label: String, text: String) {
        if (text.isBlank()) {
            showBottomToast("内容为空")
            return
        }
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        showBottomToast("复制成功")
    }

    /** 像素转换工具。 */
    private fun dp(value: Int): Int {
        val density = resources.displayMetrics.density
        return (value * density + 0.5f).toInt()
    }

    /** 根据配置的邀请地址拼接邀请链接。 */
    private fun buildInviteLink(baseUrl: String?, code: String?): String {
        val trimmedBase = baseUrl?.trim().orEmpty()
        val trimmedCode = code?.trim().orEmpty()
        if (trimmedBase.isEmpty()) return ""
        if (trimmedCode.isEmpty()) return trimmedBase
        val separator = if (trimmedBase.contains("?")) "&" else "?"
        return trimmedBase + separator + "invite_code=" + trimmedCode
    }

    private fun onSavePosterClick() {
        // From Q onward the MediaStore insert needs no storage permission, so only older devices
        // are asked for WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // The launcher callback calls downloadPosterAndSave if the user grants the
                // permission.
                storagePermissionLauncher.launch(permission)
                return
            }
        }
        downloadPosterAndSave()
    }

    private fun downloadPosterAndSave() {
        // Ignores repeated taps while a save is in progress.
        if (isSavingPoster) return
        isSavingPoster = true
        showBottomToast("加载中")
        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val bytes = fetchPosterBytes()
            // A null or empty result covers every download failure from fetchPosterBytes.
            if (bytes == null || bytes.isEmpty()) {
                isSavingPoster = false
                showBottomToast("下载失败")
                return@launch
            }
            val saved = saveImageToGallery(bytes)
            isSavingPoster = false
            if (saved) {
                showBottomToast("保存成功")
            } else {
                showBottomToast("保存失败")
            }
        }
    }

    private suspend fun fetchPosterBytes(): ByteArray? = withContext(Dispatchers.IO) {
        try {
            val baseUrl = ApiClient.initBaseUrl().trimEnd('/')
            val url = "$baseUrl/api/v1/user/poster"
            val request = Request.Builder()
                .url(url)
                .get()
                .apply {
                    // The bearer header is sent only when a non-blank token is stored.
                    ApiStorage.token?.takeIf { it.isNotBlank() }?.let { token ->
                        header("Authorization", "Bearer $token")
                    }
                }
                .build()
            // use closes the response, and its body with it, on every path.
            posterClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use null
                val type = response.header("Content-Type").orEmpty()
                if (!type.startsWith("image/")) return@use null
                response.body?.bytes()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns true once the bytes are written and, on Q+, the MediaStore entry exists. Any
     * exception, including requireContext failing after detach, gives false.
     */
    private suspend fun saveImageToGallery(bytes: ByteArray): Boolean = withContext(Dispatchers.IO) {
        try {
            val resolver = requireContext().contentResolver
            val filename = "poster_${System.currentTimeMillis()}.png"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "v2rayNG"
                    )
                }
                // Scoped-storage path: MediaStore creates the entry under Pictures in a fixed
                // subfolder, and the bytes go to the URI it returns.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@withContext false
                resolver.openOutputStream(uri)?.use { output ->
                    output.write(bytes)
                    output.flush()
                } ?: return@withContext false
                true
            } else {
                // Pre-Q path: write the file directly into the public Pictures subfolder, then
                // register its path so the gallery lists it.
                val picturesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                val targetDir = File(picturesDir, "v2rayNG")
                if (!targetDir.exists() && !targetDir.mkdirs()) {
                    return@withContext false
                }
                val target = File(targetDir, filename)
                FileOutputStream(target).use { output ->
                    output.write(bytes)
                    output.flush()
                }
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.DATA, target.absolutePath)
                }
                // The insert result is ignored; the file is already on disk, so the save counts as
                // a success.
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun showBottomToast(message: String) {
        activeToast?.cancel()
        val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        // Shown near the bottom, raised 80dp from the edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, dp(80))
        toast.show()
        activeToast = toast
    }

    private fun setStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    private fun restoreStatusBarColor() {
        // Setting previousStatusBarColor to null makes a second restore, such as onPause after a
        // hide, do nothing.
        previousStatusBarColor?.let { previous ->
            activity?.window?.statusBarColor = previous
        }
        previousStatusBarColor = null
    }
}

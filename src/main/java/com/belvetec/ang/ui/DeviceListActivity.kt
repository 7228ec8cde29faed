/*
 * Shows the account's devices. It binds an adapter to a shared mutable list, fetches the device
 * list once on the IO dispatcher, then fills the list and refreshes the adapter on the main
 * thread. The adapter also gets this device's Android ID with whitespace removed.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.belvetec.ang.databinding.ActivityDeviceListBinding
import com.belvetec.ang.network.ApiService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListActivity : AppCompatActivity() {

    data class DeviceItem(val deviceId: String, val deviceName: String, val updatedAt: String)

    private lateinit var binding: ActivityDeviceListBinding
    private val items = mutableListOf<DeviceItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets()
        binding.btnBack.setOnClickListener { finish() }
        binding.recyclerDevices.layoutManager = LinearLayoutManager(this)
        binding.recyclerDevices.adapter = DeviceListAdapter(items, getAndroidId())
        fetchDevices()
    }

    private fun applyWindowInsets() {
        // The base padding is captured once, so each insets pass sets base plus status bar height
        // instead of stacking. For example, base 16 and bar 24 give 40 every time.
        val basePaddingTop = binding.deviceContent.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.deviceContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        // Requests an insets dispatch so the listener also runs for the first layout.
        binding.deviceContent.requestApplyInsets()
    }

    private fun fetchDevices() {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ApiService.deviceList(emptyMap()) }
            if (resp.code != 200) {
                Toast.makeText(this@DeviceListActivity, resp.msg ?: "获取设备列表失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // A missing or non-array list adds nothing, but the adapter is still refreshed below.
            val arr = resp.data?.asJsonObject?.get("list")?.takeIf { it.isJsonArray }?.asJsonArray
            arr?.forEach { e ->
                val o = e.asJsonObject
                items.add(
                    DeviceItem(
                        deviceId = o.get("device_id")?.takeUnless { it.isJsonNull }?.asString.orEmpty(),
                        deviceName = o.get("device_name")?.takeUnless { it.isJsonNull }?.asString.orEmpty(),
                        updatedAt = formatTime(o.get("updated_at")?.takeUnless { it.isJsonNull }?.asString.orEmpty())
                    )
                )
            }
            // The adapter holds this same items list, so one full refresh after all the adds is
            // enough to show them.
            binding.recyclerDevices.adapter?.notifyDataSetChanged()
        }
    }

    private fun getAndroidId(): String {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return androidId.replace("\\s".toRegex(), "")
    }

    // updated_at: unix seconds, or a time text already formatted by the server
    private fun formatTime(value: String): String {
        // Non-numeric text passes through unchanged, so "yesterday" stays as it is. Empty text, 0
        // or a negative number shows "-". Positive values are seconds and are multiplied by 1000
        // to get milliseconds.
        val seconds = value.toLongOrNull() ?: return value.ifEmpty { "-" }
        if (seconds <= 0L) return "-"
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(seconds * 1000))
    }
}

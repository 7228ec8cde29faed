/*
 * Runs the daily check-in page. It loads check-in status and rewards, lets the user check in and
 * then reloads the status, and links to the home tabs and the team page. A loading flag and a
 * covering mask stay on during each request, and the flag blocks a second check-in while one is in
 * flight.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.belvetec.ang.databinding.ActivitySignBinding
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignBinding
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets()
        binding.tvSignTip.text = ApiStorage.signTip.orEmpty()
        setupListeners()
        fetchSignList()
    }

    private fun applyWindowInsets() {
        val basePaddingTop = binding.signContent.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.signContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        binding.signContent.requestApplyInsets()
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSign.setOnClickListener { signIn() }
        binding.btnGoBuy.setOnClickListener { openHomeTab("buy") }
        binding.btnGoInvite.setOnClickListener { openHomeTab("share") }
        binding.btnGoTeam.setOnClickListener { startActivity(Intent(this, TeamActivity::class.java)) }
    }

    private fun fetchSignList() {
        setLoading(true)
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ApiService.signList() }
            setLoading(false)
            if (resp.code != 200) {
                showToast(resp.msg ?: "获取签到信息失败")
                return@launch
            }
            // Loading is already off here, so an absent or non-object data field just leaves the
            // previous texts in place.
            val data = resp.data?.asJsonObject ?: return@launch
            // is_sign equal to 1 means signed today. Any other value, or a missing field, counts
            // as not signed, and a missing day count shows 0.
            val signed = data.get("is_sign")?.takeUnless { it.isJsonNull }?.asInt == 1
            val days = data.get("continuous_days")?.takeUnless { it.isJsonNull }?.asInt ?: 0
            // Each list entry becomes one line. Day 3 with reward 10 and is_sign 1 gives
            // "第3天：10（已签）". A missing or non-array list leaves the text empty.
            val rewards = data.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.joinToString("\n") { e ->
                val o = e.asJsonObject
                val mark = if (o.get("is_sign")?.takeUnless { it.isJsonNull }?.asInt == 1) "（已签）" else ""
                "第${o.get("day")?.asString}天：${o.get("reward")?.asString}$mark"
            }.orEmpty()
            binding.tvSignButton.text = if (signed) "今日已签到" else "立即签到"
            binding.tvSignTitle.text = "已连续签到${days}天"
            binding.tvSignContent.text = rewards
        }
    }

    private fun signIn() {
        // Ignores taps while any request is running, including the status fetch.
        if (isLoading) return
        setLoading(true)
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ApiService.signIn() }
            setLoading(false)
            // The server message is shown when present; otherwise the text depends on whether code
            // is 200. The status is fetched again either way.
            showToast(resp.msg ?: if (resp.code == 200) "签到成功" else "签到失败")
            fetchSignList()
        }
    }

    private fun openHomeTab(tab: String) {
        val intent = Intent(this, HomeActivity::class.java).apply {
            putExtra("target_tab", tab)
            // CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity and removes the
            // activities above it. target_tab is delivered to it instead of a new copy being
            // stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
        finish()
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
        binding.signLoadingMask.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

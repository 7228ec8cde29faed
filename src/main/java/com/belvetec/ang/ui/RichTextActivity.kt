/*
 * Shows one server-provided HTML page. The title and a content key come from intent extras, the
 * key is sent in a request on the IO dispatcher, and the returned content field is loaded into the
 * WebView.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.belvetec.ang.databinding.ActivityRichTextBinding
import com.belvetec.ang.network.ApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RichTextActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRichTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRichTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets()
        binding.btnBack.setOnClickListener { finish() }
        // Missing extras become empty text, and an empty key is still sent as it is.
        binding.tvTitle.text = intent.getStringExtra("extra_title").orEmpty()
        fetchContent(intent.getStringExtra("extra_key").orEmpty())
    }

    private fun applyWindowInsets() {
        // Captured once, so the status bar inset is added to the layout's own top padding and not
        // to insets added earlier.
        val basePaddingTop = binding.richTextContent.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.richTextContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        binding.richTextContent.requestApplyInsets()
    }

    private fun fetchContent(key: String) {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ApiService.richText(mapOf("key" to key)) }
            if (resp.code != 200) {
                Toast.makeText(this@RichTextActivity, resp.msg ?: "获取内容失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // Missing or JSON-null content gives an empty page instead of an error.
            val html = resp.data?.asJsonObject?.get("content")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            // The content is loaded as UTF-8 HTML, with no base URL and no history URL.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }
}

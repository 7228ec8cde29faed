/*
 * Shows the members the user has invited as a paged list, along with a total count. Each page is
 * requested from ApiService.teamList by page number, and successful rows are appended to items,
 * the same list the adapter reads. pageNo, isLoading and loadingCompleted are shared by the scroll
 * listener and fetchTeamList, both on the main thread, so at most one page request runs at a time.
 * A page shorter than 20 rows ends loading for the life of the activity.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvetec.ang.R
import com.belvetec.ang.databinding.ActivityTeamBinding
import com.belvetec.ang.databinding.ItemTeamMemberBinding
import com.belvetec.ang.network.ApiService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamActivity : AppCompatActivity() {

    /**
     * createdAt is in seconds, as formatTimestamp scales it by 1000. vipLevel 1 and 2 select the
     * VIP and SVIP icons; any other value gets the plain user icon.
     */
    private data class TeamMember(val email: String, val createdAt: Long, val vipLevel: Int)

    /**
     * The adapter holds the activity's own mutable list, so appended rows appear once the insert
     * is notified.
     */
    private class TeamAdapter(private val items: List<TeamMember>) : RecyclerView.Adapter<TeamAdapter.Vh>() {

        class Vh(val binding: ItemTeamMemberBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh =
            Vh(ItemTeamMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Vh, position: Int) {
            val item = items[position]
            holder.binding.tvEmail.text = item.email
            holder.binding.tvRegisterTime.text = "注册时间：" + formatTimestamp(item.createdAt)
            holder.binding.ivVip.setImageResource(
                when (item.vipLevel) {
                    1 -> R.drawable.vip
                    2 -> R.drawable.svip
                    else -> R.drawable.user
                }
            )
        }

        override fun getItemCount(): Int = items.size

        private fun formatTimestamp(seconds: Long): String {
            // Zero or negative means no time is known and shows a dash; otherwise seconds are
            // turned into the milliseconds Date expects and formatted with the default locale.
            if (seconds <= 0L) return "-"
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(seconds * 1000))
        }
    }

    private lateinit var binding: ActivityTeamBinding
    private val items = mutableListOf<TeamMember>()
    private val adapter = TeamAdapter(items)

    /**
     * One-based number of the page most recently requested.
     */
    private var pageNo = 1
    private var isLoading = false
    /**
     * Once set, nothing in this activity clears it, so no further pages are requested.
     */
    private var loadingCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets()
        binding.btnBack.setOnClickListener { finish() }
        setupList()
        fetchTeamList()
    }

    private fun applyWindowInsets() {
        // The layout's own padding is captured once, so repeated inset passes add the status-bar
        // height to it instead of stacking.
        val basePaddingTop = binding.teamContent.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.teamContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        // Requesting an inset pass makes the listener run even if insets were already dispatched.
        binding.teamContent.requestApplyInsets()
    }

    private fun setupList() {
        binding.teamList.layoutManager = LinearLayoutManager(this)
        binding.teamList.adapter = adapter
        // 滚动到底部附近时加载下一页
        binding.teamList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Loading triggers only on a downward scroll when the last visible row is among
                // the last three; with 20 rows, position 17 or higher triggers it.
                if (dy > 0 && !isLoading && !loadingCompleted &&
                    layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 3
                ) {
                    // The page advances before the fetch; the failure branch steps it back.
                    pageNo++
                    fetchTeamList()
                }
            }
        })
    }

    private fun fetchTeamList() {
        // Skips the call while a request is running or after the last page.
        if (isLoading || loadingCompleted) return
        isLoading = true
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ApiService.teamList(mapOf("pageNo" to pageNo)) }
            if (resp.code == 200) {
                val data = resp.data?.asJsonObject
                // A missing or null total shows 0.
                binding.tvInvitees.text = (data?.get("total")?.takeUnless { it.isJsonNull }?.asInt ?: 0).toString()
                // A missing list gives no rows; a row missing a field gets an empty email, time 0
                // or level 0.
                val list = data?.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.map { e ->
                    val o = e.asJsonObject
                    TeamMember(
                        email = o.get("email")?.takeUnless { it.isJsonNull }?.asString.orEmpty(),
                        createdAt = o.get("created_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L,
                        vipLevel = o.get("vip_level")?.takeUnless { it.isJsonNull }?.asInt ?: 0
                    )
                }.orEmpty()
                val oldSize = items.size
                items.addAll(list)
                // Only the new range is notified; for example, 20 existing rows plus 20 new ones
                // inserts at 20 with count 20.
                adapter.notifyItemRangeInserted(oldSize, list.size)
                // 返回少于20条，说明已加载完全部
                if (list.size < 20) loadingCompleted = true
                // The empty message shows only after loading has finished with no members at all.
                binding.emptyText.visibility = if (loadingCompleted && items.isEmpty()) View.VISIBLE else View.GONE
            } else {
                // If page 3 fails, pageNo returns to 2, so the next qualifying scroll asks for 3
                // again; page 1 stays 1.
                if (pageNo > 1) pageNo-- // 本页失败，下次滚动重新请求该页
                Toast.makeText(this@TeamActivity, resp.msg ?: "获取团队列表失败", Toast.LENGTH_SHORT).show()
            }
            // Cleared on both success and failure so the next scroll can load.
            isLoading = false
        }
    }
}

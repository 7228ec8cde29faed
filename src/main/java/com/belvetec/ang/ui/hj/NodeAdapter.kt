/*
 * Binds a list of nodes to cards showing name, delay, flag, a free tag and a selection ring. The
 * theme colour is green when the tab is 0 and gold for any other tab value. Flags load
 * asynchronously into a process-wide cache. Each load is tagged with its URL so that a recycled
 * card never shows a stale image. All downloads run in one adapter-owned scope that is cancelled
 * on detach.
 */
package com.belvetec.ang.ui.hj

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.R
import com.belvetec.ang.databinding.ItemNodeBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NodeAdapter(
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<NodeAdapter.VH>() {

    /**
     * Replaced wholesale by submit.
     */
    private var items: List<NodeItem> = emptyList()
    /**
     * Not reset by submit, so a new list keeps the old selected position.
     */
    private var currentIndex: Int = 0
    private var vipTab: Int = 0
    /**
     * The SupervisorJob keeps one failed flag load from cancelling the others, and work resumes on
     * Main so results can touch views.
     */
    private val imageScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun submit(list: List<NodeItem>, tab: Int) {
        items = list
        vipTab = tab
        notifyDataSetChanged()
    }

    /**
     * Redraws only the old and new rows, and skips any index outside the current list. For
     * example, going from 2 to 5 in a 4-item list refreshes just row 2.
     */
    fun setCurrent(pos: Int) {
        val old = currentIndex
        currentIndex = pos
        if (old in items.indices) notifyItemChanged(old)
        if (pos in items.indices) notifyItemChanged(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNodeBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], position == currentIndex, vipTab, onClick, imageScope)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops any flag downloads still pending for this adapter.
        imageScope.cancel()
    }

    class VH(private val b: ItemNodeBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: NodeItem, selected: Boolean, vipTab: Int, onClick: (Int) -> Unit, scope: CoroutineScope) {
            val greenColor = Color.parseColor("#38D1B7")   // 免费用户绿色
            val goldColor = Color.parseColor("#DCB350")    // VIP用户金色
            val currentThemeColor = if (vipTab == 0) greenColor else goldColor

            val strokeUnselected = Color.parseColor("#222733")   // 未选中边框
            val strokeChecked = currentThemeColor                 // 选中边框：随VIP切换为绿/金
            val ringGray = Color.parseColor("#939393")           // 灰色圈默认

            b.tvName.text = item.name
            b.tvDelay.text = "${item.delayMs}ms"
            b.tvDelay.setTextColor(currentThemeColor)

            // 加载国旗（带缓存）
            loadFlag(item.flagUrl, scope)

            // 小绿点：纯圆，跟主题色
            b.vDot.background = circleDrawable(currentThemeColor)

            // 选中/边框：选中卡片边框用主题色；未选中用深色
            b.card.setStrokeColor(if (selected) strokeChecked else strokeUnselected)

            // 右侧圈圈：未选 -> 灰色空心；选中 -> 外圈主题色空心 + 内圈填充主题色
            b.selOuter.background = ringDrawable(if (selected) currentThemeColor else ringGray)
            b.selInner.visibility = if (selected) View.VISIBLE else View.GONE
            if (selected) {
                b.selInner.background = circleDrawable(currentThemeColor)
            }

            // Free 标签：右上、左下圆角
            if (item.free) {
                b.tvFree.visibility = View.VISIBLE
                // 这里按页签取色：免费用绿，VIP 用金
                val freeTagColor = if (vipTab == 0) Color.parseColor("#50DEC6") else goldColor
                b.tvFree.background = freeTagDrawable(freeTagColor)
            } else {
                b.tvFree.visibility = View.GONE
            }

            // The position is read when the click happens, not when the card is bound, so it
            // follows later inserts and moves.
            b.root.setOnClickListener { onClick(bindingAdapterPosition) }
        }

        // ---------- 工具方法 ----------
        private fun circleDrawable(color: Int): GradientDrawable =
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }

        private fun ringDrawable(strokeColor: Int): GradientDrawable =
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.TRANSPARENT)
                // Converts a 1 dp stroke to pixels. With a density of 2.75, that is 2.75 rounded
                // to 3 px.
                setStroke(dpI(1f), strokeColor)
            }

        private fun freeTagDrawable(bg: Int): GradientDrawable =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bg)
                // There are eight values, as x/y radius pairs for each corner in the order
                // top-left, top-right, bottom-right, bottom-left.
                cornerRadii = floatArrayOf(
                    0f, 0f, // top-left
                    dpF(16f), dpF(16f), // top-right
                    0f, 0f, // bottom-right
                    dpF(16f), dpF(16f) // bottom-left
                )
            }

        private fun dpI(v: Float) = (v * b.root.resources.displayMetrics.density).roundToInt()
        private fun dpF(v: Float) = v * b.root.resources.displayMetrics.density

        // ---------- 图片加载（带缓存） ----------
        private fun loadFlag(url: String?, scope: CoroutineScope) {
            // The URL is recorded before any early return, so a download started by an earlier
            // bind sees the mismatch and drops its result.
            b.ivFlag.tag = url
            if (url.isNullOrBlank()) {
                b.ivFlag.setImageResource(R.drawable.flag_default)
                return
            }

            // A cache hit sets the image at once with no network call.
            flagCache.get(url)?.let {
                b.ivFlag.setImageBitmap(it)
                return
            }

            // Shows the placeholder while loading. If the fetch returns null, nothing is cached
            // and the next bind tries again.
            b.ivFlag.setImageResource(R.drawable.flag_default)
            scope.launch {
                val bmp = withContext(Dispatchers.IO) { fetchBitmap(url) }
                if (bmp != null) {
                    flagCache.put(url, bmp)
                    // Skips the image if this holder has been rebound to another URL while the
                    // download ran.
                    if (b.ivFlag.tag == url) {
                        b.ivFlag.setImageBitmap(bmp)
                    }
                }
            }
        }

        private fun fetchBitmap(url: String): Bitmap? {
            // Any exception becomes null, including a malformed URL, a timeout, or a connection
            // that is not HTTP.
            return runCatching {
                val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                    // Each limit is in milliseconds, so connect and read each wait up to 5 s.
                    connectTimeout = 5000
                    readTimeout = 5000
                    doInput = true
                }
                try {
                    // decodeStream also yields null when the bytes are not a decodable image.
                    conn.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    conn.disconnect()
                }
            }.getOrNull()
        }
    }

    companion object {
        /**
         * This cache is shared by every holder and adapter instance. It holds up to 50 bitmaps,
         * evicting the least recently used first.
         */
        private val flagCache = LruCache<String, Bitmap>(50)
    }
}

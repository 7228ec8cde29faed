/*
 * Shows frequently asked questions that expand and collapse. Questions are fetched once on the IO
 * dispatcher and appended to a list the adapter shares. Each row's open state is kept on its item,
 * not on the view.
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

import com.belvetec.ang.databinding.ActivityQuestionBinding
import com.belvetec.ang.databinding.ItemQuestionBinding
import com.belvetec.ang.network.ApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionActivity : AppCompatActivity() {

    /**
     * Because expanded lives on the item, recycled rows redraw with the right state when they are
     * rebound.
     */
    private class QuestionItem(val title: String, val content: String, var expanded: Boolean = false)

    private class QuestionAdapter(private val items: List<QuestionItem>) :
        RecyclerView.Adapter<QuestionAdapter.Vh>() {

        class Vh(val binding: ItemQuestionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh =
            Vh(ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Vh, position: Int) {
            val item = items[position]
            holder.binding.tvTitle.text = item.title
            holder.binding.tvContent.text = item.content
            /**
             * Every bind sets both visibility and arrow angle from expanded, since a recycled
             * holder may still show another item's state.
             */
            holder.binding.contentBox.visibility = if (item.expanded) View.VISIBLE else View.GONE
            holder.binding.ivArrow.rotation = if (item.expanded) 180f else 0f
            /**
             * The listener is replaced on every bind, so it always toggles the item currently
             * bound to this holder.
             */
            holder.binding.titleItem.setOnClickListener {
                item.expanded = !item.expanded
                // bindingAdapterPosition is read at click time, so the refreshed row is where the
                // holder sits now, not where it was first bound. notifyItemChanged then rebinds it
                // with the toggled state.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private lateinit var binding: ActivityQuestionBinding
    private val items = mutableListOf<QuestionItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets()
        binding.btnBack.setOnClickListener { finish() }
        binding.recyclerQuestions.layoutManager = LinearLayoutManager(this)
        binding.recyclerQuestions.adapter = QuestionAdapter(items)
        fetchQuestions()
    }

    private fun applyWindowInsets() {
        // Each pass resets the top padding to its original value plus the status bar height, so
        // repeated passes do not stack.
        val basePaddingTop = binding.questionContent.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.questionContent) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + top, v.paddingEnd, v.paddingBottom)
            insets
        }
        binding.questionContent.requestApplyInsets()
    }

    private fun fetchQuestions() {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ApiService.questionList() }
            if (resp.code != 200) {
                Toast.makeText(this@QuestionActivity, resp.msg ?: "获取常见问题失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // A missing list, or one that is not an array, leaves the questions empty. Missing
            // titles or contents become empty text.
            val arr = resp.data?.asJsonObject?.get("list")?.takeIf { it.isJsonArray }?.asJsonArray
            arr?.forEach { e ->
                val o = e.asJsonObject
                items.add(
                    QuestionItem(
                        title = o.get("title")?.takeUnless { it.isJsonNull }?.asString.orEmpty(),
                        content = o.get("content")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                    )
                )
            }
            binding.recyclerQuestions.adapter?.notifyDataSetChanged()
        }
    }
}

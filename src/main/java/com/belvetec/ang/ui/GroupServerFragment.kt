/*
 * Lists the stored profiles of one group, chosen by the group id in the fragment arguments. The
 * list is read once when the view is created and is not refreshed afterwards.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvetec.ang.databinding.FragmentGroupServerBinding
import com.belvetec.ang.handler.ProfileManager

class GroupServerFragment : Fragment() {

    private class ProfileAdapter(private val items: List<ProfileManager.Profile>) :
        RecyclerView.Adapter<ProfileAdapter.Vh>() {

        class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val text1: TextView = itemView.findViewById(android.R.id.text1)
            val text2: TextView = itemView.findViewById(android.R.id.text2)
        }

        /**
         * Uses the platform two-line row layout; the holder looks up its text1 and text2 views
         * once.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh = Vh(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Vh, position: Int) {
            val item = items[position]
            holder.text1.text = item.remarks
            // The second line joins host and port, so server "vpn-a" with port 443 shows
            // "vpn-a:443".
            holder.text2.text = "${item.server}:${item.port}"
        }

        override fun getItemCount(): Int = items.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGroupServerBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // requireArguments() throws if the fragment was created without any arguments. A missing
        // id becomes an empty group id.
        binding.recyclerView.adapter = ProfileAdapter(ProfileManager.profiles(requireArguments().getString(ARG_GROUP_ID).orEmpty()))
        return binding.root
    }

    companion object {
        private const val ARG_GROUP_ID = "group_id"

        /**
         * Stores the id under ARG_GROUP_ID, which onCreateView reads back.
         */
        fun newInstance(id: String): GroupServerFragment =
            GroupServerFragment().apply { arguments = bundleOf(ARG_GROUP_ID to id) }
    }
}

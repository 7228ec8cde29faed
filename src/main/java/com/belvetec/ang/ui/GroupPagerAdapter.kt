/*
 * Pages one GroupServerFragment per group, using the hashCode of the group id as the item id so
 * fragments can be matched to groups after update replaces the list.
 */
package com.belvetec.ang.ui

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belvetec.ang.dto.GroupMapItem

class GroupPagerAdapter(
    activity: FragmentActivity,
    var groups: List<GroupMapItem>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = groups.size

    override fun createFragment(position: Int): GroupServerFragment {
        return GroupServerFragment.newInstance(groups[position].id)
    }

    override fun getItemId(position: Int): Long {
        return groups[position].id.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return groups.any { it.id.hashCode().toLong() == itemId }
    }

    fun update(groups: List<GroupMapItem>) {
        this.groups = groups
        // Rebinds every page, and containsItem decides which existing fragments still belong to a
        // group in the new list.
        notifyDataSetChanged()
    }
}

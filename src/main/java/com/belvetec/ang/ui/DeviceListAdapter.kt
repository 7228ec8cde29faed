/*
 * Shows a fixed list of device entries in a RecyclerView, inflating one item_device row per entry
 * and filling in its name, its last-used time and a label that depends on whether the entry's id
 * matches the id passed in for this device.
 */
package com.belvetec.ang.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvetec.ang.R

class DeviceListAdapter(
    private val items: List<DeviceListActivity.DeviceItem>,
    private val localDeviceId: String
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = items[position]
        holder.tvDeviceName.text = item.deviceName
        holder.tvLastUsed.text = "最后使用时间：${item.updatedAt}"
        // Plain string equality against localDeviceId picks the first label; every entry with a
        // different id gets the second one.
        holder.tvLocal.text = if (item.deviceId == localDeviceId) "本机" else "其他设备"
    }

    override fun getItemCount(): Int = items.size

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder, so rebinding a recycled row only sets text.
         */
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)
        val tvLastUsed: TextView = itemView.findViewById(R.id.tvLastUsed)
        val tvLocal: TextView = itemView.findViewById(R.id.tvLocal)
    }
}

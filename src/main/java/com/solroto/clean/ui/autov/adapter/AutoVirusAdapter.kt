/*
 * Binds each AutoVirusBean to a row that shows its time as zero-padded hours and minutes and a
 * switch set from its flag. A flip is only reported to the listener with the row's position and
 * new state. The adapter never writes that state back into the bean, so the listener owns the
 * update.
 */
package com.solroto.clean.ui.autov.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.opip.tool.R
import com.solroto.clean.ui.autov.model.AutoVirusBean
import m6.SwitchListener

/**
 * Rows of the auto virus-scan times: "HH:mm" and a switch that reports to the listener.
 */
class AutoVirusAdapter(
    private val items: ArrayList<AutoVirusBean>,
    private val context: Context,
    private val listener: SwitchListener
) : RecyclerView.Adapter<AutoVirusAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTime: TextView = view.findViewById<TextView>(R.id.tv_time)
        val switchView: Switch = view.findViewById<Switch>(R.id.switch_auto_virus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_virus, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Both fields are padded to two digits: hour 7 and minute 5 give "07:05".
        holder.tvTime.text = String.format("%02d:%02d", item.hour, item.minute)
        // The listener is set after the state, so a rebind does not report a change.
        holder.switchView.setOnCheckedChangeListener(null)
        holder.switchView.isChecked = item.switch
        // The position is read when the switch flips, not when the row is bound, so a row that has
        // moved since binding reports its current place.
        holder.switchView.setOnCheckedChangeListener { _, isChecked ->
            listener.onSwitchChanged(holder.adapterPosition, isChecked)
        }
    }

    override fun getItemCount(): Int = items.size
}

package com.fensalio.blackbox.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.ui.data.models.ObjStoppageReport

/**
 * One vehicle's stoppages, each on a plain two-line row: where, then from when to when and how long.
 */
class StoppageReportDetailAdapter(val listData: List<ObjStoppageReport>) :
    RecyclerView.Adapter<StoppageReportDetailAdapter.MyHolder>() {

    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(listData: List<ObjStoppageReport>) {
            val item = listData[adapterPosition]
            itemView.findViewById<TextView>(android.R.id.text1).text = item.location
            // The second line joins start, end and duration as given, in the form "start - end
            // (duration)".
            itemView.findViewById<TextView>(android.R.id.text2).text =
                item.startTime + " - " + item.endTime + " (" + item.duration + ")"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // The platform two-line row, whose text views are android.R.id.text1 and text2.
        return MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}

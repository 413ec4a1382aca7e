/*
 * Supplies vehicle-name rows for the harsh braking chart screen, one per HarshBreakData entry. The
 * adapter inflates harsh_break_chart_adapter and hands the full listData to the holder. The holder
 * sets only the name of the entry at its adapterPosition.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.HarshBreakChartAdapterBinding
import com.fensalio.blackbox.ui.data.models.HarshBreakData

class HarshBreakChartAdapter(val context: Context, val listData: MutableList<HarshBreakData>): RecyclerView.Adapter<HarshBreakChartAdapter.MyHolder>() {
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(context: Context, listData: MutableList<HarshBreakData>){
            val binding = HarshBreakChartAdapterBinding.bind(itemView)
            // The entry is looked up by adapterPosition rather than by the position argument of
            // onBindViewHolder, and both agree during a normal bind.
            binding.tvName.text = listData[adapterPosition].vehicleName
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.harsh_break_chart_adapter, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}

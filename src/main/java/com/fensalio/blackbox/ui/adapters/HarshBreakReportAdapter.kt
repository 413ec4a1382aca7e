/*
 * Lists each vehicle's harsh braking count for the report screen, one row per HarshBreakData
 * entry. The adapter inflates harsh_break_adapter, and the holder binds the count and vehicle name
 * of the entry at its adapterPosition.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.HarshBreakAdapterBinding
import com.fensalio.blackbox.ui.data.models.HarshBreakData

class HarshBreakReportAdapter(val context: Context,val listData:MutableList<HarshBreakData>): RecyclerView.Adapter<HarshBreakReportAdapter.MyHolder>() {
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(context: Context, listData: MutableList<HarshBreakData>){
            val binding = HarshBreakAdapterBinding.bind(itemView)
            // The count is converted to text first, because an Int given to setText would be
            // looked up as a string resource id.
            binding.tvCount.text = listData[adapterPosition].count.toString()
            binding.tvVehicleName.text = listData[adapterPosition].vehicleName
            if(listData[adapterPosition].count == 0){
                binding.tvViewOnMap.visibility = View.GONE
            }else{
                binding.tvViewOnMap.visibility = View.GONE
                binding.tvViewOnMap.setOnClickListener {

                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.harsh_break_adapter, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, listData)
    }

    /**
     * Row count follows listData, so the owner must notify the adapter after changing that list.
     */
    override fun getItemCount(): Int {
        return listData.size
    }
}

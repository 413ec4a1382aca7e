/*
 * Supplies vehicle-name rows for the harsh acceleration chart screen, one row per
 * HarshAccelerationData entry in listData. onCreateViewHolder inflates harsh_acc_chart_adapter,
 * and onBindViewHolder passes the whole list to the holder. The holder picks its entry by
 * adapterPosition and sets only the name.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.HarshAccChartAdapterBinding
import com.fensalio.blackbox.ui.data.models.HarshAccelerationData

class HarshAccelerationChartAdapter(
    val context: Context,
    val listData: MutableList<HarshAccelerationData>,
): RecyclerView.Adapter<HarshAccelerationChartAdapter.MyHolder>() {
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(context: Context, listData: MutableList<HarshAccelerationData>){
            val binding = HarshAccChartAdapterBinding.bind(itemView)
            binding.tvName.text = listData[adapterPosition].vehicleName
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.harsh_acc_chart_adapter, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, listData)
    }

    /**
     * Row count follows listData directly, so changes to that list show only after the owner
     * notifies the adapter.
     */
    override fun getItemCount(): Int {
        return listData.size
    }
}

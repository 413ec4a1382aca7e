/*
 * Lists each vehicle's name with its harsh acceleration event count for the report screen, one row
 * per HarshAccelerationData entry. The adapter inflates harsh_acc_report_adapter, and on each bind
 * the holder reads its entry from the shared listData by adapterPosition.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.HarshAccReportAdapterBinding
import com.fensalio.blackbox.ui.data.models.HarshAccelerationData

class HarshAccelerationReportAdapter(
    val context: Context,
    val listData: MutableList<HarshAccelerationData>,
): RecyclerView.Adapter<HarshAccelerationReportAdapter.MyHolder>() {
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(context: Context, listData: MutableList<HarshAccelerationData>){
            val binding = HarshAccReportAdapterBinding.bind(itemView)
            // The numeric count is turned into a string before it is set, since an Int passed to
            // setText would be taken as a string resource id.
            binding.tvCount.text = listData[adapterPosition].count.toString()
            binding.tvVehicleName.text = listData[adapterPosition].vehicleName

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.harsh_acc_report_adapter, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}

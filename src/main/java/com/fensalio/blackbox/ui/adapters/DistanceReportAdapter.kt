package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.DistanceReportAdapterBinding
import com.fensalio.blackbox.ui.data.models.DistanceReportItemData

/**
 * Rows of the distance report: each vehicle's kilometres over the range from startDate to endDate.
 */
class DistanceReportAdapter(
    val context: Context,
    val listData: ArrayList<DistanceReportItemData>,
    val startDate: String,
    val endDate: String
) : RecyclerView.Adapter<DistanceReportAdapter.MyHolder>() {

    /**
     * The holder picks its row from adapterPosition, so bind only works once RecyclerView has
     * placed the holder, as onBindViewHolder ensures.
     */
    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(listData: List<DistanceReportItemData>, startDate: String, endDate: String) {
            val binding = DistanceReportAdapterBinding.bind(itemView)
            binding.tvVehicleName.text = listData[adapterPosition].vehicleName
            // The distance is printed as it comes with the unit added, e.g. 12.5 reads "12.5
            // Km(s)".
            binding.tvDistance.text = listData[adapterPosition].distance.toString() + " Km(s)"
            // Every row shows the same range, the one the adapter was built with.
            binding.tvDate.text = "$startDate to $endDate"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.distance_report_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The whole list is passed; the holder chooses its own row.
        holder.bind(listData, startDate, endDate)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}

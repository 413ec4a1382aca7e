package com.fensalio.blackbox.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.StoppageReportAdapterBinding
import com.fensalio.blackbox.ui.data.models.StoppageReportRow

/**
 * Rows of the stoppage report, one per vehicle; a tap hands the row's position to the screen,
 * which opens the vehicle's stoppages.
 */
class StoppageReportAdapter(
    val listener: VehicleDetailsUpdate,
    val listData: ArrayList<StoppageReportRow>
) : RecyclerView.Adapter<StoppageReportAdapter.MyHolder>() {

    /**
     * The screen implements this and gets the index into listData of the tapped row.
     */
    interface VehicleDetailsUpdate {
        fun onVehicleSelection(position: Int)
    }

    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(listener: VehicleDetailsUpdate, listData: List<StoppageReportRow>) {
            val binding = StoppageReportAdapterBinding.bind(itemView)
            val item = listData[adapterPosition]
            binding.tvVehicleNumber.text = item.vehicleName
            // The count is the size of objStoppageReport, e.g. four stoppages read "Stops: 4".
            binding.tvStopCount.text = "Stops: " + item.objStoppageReport.size
            binding.tvStopTime.text = "Stopped for " + item.totalStopTime
            // The whole row is the tap target; the position is read at tap time so it follows
            // moved rows.
            itemView.setOnClickListener { listener.onVehicleSelection(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.stoppage_report_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The whole list is passed; the holder chooses its row.
        holder.bind(listener, listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}

package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.OverspeedAdapterBinding
import com.fensalio.blackbox.ui.data.models.Overspeed

/**
 * Rows of the overspeed report, one per vehicle; "View Details" hands the row's position to the
 * screen, which opens the vehicle's events.
 */
class OverspeedAdapter(
    val context: Context,
    val listener: OverSpeedDetails,
    val listData: ArrayList<Overspeed>
) : RecyclerView.Adapter<OverspeedAdapter.MyHolder>() {

    /**
     * The screen implements this and gets the index into listData of the row whose details were
     * tapped.
     */
    interface OverSpeedDetails {
        fun onVehicleSelection(position: Int)
    }

    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(listener: OverSpeedDetails, listData: List<Overspeed>) {
            val binding = OverspeedAdapterBinding.bind(itemView)
            val item = listData[adapterPosition]
            binding.tvVehNum.text = item.vehname
            // The count is the number of events in overSpeedData, e.g. three events read
            // "Overspeed: 3 time(s)".
            binding.tvOverspeedCount.text = "Overspeed: " + item.overSpeedData.size + " time(s)"
            binding.tvMaxSpeed.text = "Max speed: " + item.maxSpeed + " km/h"
            binding.tvDuration.text = "Duration: " + item.duration
            binding.tvoverseedLimit.text = "Speed limit: " + item.speedLimit + " km/h"
            // adapterPosition is read at tap time, so the index stays right after the list shifts.
            binding.tvDetails.setOnClickListener { listener.onVehicleSelection(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.overspeed_adapter, parent, false)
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

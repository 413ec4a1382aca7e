/*
 * Lists CAN working-hour totals for each vehicle, showing the vehicle name, initial reading, final
 * reading and duration. Each number gets a " hours" suffix. The adapter is built with a
 * WorkingIgnitionDetails callback and the row list, and both are handed to each holder's bind.
 */
package com.fensalio.blackbox.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.CanWorkingHourBinding
import com.fensalio.blackbox.ui.data.models.AADataCanWorkHour

/**
 * The callback comes before the list in the constructor, the reverse of the other adapters here.
 */
class CanWorkingHourAdapter(private val vehicleSelection:WorkingIgnitionDetails,val list:List<AADataCanWorkHour>):RecyclerView.Adapter<CanWorkingHourAdapter.ViewHolder>() {

    interface WorkingIgnitionDetails{

        /**
         * Receives the position of a vehicle row.
         */
        fun onVehicleSelection(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.can_working_hour,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(vehicleSelection,list)

    }

    override fun getItemCount(): Int {
      // One row per list entry; an empty list shows nothing.
      return list.size
    }

    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        fun bind(vehicleSelection: WorkingIgnitionDetails, list: List<AADataCanWorkHour>) {
            val binding=CanWorkingHourBinding.bind(itemView)

            binding.tvVehicleName.text=list[adapterPosition].vehicleName
            // A reading of 1520.4 shows as "1520.4 hours"; final reading and duration use the same
            // suffix.
            binding.tvOnTime.text = "${list[adapterPosition].initialReading} hours"
            binding.tvOffTime.text = "${list[adapterPosition].finalReading} hours"
            binding.tvDuration.text = "${list[adapterPosition].duration} hours"
        }


    }
}

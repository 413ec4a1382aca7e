/*
 * Lists CAN working-hour detail rows, one per list entry, showing the on reading, off reading and
 * duration. The adapter has no callback and only reads from the list it was given.
 */
package com.fensalio.blackbox.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.CanWorkHourDetailsBinding
import com.fensalio.blackbox.ui.data.models.CanWorkingHourDetail

class CanWorkinhHourDetailAdapter(val list:List<CanWorkingHourDetail>):RecyclerView.Adapter<CanWorkinhHourDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.can_work_hour_details,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       holder.bind(list)
    }

    override fun getItemCount(): Int {
      // An empty list shows no rows.
      return list.size

    }

    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        fun bind(list: List<CanWorkingHourDetail>) {
            val binding:CanWorkHourDetailsBinding=CanWorkHourDetailsBinding.bind(itemView)

            // The on and off readings get an " H" suffix: 812 shows as "812 H".
            binding.tvOnTime.text="${list[adapterPosition].initialReading} H"
            binding.tvOffTime.text="${list[adapterPosition].finalReading} H"
            // Duration is assigned as it is, with no unit appended, unlike the two readings above.
            binding.tvDuration.text=list[adapterPosition].duration


        }

    }
}

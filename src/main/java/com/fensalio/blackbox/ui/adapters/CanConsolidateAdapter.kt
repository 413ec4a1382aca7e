/*
 * Shows rows of a consolidated CAN report: vehicle name, total distance in Km, fuel consumed in L,
 * mileage in Km/L and an optional remarks line. Two icons per row hand the row position to the
 * onClick callback: the graph icon calls click and the details icon calls clickForDayWiseReport.
 * The caller then looks up the row in its own copy of the list.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.CanConsolidateReportBinding
import com.fensalio.blackbox.ui.data.models.CanConsolidateReportRow

class CanConsolidateAdapter(val context: Context,val list:List<CanConsolidateReportRow>,val onclick:onClick):RecyclerView.Adapter<CanConsolidateAdapter.MyHolder>() {
  interface onClick{
      fun click(position:Int)
      fun clickForDayWiseReport(position: Int)
  }

    class MyHolder(view: View):RecyclerView.ViewHolder(view) {
        fun bind(context: Context, list: List<CanConsolidateReportRow>, onclick: onClick) {
            val binding = CanConsolidateReportBinding.bind(itemView)
            binding.tvVehicleName.text = list[adapterPosition].vehicleName
            // Each value is placed in a template with its unit text appended: a totalDistance of
            // 120.5 shows as "120.5 Km".
            binding.tvTotalDistance.text = "${list[adapterPosition].totalDistance} Km"
            binding.tvTotalFuelConsumed.text = "${list[adapterPosition].totalFuelConsumed} L"
            binding.tvmileage.text = "${list[adapterPosition].milage} Km/L"

            // Remarks show only when they are non-null and non-empty; otherwise the view is GONE,
            // so no blank space is left.
            if(list[adapterPosition].canRemarks!=null && list[adapterPosition].canRemarks!!.isNotEmpty()) {
                binding.text.text = list[adapterPosition].canRemarks
                binding.text.visibility=View.VISIBLE
            }else{
                // Both branches set visibility because holders are recycled: a row that showed
                // remarks must be hidden again when rebound to a row without any.
                binding.text.visibility=View.GONE
            }

            // Both clicks pass the position read at click time, not at bind time.
            binding.ivGraph.setOnClickListener {
                onclick.click(adapterPosition)
            }
            binding.ivDetails.setOnClickListener {
                onclick.clickForDayWiseReport(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.can_consolidate_report,parent,false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context,list,onclick)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Shows one DailyReport per row: vehicle name, max speed, distance, over-stoppage and
 * over-speeding counts, and start and end locations. bind picks its item by adapterPosition from
 * the list that onBindViewHolder passes in, and shows the location_not_available string in place
 * of a missing location.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.DailyreportAdapterBinding
import com.fensalio.blackbox.model.DailyReport

import java.util.Locale

class DailyReportAdapter(val context: Context,val list:List<DailyReport>) :  RecyclerView.Adapter<DailyReportAdapter.MyHolder>(){
    class MyHolder(v: View):RecyclerView.ViewHolder(v)
    {
        fun bind(context: Context,list:List<DailyReport>)
        {
            val binding=DailyreportAdapterBinding.bind(itemView)
            binding.tvVehicleName.setText(list.get(adapterPosition).vehicleName)
            binding.tvSpeed.setText(list.get(adapterPosition).maxSpeed)
            binding.tvDistance.setText(String.format(Locale.ENGLISH,"%.2f",list.get(adapterPosition).distance.toFloat()).toDouble().toString())
            // The times string is appended directly to the count, so any space between them has to
            // come from the string resource itself.
            binding.tvOverstoppages.setText( list.get(adapterPosition).overStoppages.toString() + context.getString(R.string.times))
            binding.tvOverspeedings.setText(list.get(adapterPosition).overSpeedings.toString() + context.getString(R.string.times))
            // Null and empty strings both take the fallback. Both branches set the text, so a
            // recycled row never keeps the previous item's location.
            if(list.get(adapterPosition).startLocation.isNullOrEmpty())
            {
                binding.tvStartLocation.setText(context.getString(R.string.location_not_available))
            }else{
                binding.tvStartLocation.setText(list.get(adapterPosition).startLocation)
            }
            if(list.get(adapterPosition).stopLocation.isNullOrEmpty())
            {         binding.tvEndLocation.setText(context.getString(R.string.location_not_available))}
           else
            {
                binding.tvEndLocation.setText(list.get(adapterPosition).stopLocation)

            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.dailyreport_adapter,parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context,list)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}

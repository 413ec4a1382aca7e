/*
 * Fills one row per ConsolidatedViolationSub with driver name, violation type, sDate and location,
 * using the consolidate_voilation_detail_adapter layout. onBindViewHolder passes the whole list,
 * and MyHolder.bind selects its item by adapterPosition and binds the row's views again on each
 * call.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ConsolidateVoilationDetailAdapterBinding
import com.fensalio.blackbox.ui.data.models.ConsolidatedViolationSub

class ConsolidateVoilationDetailAdapter(val context: Context,val listData: List<ConsolidatedViolationSub>) : RecyclerView.Adapter<ConsolidateVoilationDetailAdapter.MyHolder>() {
    class MyHolder(v: View):RecyclerView.ViewHolder(v)
    {
        fun bind(context: Context,listData: List<ConsolidatedViolationSub>)
        {
            val binding=ConsolidateVoilationDetailAdapterBinding.bind(itemView)
            binding.tvDriverName.setText(listData[adapterPosition].drName)
            binding.tvVoilationType.setText(listData[adapterPosition].violationType)
            binding.tvDate.setText(listData[adapterPosition].sDate)
            // Location is HTML-decoded twice, like vehicle names in ConsolidateVoilationAdapter,
            // so an entity escaped twice, such as "&amp;amp;", ends up as "&".
            binding.tvLocation.setText(Html.fromHtml((Html.fromHtml(listData[adapterPosition].location.toString()).toString())))
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.consolidate_voilation_detail_adapter,parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
     holder.bind(context,listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

}

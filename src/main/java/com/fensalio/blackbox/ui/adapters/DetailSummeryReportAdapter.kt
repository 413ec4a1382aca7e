/*
 * Inflates detail_summery_adapter rows with no data source. The adapter takes only a Context, each
 * bind attaches a DetailSummeryAdapterBinding to the row, and the item count is fixed at 6, so six
 * identical rows appear.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.DetailSummeryAdapterBinding

class DetailSummeryReportAdapter(val context: Context) : RecyclerView.Adapter<DetailSummeryReportAdapter.MyHolder>() {
    class MyHolder(v: View):RecyclerView.ViewHolder(v)
    {
        fun bind(context: Context)
        {
            val binding=DetailSummeryAdapterBinding.bind(itemView)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
       return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.detail_summery_adapter,parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context)
    }

    override fun getItemCount(): Int {
        return 6
    }


}

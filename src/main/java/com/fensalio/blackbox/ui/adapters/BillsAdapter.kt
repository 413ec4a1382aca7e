/*
 * Fills a list with rows of the bills_adapter layout; bind takes no item data and only attaches a
 * view binding to the row.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.BillsAdapterBinding

class BillsAdapter(val context: Context):RecyclerView.Adapter<BillsAdapter.MyHolder>() {

    class MyHolder(view: View):RecyclerView.ViewHolder(view) {
        fun bind(context: Context) {
            BillsAdapterBinding.bind(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsAdapter.MyHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.bills_adapter,parent,false)
        return BillsAdapter.MyHolder(view)
    }

    override fun onBindViewHolder(holder: BillsAdapter.MyHolder, position: Int) {
       holder.bind(context)
    }

    override fun getItemCount(): Int {
       // The row count is fixed at 6, so the list always shows six rows of the same layout
       // whatever data exists.
       return 6
    }
}

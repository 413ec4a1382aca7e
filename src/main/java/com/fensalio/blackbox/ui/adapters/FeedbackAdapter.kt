package com.fensalio.blackbox.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R

/** The reasons to improve that the feedback screen lists, one cell each. */
class FeedbackAdapter(private val items: List<String>) : RecyclerView.Adapter<FeedbackAdapter.MyHolder>() {

    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Looked up once per holder, so rebinding only sets text.
         */
        val tvImproveItem: TextView = v.findViewById(R.id.tvImproveItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.improve_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Items are shown word for word and never changed here.
        holder.tvImproveItem.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}

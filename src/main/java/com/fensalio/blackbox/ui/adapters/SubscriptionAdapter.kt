package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.CustomSubsciptionFormBinding
import com.fensalio.blackbox.ui.data.models.SubscriptionModel

/**
 * The SMS packs; tapping one makes it the only pack selected and reports its position and name.
 */
class SubscriptionAdapter(
    val context: Context,
    val list: ArrayList<SubscriptionModel>,
    val selected: select
) : RecyclerView.Adapter<SubscriptionAdapter.MyHolder>() {

    interface select {
        fun onSelect(position: Int, plan: String)
    }

    /**
     * Inner so bind can reach list, notifyDataSetChanged and the listener.
     */
    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            val binding = CustomSubsciptionFormBinding.bind(itemView)
            val plan = list[adapterPosition]
            binding.planName.text = plan.planName
            binding.smsLimit.text = plan.smsLimit
            binding.totalPayable.text = plan.total
            binding.selected.setImageResource(if (plan.isSelected) R.drawable.selected else R.drawable.not_selected)
            binding.ll.setOnClickListener {
                // Read before notifyDataSetChanged, after which adapterPosition gives no position
                // until the next layout.
                val position = adapterPosition
                // Clearing every pack and then setting this one keeps at most one selected.
                list.forEach { it.isSelected = false }
                plan.isSelected = true
                // Redraws every row so the pack that was selected before loses its mark.
                notifyDataSetChanged()
                selected.onSelect(position, plan.planName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_subsciption_form, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = list.size
}

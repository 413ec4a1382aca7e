/*
 * Lists vehicle names in a RecyclerView and reports taps back to the caller through the onClick
 * callback. Each holder reads the name at its adapter position and attaches a listener to the name
 * view.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.VehicleListBinding
import com.fensalio.blackbox.ui.data.models.AllVehicleModel

class VehicleListAdapter(
    val context: Context,
    val list: List<AllVehicleModel>,
    val click: onClick
) :
    RecyclerView.Adapter<VehicleListAdapter.MyHolder>() {

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(context: Context, list: List<AllVehicleModel>, click: onClick) {
            val binding = VehicleListBinding.bind(itemView)
            binding.vehName.text = list[adapterPosition].vehname
            // The position is read when the name is tapped, not when the row was bound.
            binding.vehName.setOnClickListener {
                click.onclick(adapterPosition)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vehicle_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, list, click)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // every row gets its own view type
    override fun getItemViewType(position: Int): Int {
        // RecyclerView pools holders by view type, so no holder is reused for a different
        // position.
        return position
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    interface onClick {
        fun onclick(pos: Int)
    }
}

package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.data.models.CanVehicleListExpiry

/**
 * The CAN vehicles whose plan has expired, each with its expiry date. A tap flips the row's
 * isSelected and reports the position and new state through [selection].
 */
class ExpiryVehAdapter(
    val context: Context,
    val list: List<CanVehicleListExpiry>,
    val selection: Selection
) : RecyclerView.Adapter<ExpiryVehAdapter.MyHolder>() {

    /**
     * position is the row's index in list; isChecked is the state after the flip.
     */
    interface Selection {
        fun onSelect(position: Int, isChecked: Boolean)
    }

    class MyHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(context).inflate(R.layout.vehicles_checkbox_layout, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val vehicle = list[position]
        /**
         * The lambda flips the model first, then reports, then returns the new state so the tick
         * is redrawn to match the model.
         */
        bindVehicleRow(holder.itemView, vehicle.VehicleName, "Expired on ${vehicle.ExpiryDate}", vehicle.isSelected) {
            vehicle.isSelected = !vehicle.isSelected
            selection.onSelect(holder.adapterPosition, vehicle.isSelected)
            vehicle.isSelected
        }
    }

    override fun getItemCount(): Int = list.size
}

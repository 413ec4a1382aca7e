package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.VehiclesCheckboxLayoutBinding
import com.fensalio.blackbox.ui.data.models.WithoutCanVehicle

/**
 * The vehicles without CAN, a page at a time (addItems appends the next page). A tap flips the
 * row's isSelected and reports the position and new state through [selection].
 */
class WithoutCanVehiclesAdapter(
    val context: Context,
    val list: ArrayList<WithoutCanVehicle>,
    val selection: Selection
) : RecyclerView.Adapter<WithoutCanVehiclesAdapter.MyHolder>() {

    interface Selection {
        fun onSelect(position: Int, isChecked: Boolean)
    }

    /**
     * Only appends to list, the same object the caller passed in; nothing here tells RecyclerView,
     * so the caller has to notify, e.g. notifyItemRangeInserted(oldSize, items.size), for the new
     * rows to show.
     */
    fun addItems(items: ArrayList<WithoutCanVehicle>) {
        list.addAll(items)
    }

    class MyHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(context).inflate(R.layout.vehicles_checkbox_layout, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val vehicle = list[position]
        /**
         * A null expiry hides the second line.
         */
        bindVehicleRow(holder.itemView, vehicle.VehicleName, null, vehicle.isSelected) {
            vehicle.isSelected = !vehicle.isSelected
            selection.onSelect(holder.adapterPosition, vehicle.isSelected)
            vehicle.isSelected
        }
    }

    override fun getItemCount(): Int = list.size
}

/**
 * Binds a vehicle row of vehicles_checkbox_layout: the name, the [expiry] line when there is one,
 * and the tick, which shows the state that [onTap] returns after flipping it.
 */
internal fun bindVehicleRow(itemView: View, name: String, expiry: String?, checked: Boolean, onTap: () -> Boolean) {
    // The click listener is replaced on every bind, so a recycled row acts on its current vehicle.
    val binding = VehiclesCheckboxLayoutBinding.bind(itemView)
    binding.selected.text = name
    binding.expired.text = expiry
    // GONE rather than INVISIBLE, so a row without an expiry takes no space for it.
    binding.expired.visibility = if (expiry == null) View.GONE else View.VISIBLE
    showChecked(binding, checked)
    // The tick shows what onTap returns, so the model holds the state and the view follows it.
    binding.main.setOnClickListener { showChecked(binding, onTap()) }
}

private fun showChecked(binding: VehiclesCheckboxLayoutBinding, checked: Boolean) {
    binding.checkedImage.setImageResource(if (checked) R.drawable.selected else R.drawable.circle)
}

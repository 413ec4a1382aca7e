/*
 * Shows vehicle makes as a selectable list and keeps each make's selected state on the list items
 * themselves. A tap on a row flips that item's isSelected, refreshes the row's check icon and
 * reports the new state through Selection. setVehicleSelection lets the screen set a state from
 * outside and then redraws that row. The check icon is drawn only when aisEnabled is true.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.VehicleMakeListBinding
import com.fensalio.blackbox.ui.data.models.VehMakeModelItem

class MakeSelectionAdapter(
    val context: Context,
    val list: MutableList<VehMakeModelItem>,
    val aisEnabled: Boolean,
    val select: Selection
) : RecyclerView.Adapter<MakeSelectionAdapter.MyHolder>() {
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            context: Context,
            list: MutableList<VehMakeModelItem>,
            aisEnabled: Boolean,
            select: Selection
        ) {
            val binding = VehicleMakeListBinding.bind(itemView)
            binding.selectedMake.text = list[adapterPosition].vehmake
            // When aisEnabled, the icon shows the row's selection, as bound and after each tap's
            // flip; without aisEnabled the icon is left unchanged.
            fun showSelection() {
                if (aisEnabled) {
                    if (list[adapterPosition].isSelected) {
                        binding.checkedImageMake.setImageResource(R.drawable.selected)
                    } else {
                        binding.checkedImageMake.setImageResource(R.drawable.circle)
                    }
                }
            }
            showSelection()
            binding.main.setOnClickListener {
                // The flag is flipped on the shared item rather than in the view, which keeps the
                // choice across recycling because the next bind redraws from isSelected.
                list[adapterPosition].isSelected = !list[adapterPosition].isSelected
                showSelection()
                // The callback receives the state after the flip.
                select.onSelect(adapterPosition, list[adapterPosition].isSelected)
            }
        }

    }

    interface Selection {
        fun onSelect(position: Int, isChecked: Boolean)
    }
    /**
     * Out-of-range positions, including negative ones, are ignored. For a valid position the flag
     * is written and notifyItemChanged rebinds that row, so with aisEnabled the icon updates.
     * Selection is not called from here.
     */
    fun setVehicleSelection(position: Int, isSelected: Boolean) {
            if (position >= 0 && position < list.size) {
                list[position].isSelected = isSelected
                notifyItemChanged(position) // Notify item change to update the UI
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.vehicle_make_list, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, list, aisEnabled, select)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Shows a tappable list of vehicles where each row has the vehicle name and a selected or
 * not-selected icon. A row tap flips the item's isSelected flag in the list passed to the
 * constructor, redraws the icon and reports the row position and new state to the Selection
 * callback. The caller and the adapter therefore share the same item objects. Positions are read
 * from adapterPosition when a row is bound and when it is clicked, not taken from
 * onBindViewHolder.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.VehiclesCheckboxLayoutBinding
import com.fensalio.blackbox.ui.data.models.AllFencedVehiclesItem

/**
 * Items in list are changed in place by row taps, so a caller holding the same list sees the new
 * isSelected values without any callback.
 */
class AllVehiclesAdapter(val context: Context, val list: List<AllFencedVehiclesItem>,val select:Selection): RecyclerView.Adapter<AllVehiclesAdapter.MyHolder>() {

    interface Selection{
        /**
         * Called after the flag has flipped, so isChecked always equals the value now stored in
         * the item.
         */
        fun onSelect(position: Int, isChecked:Boolean)
    }
   class MyHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(context: Context, list: List<AllFencedVehiclesItem>, select: Selection) {
            val binding = VehiclesCheckboxLayoutBinding.bind(itemView)
            binding.selected.text=list[adapterPosition].vehicleName
            if (list[adapterPosition].isSelected)
                binding.checkedImage.setImageResource(R.drawable.selected)
            else
                binding.checkedImage.setImageResource(R.drawable.not_selected)
            // The icon is drawn from isSelected on bind and changed again on click.
            binding.main.setOnClickListener {
                // The icon is picked from the value before the toggle, so it shows the new state:
                // an item with isSelected false draws selected, then its flag becomes true.
                if (!list[adapterPosition].isSelected)
                    binding.checkedImage.setImageResource(R.drawable.selected)
                else
                    binding.checkedImage.setImageResource(R.drawable.not_selected)

                list[adapterPosition].isSelected = !list[adapterPosition].isSelected
                select.onSelect(adapterPosition, list[adapterPosition].isSelected)
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.vehicles_checkbox_layout,parent,false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
          holder.bind(context,list,select)
    }

    override fun getItemCount(): Int {
      // One row per list item; an empty list shows no rows.
      return list.size
    }
}

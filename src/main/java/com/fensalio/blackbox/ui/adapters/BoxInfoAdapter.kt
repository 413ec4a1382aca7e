/*
 * Lists per-vehicle settings entries, each row showing the vehicle name, its vehicle type name and
 * its installation date. The type name is found by matching the entry's typeId against the ids in
 * that same entry's vehicleTypeList. Two buttons per row report the row position to the onSelect
 * callback: tvSubmit goes to editSelected and tvView goes to onSelect.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ChnageVehicleTypeLayoutBinding
import com.fensalio.blackbox.ui.data.models.SettingsData
import com.fensalio.blackbox.ui.data.models.VehicleType

class BoxInfoAdapter(val context: Context,val list:List<SettingsData>,val selectedItem:onSelect): RecyclerView.Adapter<BoxInfoAdapter.MyHolder>() {

    interface onSelect{
        fun onSelect(position: Int)
        fun editSelected(position: Int)
    }

    class MyHolder(view: View):RecyclerView.ViewHolder(view) {
        fun bind(context: Context, list: List<SettingsData>, selectedItem: onSelect) {
            val  binding=ChnageVehicleTypeLayoutBinding.bind(itemView)
            binding.vehName.text=list[adapterPosition].vehicleName

            // Converted to Int so it can be compared with VehicleType.id in the search below.
            val typeId=list[adapterPosition].typeId.toInt()

            // find returns the first type whose id matches, or null: typeId 3 with ids [1, 3]
            // gives the type with id 3.
            val vehicleModel:VehicleType?=list[adapterPosition].vehicleTypeList.find { it.id==typeId }
            // When no type matches, vehType is not written, so it keeps whatever text the view
            // already had.
            if (vehicleModel !=null){
                val name=vehicleModel.name
                binding.vehType.text=" $name"
            }
            // The position is read when the click happens, so it reflects the row's current place
            // in the adapter.
            binding.tvSubmit.setOnClickListener {
                selectedItem.editSelected(adapterPosition)
            }

            binding.tvView.setOnClickListener {
                selectedItem.onSelect(adapterPosition)
            }

            // A leading space is put before the date, as with the type name above.
            binding.InstllationDate.text=" ${list[adapterPosition].installationDate}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.chnage_vehicle_type_layout,parent,false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context,list,selectedItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

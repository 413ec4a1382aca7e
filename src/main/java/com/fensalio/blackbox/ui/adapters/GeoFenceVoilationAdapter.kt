/*
 * Lists geofence violation rows, one per vehicle, each with its violation count, and passes taps
 * on the details icon to the screen through the Selection callback. The adapter inflates
 * geo_fence_report, and each bind reads the row at the holder's adapterPosition from the shared
 * list.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.GeoFenceReportBinding
import com.fensalio.blackbox.ui.data.models.GeoFenceViolationRow

class GeoFenceVoilationAdapter(
    val context: Context,
    val list: MutableList<GeoFenceViolationRow>,
    val select: Selection
) : RecyclerView.Adapter<GeoFenceVoilationAdapter.MyHolder>() {
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(context: Context, list: MutableList<GeoFenceViolationRow>, select: Selection) {
            val binding = GeoFenceReportBinding.bind(itemView)
            binding.tvVehicleName.text = list[adapterPosition].vehname
            binding.tvVoilationCount.text = list[adapterPosition].objCount.toString()
            // The details icon shows only when the row has geofence status entries. Both branches
            // set visibility, so a recycled view does not keep the icon from an earlier row.
            if (!list[adapterPosition].geoFenceStatus.isNullOrEmpty()) {
                binding.ivDetails.visibility = View.VISIBLE
            } else {
                binding.ivDetails.visibility = View.GONE
            }
            // The position is read when the tap happens, so the callback gets the row's current
            // index.
            binding.ivDetails.setOnClickListener {
                select.onSelect(adapterPosition)
            }
        }
    }

    interface Selection {
        fun onSelect(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.geo_fence_report, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, list, select)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Shows one card per geofence status entry, reusing the shared detail layout. onCreateViewHolder
 * inflates common_detail_layout, onBindViewHolder hands the whole list to the holder, and the
 * holder reads its own entry by adapterPosition. The holder hides the layout's start and stop date
 * views and shows the fence name and status row, so the layout serves this screen with a different
 * set of fields.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.CommonDetailLayoutBinding
import com.fensalio.blackbox.ui.data.models.GeoFenceStatu
import java.text.SimpleDateFormat
import java.util.Locale

class GeoFenceDetailAdapter(val context: Context,
val list:MutableList<GeoFenceStatu>): RecyclerView.Adapter<GeoFenceDetailAdapter.MyHolder>() {
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            context: Context,
            list: MutableList<GeoFenceStatu>,
        ) {
            // Visibility is set on every bind, since a recycled view keeps whatever a previous
            // bind left.
            val binding = CommonDetailLayoutBinding.bind(itemView)
            binding.startTime.visibility = View.GONE
            binding.stopDate.visibility = View.GONE
            binding.llStatus.visibility = View.VISIBLE
            binding.fenceName.visibility = View.VISIBLE
            binding.fenceName.text = "Fence Name : ${list[adapterPosition].fenceName}"
            binding.tvLocation.text =  list[adapterPosition].location
           binding.tvStatus.text = "${list[adapterPosition].fenceStatus} at ${convertDateFormat(list[adapterPosition].geoTime)}"

        }
        /**
         * Turns a month-first time with seconds and AM/PM into day-first form with a two-digit
         * year and no seconds. Both formats use the device locale, and on a parse exception the
         * input string is returned as is.
         */
        private fun convertDateFormat(inputDate: String): String? {
            val inputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault())

            return try {
                val date = inputFormat.parse(inputDate)
                date?.let { outputFormat.format(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                inputDate
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater= LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.common_detail_layout, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, list)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}

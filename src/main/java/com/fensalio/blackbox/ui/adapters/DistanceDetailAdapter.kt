/*
 * Lists ObjTravelReport trips in common_detail_layout, one row each, with start location, start
 * and end times and distance. MyHolder binds the layout once when it is created and reuses that
 * binding for every bind call, which reads its item by adapterPosition.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.CommonDetailLayoutBinding
import com.fensalio.blackbox.ui.data.models.ObjTravelReport

class DistanceDetailAdapter(private val context: Context, private val listData: List<ObjTravelReport>) :
    RecyclerView.Adapter<DistanceDetailAdapter.MyHolder>() {
    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = CommonDetailLayoutBinding.bind(itemView)

        fun bind(
            context: Context,
            listData: List<ObjTravelReport>
        ) {
            // The distance view is made visible on each bind instead of relying on the layout's
            // default visibility.
            binding.distance.visibility = View.VISIBLE
            binding.tvLocation.text =
                Html.fromHtml(Html.fromHtml(listData.get(adapterPosition).startLocation.toString()).toString())
            binding.tvStartDateTime.setText(listData.get(adapterPosition).startDateTime)
            binding.tvStopDateTime.setText(listData.get(adapterPosition).endDateTime)
            // distanceTravelled is appended as it is with " Km(s)", with no rounding: 12.5 becomes
            // "12.5 Km(s)".
            binding.tvDistance.setText(listData.get(adapterPosition).distanceTravelled.toString() + " " + "Km(s)")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.common_detail_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

}

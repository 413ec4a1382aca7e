package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.databinding.TempDetailAdapterBinding
import com.fensalio.blackbox.ui.data.models.TempChild

/** The engine temperature readings of one vehicle: time, place and temperature. */
class EngineTempDetailAdapter(val context: Context, val list: List<TempChild>) :
    RecyclerView.Adapter<EngineTempDetailAdapter.ViewHolder>() {

    /**
     * Keeps the inflated binding so each bind sets text without looking views up again.
     */
    class ViewHolder(val binding: TempDetailAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TempDetailAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        holder.binding.tvDateTime.text = row.datadate
        holder.binding.tvLocation.text = row.location
        /**
         * The reading is shown as given with only the unit added, e.g. 85 reads "85 °C".
         */
        holder.binding.tvTemp.text = "${row.temperature} °C"
    }

    override fun getItemCount() = list.size
}

package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.databinding.EngineTempartureReportBinding
import com.fensalio.blackbox.ui.data.models.EngineTemperatureRow

/** Rows of the engine temperature report: a vehicle with its highest and lowest engine temperature. */
class EngineTemperatureAdapter(
    val context: Context,
    val list: List<EngineTemperatureRow>,
    val click: onClick
) : RecyclerView.Adapter<EngineTemperatureAdapter.ViewHolder>() {

    /**
     * The screen implements this and gets the index into list of the row whose View Details was
     * tapped.
     */
    interface onClick {
        fun onClick(position: Int)
    }

    class ViewHolder(val binding: EngineTempartureReportBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(EngineTempartureReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        holder.binding.tvVehicleName.text = row.vehicleName
        holder.binding.tvMaxTemp.text = "${row.maximumTemperature} °C"
        holder.binding.tvMinTemp.text = "${row.minimumTemperature} °C"
        /**
         * The position is read when tapped, not when bound, so the index follows the row if items
         * move after binding.
         */
        holder.binding.viewDetails.setOnClickListener { click.onClick(holder.adapterPosition) }
    }

    override fun getItemCount() = list.size
}

package com.fensalio.blackbox.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.data.models.TempratureData

/**
 * Rows of the temperature sensor report: vehicle, reading, time and place; a tap on a row reports
 * its position.
 */
class TemperatureReportAdapter(
    private val vehicleSelection: TemperatureDetails,
    val list: List<TempratureData>
) : RecyclerView.Adapter<TemperatureReportAdapter.ViewHolder>() {

    /**
     * The screen implements this and gets the index into list of the tapped row.
     */
    interface TemperatureDetails {
        fun onVehicleSelection(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.temp_report_adapter, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(vehicleSelection, list[position])
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up on every bind; the tap reports the position read when tapped.
         */
        fun bind(vehicleSelection: TemperatureDetails, data: TempratureData) {
            itemView.findViewById<TextView>(R.id.tvVehicleName).text = data.VehicleName
            // The reading is shown as given with the unit added, e.g. 32 reads "32 °C".
            itemView.findViewById<TextView>(R.id.tvTemp).text = "${data.Temperature} °C"
            itemView.findViewById<TextView>(R.id.tvDateTime).text = data.Datadate
            itemView.findViewById<TextView>(R.id.tvLocation).text = data.Location
            itemView.setOnClickListener { vehicleSelection.onVehicleSelection(adapterPosition) }
        }
    }
}

package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.databinding.DayWiseFuelConsumptionAdapterBinding
import com.fensalio.blackbox.ui.data.models.FuelDayWiseRow

/** One row per day of the month: distance, fuel consumed and mileage. */
class FuelDayWiseAdapter(val context: Context, val list: List<FuelDayWiseRow>) :
    RecyclerView.Adapter<FuelDayWiseAdapter.ViewHolder>() {

    /**
     * Keeps the binding so views are not looked up on each bind.
     */
    class ViewHolder(val binding: DayWiseFuelConsumptionAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DayWiseFuelConsumptionAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Values are printed as they come with units appended, e.g. totalDistance 120 and milage 8.5
     * read "120 Km" and "8.5 Km/L".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        holder.binding.date.text = row.date
        holder.binding.distance.text = "${row.totalDistance} Km"
        holder.binding.cosumption.text = "${row.totalFuelConsumed} L"
        holder.binding.mileage.text = "${row.milage} Km/L"
    }

    override fun getItemCount() = list.size
}

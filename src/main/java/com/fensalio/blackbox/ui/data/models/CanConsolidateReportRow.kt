/*
 * Holds one vehicle's consolidated CAN fuel and distance figures as parsed by Gson. Annotated
 * properties read the JSON key named in the annotation, while BBID and OdometerCan are matched by
 * name.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class CanConsolidateReportRow(
    val BBID: String,
    @SerializedName("Milage") val milage: String,
    val OdometerCan: Int,
    @SerializedName("TotalDistance") val totalDistance: String,
    @SerializedName("TotalFuelConsumed") val totalFuelConsumed: String,
    @SerializedName("VehicleName") val vehicleName: String,
    @SerializedName("CanRemarks") val canRemarks: String?
)

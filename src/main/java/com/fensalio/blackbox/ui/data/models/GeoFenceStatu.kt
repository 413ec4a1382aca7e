/*
 * Holds one vehicle geofence status record parsed from JSON.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * BBID, Speed and VehicleName use their property names verbatim as JSON keys.
 */
data class GeoFenceStatu(
    val BBID: Any,
    @SerializedName("FenceStatus")
    val fenceStatus: String,
    @SerializedName("GeoTime")
    val geoTime: String,
    @SerializedName("Location")
    val location: String,
    @SerializedName("FenceName")
    val fenceName: String,
    val Speed: Int,
    val VehicleName: String
)

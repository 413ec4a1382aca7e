package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * geoFenceStatus is the only nullable field, so callers must handle null before iterating it;
 * fencestatus, geotime and location are typed Any.
 */
data class GeoFenceViolationRow(
    val BBID: String,
    val EndDate: String,
    @SerializedName("GeoFenceStatus")
    val geoFenceStatus: List<GeoFenceStatu>?,
    val IsActive: String,
    val StartDate: String,
    val ToTalRecords: Int,
    val custid: Int,
    val fencestatus: Any,
    val geoalert_id: Int,
    val geotime: Any,
    val location: Any,
    val objCount: Int,
    val vehname: String
)

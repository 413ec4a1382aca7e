/*
 * Wraps LiveTrackingVehicleDataResponse items in aaData with two record counts; unlike
 * LiveStatusModel, it has no sEcho.
 */
package com.fensalio.blackbox.ui.data.models

data class LiveTrackingResponse(
    val aaData: List<LiveTrackingVehicleDataResponse>,
    val iTotalRecords: Int,
    val iTotalDisplayRecords: Int
)

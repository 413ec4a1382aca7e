/*
 * Wraps geofence violation rows with total and displayed record counts and an echo value.
 */
package com.fensalio.blackbox.ui.data.models

data class GeoFenceVoilationModel(
    val aaData: List<GeoFenceViolationRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

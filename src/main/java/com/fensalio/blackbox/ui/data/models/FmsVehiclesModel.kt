/*
 * Wraps a list of FmsVehicleRow entries with total and displayed record counts.
 */
package com.fensalio.blackbox.ui.data.models

data class FmsVehiclesModel(
    val aaData: List<FmsVehicleRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

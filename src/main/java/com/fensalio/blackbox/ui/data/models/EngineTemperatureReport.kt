/*
 * Holds a list of engine temperature rows with two record counts and an echo number.
 */
package com.fensalio.blackbox.ui.data.models

data class EngineTemperatureReport(
    val aaData: List<EngineTemperatureRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

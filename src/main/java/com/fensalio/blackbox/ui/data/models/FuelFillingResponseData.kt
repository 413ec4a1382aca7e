/*
 * Holds one page of fuel filling rows with its two record counts and an echo number.
 */
package com.fensalio.blackbox.ui.data.models

data class FuelFillingResponseData(
    val aaData: List<FuelFillingData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

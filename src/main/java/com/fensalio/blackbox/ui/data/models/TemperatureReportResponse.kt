/*
 * Carries a list of TempratureData rows with the same count and sEcho fields as
 * TempDetailResponse.
 */
package com.fensalio.blackbox.ui.data.models

data class TemperatureReportResponse(
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int,
    val aaData: List<TempratureData>
)

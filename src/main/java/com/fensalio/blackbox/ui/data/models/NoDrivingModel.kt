/*
 * Pairs no-driving report rows with total and displayed record counts and an echo.
 */
package com.fensalio.blackbox.ui.data.models

data class NoDrivingModel(
    val aaData: List<NoDrivingReportRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

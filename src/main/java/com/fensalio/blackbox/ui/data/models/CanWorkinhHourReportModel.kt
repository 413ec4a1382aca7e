/*
 * Holds working-hour report rows plus the total, filtered and echo counters sent with them.
 */
package com.fensalio.blackbox.ui.data.models

data class CanWorkinhHourReportModel(
    val aaData: List<AADataCanWorkHour>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

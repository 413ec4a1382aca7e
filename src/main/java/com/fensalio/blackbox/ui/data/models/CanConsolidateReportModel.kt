/*
 * Holds consolidated report rows plus the total, filtered and echo counters sent with them.
 */
package com.fensalio.blackbox.ui.data.models

data class CanConsolidateReportModel(
    val aaData: List<CanConsolidateReportRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

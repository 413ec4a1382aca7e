package com.fensalio.blackbox.ui.data.models

/**
 * totalrecords is kept apart from the list size, so paging can report more records than this page
 * holds.
 */
data class DailyReportResponse(
    val objDailyReport: List<ObjDailyReport>,
    val totalrecords: Int
)

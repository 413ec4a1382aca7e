package com.fensalio.blackbox.ui.data.models

/**
 * Holds the same paging fields as ScoreCardReportModel, but its rows are of type StoppageReportRow.
 */
data class StoppageReportResponse(
    val aaData: List<StoppageReportRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

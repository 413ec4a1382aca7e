/*
 * Wraps a page of AaData rows with iTotalRecords, iTotalDisplayRecords and sEcho.
 */
package com.fensalio.blackbox.ui.data.models

data class ScoreCardReportModel(
    val aaData: List<AaData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

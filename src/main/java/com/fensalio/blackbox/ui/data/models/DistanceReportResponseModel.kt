/*
 * Holds a list of DistanceReportItemData rows plus two total-record counts and an sEcho integer.
 */
package com.fensalio.blackbox.ui.data.models

data class DistanceReportResponseModel(
    val aaData: List<DistanceReportItemData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

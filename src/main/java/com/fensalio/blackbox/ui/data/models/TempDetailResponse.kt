/*
 * Carries a list of TempDetailData rows with two record counts and an sEcho integer.
 */
package com.fensalio.blackbox.ui.data.models

data class TempDetailResponse(
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int,
    val aaData: List<TempDetailData>
)

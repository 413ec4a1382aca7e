/*
 * Carries one response of WorkingHourData rows in aaData alongside two record counts and sEcho.
 */
package com.fensalio.blackbox.ui.data.models

data class WorkingHourDataResponse(
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int,
    val aaData: List<WorkingHourData>
)

/*
 * Holds the FenceData entries in aaData alongside three integer counters.
 */
package com.fensalio.blackbox.ui.data.models

data class ViewFenceModel(
    val aaData: List<FenceData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

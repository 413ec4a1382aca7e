/*
 * Wraps a list of HarshBreakData rows with two record counts and sEcho.
 */
package com.fensalio.blackbox.ui.data.models

data class HarshBreakingModel(
    val aaData: List<HarshBreakData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

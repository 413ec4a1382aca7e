/*
 * Holds a list of ConsolidateVoilationData rows alongside two record counts and an echo number.
 */
package com.fensalio.blackbox.ui.data.models

data class ConsolidateVoilationModel (
    val aaData: List<ConsolidateVoilationData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

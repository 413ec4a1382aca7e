/*
 * Holds a list of RashTurnData entries with two record counts and an echo number.
 */
package com.fensalio.blackbox.ui.data.models

data class RashTurnDataModel(
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val aaData: List<RashTurnData>,
    val sEcho: Int
)

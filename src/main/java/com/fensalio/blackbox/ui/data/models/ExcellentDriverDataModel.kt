/*
 * Holds a list of per-driver rows with two record counts and an echo number.
 */
package com.fensalio.blackbox.ui.data.models

data class ExcellentDriverDataModel(
    val data: List<ExcellentDriverdata>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

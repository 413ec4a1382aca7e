/*
 * Holds a list of Overspeed entries with two record counts and an echo number.
 */
package com.fensalio.blackbox.ui.data.models

data class OverspeedResponseModel(
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val aaData: List<Overspeed>,
    val sEcho: Int
)

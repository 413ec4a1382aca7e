/*
 * Holds a list of LiveStatusRow entries in aaData, two record counts and an sEcho integer.
 */
package com.fensalio.blackbox.ui.data.models

data class LiveStatusModel(
    val aaData: List<LiveStatusRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

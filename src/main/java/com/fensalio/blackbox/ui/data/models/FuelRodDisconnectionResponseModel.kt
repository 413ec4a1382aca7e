/*
 * Holds one page of DisconnectionData rows with the total and displayed record counts and sEcho.
 */
package com.fensalio.blackbox.ui.data.models

data class FuelRodDisconnectionResponseModel(

    val aaData: List<DisconnectionData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

/*
 * Has the same paged shape as the disconnection response, but holds Theftdata rows.
 */
package com.fensalio.blackbox.ui.data.models

data class FuelTheftReponseModel(

    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int,
    val aaData: List<Theftdata>
)

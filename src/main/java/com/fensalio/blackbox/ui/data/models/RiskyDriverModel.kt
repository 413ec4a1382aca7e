/*
 * Wraps a list of RiskyDriverData rows together with two record totals and an Int sEcho value.
 */
package com.fensalio.blackbox.ui.data.models

data class RiskyDriverModel(
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val data: List<RiskyDriverData>,
    val sEcho: Int
)

/*
 * Wraps a list of monthly records with record counts and an echo value.
 */
package com.fensalio.blackbox.ui.data.models

data class MonthlyDataReponseModel(
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val aaData:List<MonthData>,
    val sEcho: Int
)

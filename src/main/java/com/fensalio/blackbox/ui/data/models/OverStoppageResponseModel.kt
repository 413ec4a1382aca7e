/*
 * Wraps a list of stop records in aaData with total and displayed record counts and an echo
 * number.
 */
package com.fensalio.blackbox.ui.data.models

data class OverStoppageResponseModel(
        val iTotalDisplayRecords : Int,
        val iTotalRecords : Int,
        val aaData : List<OverStoppageDataClass>,
        val sEcho : Int
)

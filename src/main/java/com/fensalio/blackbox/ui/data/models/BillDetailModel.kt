/*
 * Holds one page of bill detail rows plus its total, filtered and echo counters.
 */
package com.fensalio.blackbox.ui.data.models

data class BillDetailModel(
    val aaData: List<BillDetailRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)

/*
 * Holds box settings rows plus the total, filtered and echo counters sent with them.
 */
package com.fensalio.blackbox.ui.data.models

data class BoxInfoModel(
    val aaData: List<SettingsData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int,
)

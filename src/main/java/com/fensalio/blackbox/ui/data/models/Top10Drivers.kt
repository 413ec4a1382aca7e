/*
 * Holds a list of TopDriverRow rows together with two record counts and an echo number.
 */
package com.fensalio.blackbox.ui.data.models

data class Top10Drivers (
        val data               : List<TopDriverRow>,
        val iTotalDisplayRecords: Int,
        val iTotalRecords      : Int,
        val sEcho              : Int
)

/*
 * Pairs a Driver and VehName string with five Int fields, including HA, HB, OS, RT and sno.
 */
package com.fensalio.blackbox.ui.data.models

data class RiskyDriverData(
    val Driver: String,
    val HA: Int,
    val HB: Int,
    val OS: Int,
    val RT: Int,
    val VehName: String,
    val sno: Int
)

/*
 * Holds one entry with a driver name, location, SubSNo and stDate string, plus an integer Speed.
 */
package com.fensalio.blackbox.ui.data.models

data class DrOverSpeedSubLst(
    val DriverName: String,
    val Location: String,
    val Speed: Int,
    val SubSNo: Int,
    val stDate: String
)

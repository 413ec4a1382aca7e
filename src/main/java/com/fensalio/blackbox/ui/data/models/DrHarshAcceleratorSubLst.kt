/*
 * Holds one entry with a driver name, location text, SubSNo number and stDate kept as a string.
 */
package com.fensalio.blackbox.ui.data.models

data class DrHarshAcceleratorSubLst(
    val DriverName: String,
    val Location: String,
    val SubSNo: Int,
    val stDate: String
)

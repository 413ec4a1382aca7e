/*
 * Holds one entry with the same four fields as DrHarshAcceleratorSubLst: driver name, location,
 * SubSNo and stDate string.
 */
package com.fensalio.blackbox.ui.data.models

data class DrHarshBrakingSubLst(
    val DriverName: String,
    val Location: String,
    val SubSNo: Int,
    val stDate: String
)

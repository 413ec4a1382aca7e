package com.fensalio.blackbox.ui.data.models

/**
 * One driver's row of the score card: rank, name, average score out of 100 and distance driven.
 */
data class AaData(
    val sNo: Int,
    val driverName: String,
    val avgScr: Double,
    val distance: Double
)

package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle's number of harsh brakings.
 */
data class HarshBreakData(
    val vehicleName: String,
    val count: Int
)

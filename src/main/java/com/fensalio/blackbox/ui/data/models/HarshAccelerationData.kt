package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle's number of harsh accelerations.
 */
data class HarshAccelerationData(
    val vehicleName: String,
    val count: Int
)

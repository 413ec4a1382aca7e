package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle's driving-behaviour counts (harsh acceleration, harsh braking, rash turns,
 * overspeed) in the asked range, with each violation in consolidatedViolationSubList.
 */
data class ConsolidateVoilationData(
    val vehicleName: String,
    val hACount: Int,
    val hBCount: Int,
    val rTCount: Int,
    val oSCount: Int,
    val totViolation: Int,
    val consolidatedViolationSubList: List<ConsolidatedViolationSub>?
)

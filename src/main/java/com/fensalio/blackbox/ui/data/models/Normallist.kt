package com.fensalio.blackbox.ui.data.models

/**
 * All three values are nullable strings, so callers must handle null and parse any numbers
 * themselves.
 */
data class Normallist(
    val Distance: String?,
    val FuelConsumption: String?,
    val FuelMilage: String?
)

package com.fensalio.blackbox.ui.data.models

/**
 * All three values are nullable strings, so callers must handle missing entries and parse numbers
 * themselves.
 */
data class Customlist(
    val CustomDistance: String?,
    val CustomConsumption: String?,
    val CustomMilage: String?,

)

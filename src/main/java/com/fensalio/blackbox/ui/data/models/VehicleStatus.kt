/*
 * Immutable record pairing a Selected flag with Text and Value strings.
 */
package com.fensalio.blackbox.ui.data.models

data class VehicleStatus(
    val Selected: Boolean,
    val Text: String,
    val Value: String
)

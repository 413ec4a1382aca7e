package com.fensalio.blackbox.ui.data.models

/**
 * Text, Value and a Selected flag; Selected is read-only, so changing it means making a copy.
 */
data class CanVehicleListItem(
    val Selected: Boolean,
    val Text: String,
    val Value: String
)

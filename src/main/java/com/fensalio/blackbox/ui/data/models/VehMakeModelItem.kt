package com.fensalio.blackbox.ui.data.models

/**
 * isSelected is mutable and in equals, so toggling it changes hashCode.
 */
data class VehMakeModelItem(
    val Vehmake: String,
    var isSelected: Boolean = false
)

package com.fensalio.blackbox.ui.data.models

/**
 * Holds two separate lists, Customlist and normallist, kept apart rather than merged.
 */
data class CanDashboardFuelDataModel(
    val Customlist: List<Customlist>,
    val normallist: List<Normallist>
)

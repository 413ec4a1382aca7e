package com.fensalio.blackbox.ui.data.models

/**
 * Coordinates arrive as strings, so parse lat and lng before any map or distance use.
 */
data class FenceCordinatesModelItem(
    val Bbid: String,
    val FenceId: String,
    val fenceName: String,
    val lat: String,
    val lng: String
)

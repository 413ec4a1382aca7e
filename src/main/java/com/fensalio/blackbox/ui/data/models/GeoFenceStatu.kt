package com.fensalio.blackbox.ui.data.models

/**
 * BBID is typed Any, so callers must check its runtime type before using it as a number or string.
 */
data class GeoFenceStatu(
    val BBID: Any,
    val FenceStatus: String,
    val GeoTime: String,
    val Location: String,
    val FenceName: String,
    val Speed: Int,
    val VehicleName: String
)

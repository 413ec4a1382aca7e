package com.fensalio.blackbox.ui.data.models

/**
 * One stoppage: when the vehicle stopped and moved again, how long that was and where.
 */
data class ObjStoppageReport(
    val startTime: String,
    val endTime: String,
    val duration: String,
    val location: String
)

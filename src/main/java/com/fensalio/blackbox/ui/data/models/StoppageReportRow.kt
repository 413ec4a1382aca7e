package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle's row of the stoppage report: the total time stopped in the asked range and each
 * stoppage in objStoppageReport.
 */
data class StoppageReportRow(
    val vehicleName: String,
    val totalStopTime: String,
    val objStoppageReport: List<ObjStoppageReport>
)

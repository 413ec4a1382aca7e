/*
 * Wraps a list of day-wise fuel report rows under the aaData field.
 */
package com.fensalio.blackbox.ui.data.models

data class FuelReportDayWiseModel(
    val aaData: List<FuelDayWiseRow>
)

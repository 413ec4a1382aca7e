/*
 * Holds one alert entry: its detail text, a count and an integer id.
 */
package com.fensalio.blackbox.ui.data.models

data class AlertForApp(
    val AlertDetails: String,
    val Count: Int,
    val Id: Int
)

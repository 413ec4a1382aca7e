/*
 * Has the same fields as Data, but DrName is a String and Monthname is Any.
 */
package com.fensalio.blackbox.ui.data.models

data class DriverComparisonRow(
    val DrName: String,
    val HA: Double,
    val HB: Double,
    val Monthname: Any,
    val OS: Double,
    val RT: Double
)

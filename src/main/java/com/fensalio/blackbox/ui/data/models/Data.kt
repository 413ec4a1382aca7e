/*
 * Holds one row of four Double values per Monthname, with DrName typed Any.
 */
package com.fensalio.blackbox.ui.data.models

data class Data(
    val DrName: Any,
    val HA: Double,
    val HB: Double,
    val Monthname: String,
    val OS: Double,
    val RT: Double
)

/*
 * An immutable row with two text fields and five integers, and equality compares all seven.
 */
package com.fensalio.blackbox.ui.data.models

data class ExcellentDriverdata(
    val Driver: String,
    val HA: Int,
    val HB: Int,
    val OS: Int,
    val RT: Int,
    val VehName: String,
    val sno: Int
)

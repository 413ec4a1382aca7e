package com.fensalio.blackbox.ui.data.models

/**
 * Every field, Temperature included, is a String, so numeric use needs parsing first.
 */
data class TempChild(
    val Datadate: String,
    val Loc: String,
    val Location: String,
    val Temperature: String
)

/*
 * Holds a renewal type entry as a selected flag plus Text and Value strings.
 */
package com.fensalio.blackbox.ui.data.models

data class RenewalTypesModelItem(
    val Selected: Boolean,
    val Text: String,
    val Value: String
)

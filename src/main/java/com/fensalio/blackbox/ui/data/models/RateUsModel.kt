/*
 * Wraps a single string, kept in its data field.
 */
package com.fensalio.blackbox.ui.data.models

data class RateUsModel(
    val data: String
)

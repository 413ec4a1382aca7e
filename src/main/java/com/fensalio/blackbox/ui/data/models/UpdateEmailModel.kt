/*
 * Carries one string value in its data field and nothing else.
 */
package com.fensalio.blackbox.ui.data.models

data class UpdateEmailModel(
    val data: String
)

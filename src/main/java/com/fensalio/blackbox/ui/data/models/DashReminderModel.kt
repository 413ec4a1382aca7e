/*
 * Describes one reminder, and every field is nullable, so absent values come through as null.
 */
package com.fensalio.blackbox.ui.data.models

data class DashReminderModel(
    val reminderType: String?,
    val reminderDueDate: String?,
    val remDays: Int?,
)

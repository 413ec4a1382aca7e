/*
 * Immutable value for one vehicle's document renewal reminder, with dates and times held as plain
 * strings.
 */
package com.fensalio.blackbox.ui.data.models

/**
 * Every property is nullable, including the reminderData list, so readers must null-check each.
 */
data class DocumentReminderRow(
    val DueDate: String?,
    val Remarks: String?,
    val RenewalTypeId: Int?,
    val beginDate: String?,
    val beginTime: String?,
    val endDate: String?,
    val endTime: String?,
    val reminderCount: Int?,
    val reminderData: List<ReminderData>?,
    val renewalID: Int?,
    val vehicleID: Int?,
    val vehicleName: String?
)

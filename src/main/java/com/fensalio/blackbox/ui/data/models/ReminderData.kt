package com.fensalio.blackbox.ui.data.models

/**
 * One reminder of a vehicle's document renewal (DocumentReminderRow.reminderData); nothing present reads its fields.
 */
class ReminderData

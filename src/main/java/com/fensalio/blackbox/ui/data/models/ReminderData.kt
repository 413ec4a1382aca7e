package com.fensalio.blackbox.ui.data.models

/**
 * One reminder of a vehicle's document renewal (AaDataXXXX.reminderData); nothing present reads its fields.
 */
class ReminderData

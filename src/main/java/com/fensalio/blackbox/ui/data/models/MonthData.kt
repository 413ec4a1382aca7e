package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle's month of the monthly report; nothing present reads its fields.
 */
class MonthData

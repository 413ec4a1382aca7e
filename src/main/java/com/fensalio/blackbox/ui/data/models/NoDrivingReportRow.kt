package com.fensalio.blackbox.ui.data.models

/**
 * One row of the no-driving report; nothing present reads its fields.
 */
class NoDrivingReportRow

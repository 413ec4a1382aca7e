/*
 * Wraps a list of DailyReport entries together with a separate total count.
 */
package com.fensalio.blackbox.ui.data.models

import com.fensalio.blackbox.model.DailyReport

data class DailyReportResponse(
    val objDailyReport: List<DailyReport>,
    val totalrecords: Int
)

package com.fensalio.blackbox.ui.ui.reports.stoppagereport

import com.fensalio.blackbox.ui.data.models.StoppageReportResponse
import com.fensalio.blackbox.ui.ui.reports.ReportView

/**
 * This is implemented by the screen the presenter is built with.
 */
interface StoppageReportView : ReportView {
    /** Receives one page of the stoppage report. */
    fun getStoppageReportResponse(stoppageReportResponseModel: StoppageReportResponse)
}

package com.fensalio.blackbox.ui.ui.reports.distanceReport

import com.fensalio.blackbox.ui.data.models.DistanceReportResponseModel
import com.fensalio.blackbox.ui.ui.reports.ReportView

/**
 * This is implemented by the screen the presenter is built with.
 */
interface DistanceReportView : ReportView {
    /** Receives one page of the distance report. */
    fun getDistanceReport(distanceReportResponse: DistanceReportResponseModel)
}

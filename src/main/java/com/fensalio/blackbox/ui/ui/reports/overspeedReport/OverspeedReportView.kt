package com.fensalio.blackbox.ui.ui.reports.overspeedReport

import com.fensalio.blackbox.ui.data.models.OverspeedResponseModel
import com.fensalio.blackbox.ui.ui.reports.ReportView

/**
 * This is implemented by the screen the presenter is built with.
 */
interface OverspeedReportView : ReportView {
    /** Receives one page of the overspeed report. */
    fun getOverSpeedResponseData(overSpeedResponseModel: OverspeedResponseModel)
}

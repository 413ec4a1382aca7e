package com.fensalio.blackbox.ui.ui.reports.distanceReport

import com.fensalio.blackbox.ui.data.models.DistanceReportResponseModel

interface DistanceReportView {
    /** Receives one page of the distance report. */
    fun getDistanceReport(distanceReportResponse: DistanceReportResponseModel)
    fun isNetworkConnected(): Boolean
    fun isShowLoading(): Boolean
    fun isHideLoading(): Boolean
    fun showErrorMessage(message: String)
}

package com.fensalio.blackbox.ui.ui.reports.stoppagereport

import com.fensalio.blackbox.ui.data.models.StoppageReportResponse

interface StoppageReportView {
    /** Receives one page of the stoppage report. */
    fun getStoppageReportResponse(stoppageReportResponseModel: StoppageReportResponse)
    fun isNetworkConnected(): Boolean
    fun isShowLoading(): Boolean
    fun isHideLoading(): Boolean
    fun showErrorMessage(string: String)
}

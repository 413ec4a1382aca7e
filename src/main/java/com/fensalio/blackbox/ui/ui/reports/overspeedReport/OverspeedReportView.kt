package com.fensalio.blackbox.ui.ui.reports.overspeedReport

import com.fensalio.blackbox.ui.data.models.OverspeedResponseModel

interface OverspeedReportView {
    /** Receives one page of the overspeed report. */
    fun getOverSpeedResponseData(overSpeedResponseModel: OverspeedResponseModel)
    fun isNetworkConnected(): Boolean
    fun isShowLoading(): Boolean
    fun isHideLoading(): Boolean
    fun showErrorMessage(string: String)
}

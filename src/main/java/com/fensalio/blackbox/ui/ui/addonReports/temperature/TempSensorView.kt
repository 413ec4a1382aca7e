package com.fensalio.blackbox.ui.ui.addonReports.temperature

import com.fensalio.blackbox.ui.data.models.TemperatureReportResponse

/** What the temperature sensor report shows for its presenter. */
interface TempSensorView {
    fun getTempReportData(temperatureReportResponse: TemperatureReportResponse)
    fun isNetworkConnected(): Boolean
    fun isShowLoading(): Boolean
    fun isHideLoading(): Boolean
    fun showErrorMessage(string: String)
}

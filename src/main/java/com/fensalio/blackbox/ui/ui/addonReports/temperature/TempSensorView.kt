package com.fensalio.blackbox.ui.ui.addonReports.temperature

import com.fensalio.blackbox.ui.data.models.TemperatureReportResponse
import com.fensalio.blackbox.ui.ui.reports.ReportView

/** What the temperature sensor report shows for its presenter. */
interface TempSensorView : ReportView {
    /** Receives one page of the temperature report. */
    fun getTempReportData(temperatureReportResponse: TemperatureReportResponse)
}

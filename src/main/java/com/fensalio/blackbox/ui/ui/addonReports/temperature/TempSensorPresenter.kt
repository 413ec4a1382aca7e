package com.fensalio.blackbox.ui.ui.addonReports.temperature

/**
 * Fetches one page of temperature readings: the customer's vehicles (or one box, [bbid]) between
 * [beginDate] and [endDate] ("date%20HH:mm:ss"), rows [iDisplayStart] to
 * [iDisplayStart] + [iDisplayLength], filtered by [sSearch].
 */
interface TempSensorPresenter {
    /**
     * The paging and sort arguments reach the server as given. Nothing here checks the row range,
     * the sort column or the direction.
     */
    fun hitTemperatureReportApi(
        beginDate: String,
        endDate: String,
        bbid: String,
        custid: String,
        sEcho: Int,
        iDisplayStart: Int,
        vehicleNimrc: String,
        rfid: String,
        route: String,
        iDisplayLength: Int,
        sSearch: String,
        iSortCol: Int,
        sSortDir: String
    )
}

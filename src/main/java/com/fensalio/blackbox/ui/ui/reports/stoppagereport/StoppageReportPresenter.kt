package com.fensalio.blackbox.ui.ui.reports.stoppagereport

/**
 * Only this report takes interval. sEcho is a String, as in the distance report.
 */
interface StoppageReportPresenter {
    /**
     * Asks for one page (iDisplayStart, iDisplayLength) of the customer's stoppages between the two
     * "MM-dd-yyyy%20HH:mm:ss" date-times, filtered by the search text.
     */
    fun hitStoppageReportApi(beginDate: String, endDate: String, bbid: String, custid: String, interval: String,
                             downloadtype: String, sEcho: String, iDisplayStart: Int, iDisplayLength: Int,
                             sSearch: String, iSortCol: String, sSortDir: String, reportName: String)
}

package com.fensalio.blackbox.ui.ui.reports.overspeedReport

/**
 * Only this report takes mode, which goes to the server unchanged.
 */
interface OverSpeedReportPresenter {
    /**
     * Asks for one page (iDisplayStart, iDisplayLength) of the customer's overspeed events between
     * the two "MM-dd-yyyy%20HH:mm:ss" date-times, filtered by the search text.
     */
    fun hitOverSpeedReportApi(beginDate: String, endDate: String, bbid: String, mode: String, custid: String,
                              downloadtype: String, sEcho: Int, iDisplayStart: Int, iDisplayLength: Int,
                              sSearch: String, iSortCol: String, sSortDir: String, reportName: String)
}

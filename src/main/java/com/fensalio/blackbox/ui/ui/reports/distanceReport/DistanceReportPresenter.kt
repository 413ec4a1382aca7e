package com.fensalio.blackbox.ui.ui.reports.distanceReport

/**
 * sEcho is a String here, while the overspeed and consolidated reports take an Int.
 */
interface DistanceReportPresenter {
    /**
     * Asks for one page (iDisplayStart, iDisplayLength) of the distance each of the customer's
     * vehicles travelled between the two "MM-dd-yyyy%20HH:mm:ss" date-times, filtered by the search
     * text.
     */
    fun hitDistanceReportApi(beginDate: String, endDate: String, bbid: String, custid: String, downloadtype: String,
                             sEcho: String, iDisplayStart: Int, iDisplayLength: Int, sSearch: String,
                             iSortCol: String, sSortDir: String, reportName: String)
}

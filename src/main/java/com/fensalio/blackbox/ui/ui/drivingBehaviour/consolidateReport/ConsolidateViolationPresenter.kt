package com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport

/**
 * iSortCol is a String here, while the temperature report takes an Int. Both pass through
 * unchanged.
 */
interface ConsolidateViolationPresenter {
    /**
     * Asks for one page (iDisplayStart, iDisplayLength) of each vehicle's driving-behaviour
     * violation counts between the two dates, filtered by the search text.
     */
    fun hitConsolidationViolationApi(beginDate: String, endDate: String, custid: String, bbid: String,
                                     downloadtype: String, sEcho: Int, iDisplayStart: Int, iDisplayLength: Int,
                                     sSearch: String, iSortCol: String, sSortDir: String)
}

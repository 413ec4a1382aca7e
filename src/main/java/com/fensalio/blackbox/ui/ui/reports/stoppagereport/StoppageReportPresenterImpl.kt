package com.fensalio.blackbox.ui.ui.reports.stoppagereport

import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.reports.ReportPresenter

class StoppageReportPresenterImpl<V>(view: V, private val dataManager: DataManagerImpl) :
    ReportPresenter<V>(view), StoppageReportPresenter where V : BaseActivity, V : StoppageReportView {

    /**
     * This goes through request, so nothing is sent when offline. The page goes to
     * getStoppageReportResponse.
     */
    override fun hitStoppageReportApi(beginDate: String, endDate: String, bbid: String, custid: String, interval: String,
                                      downloadtype: String, sEcho: String, iDisplayStart: Int, iDisplayLength: Int,
                                      sSearch: String, iSortCol: String, sSortDir: String, reportName: String) =
        request(dataManager.getStoppageReport(beginDate, endDate, bbid, custid, interval, downloadtype, sEcho,
            iDisplayStart, iDisplayLength, sSearch, iSortCol, sSortDir, reportName)) { view.getStoppageReportResponse(it) }
}

package com.fensalio.blackbox.ui.ui.reports.distanceReport

import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.reports.ReportPresenter

class DistanceReportPresenterImpl<V>(view: V, private val dataManager: DataManagerImpl) :
    ReportPresenter<V>(view), DistanceReportPresenter where V : BaseActivity, V : DistanceReportView {

    /**
     * This goes through request, so nothing is sent when offline. The page goes to
     * getDistanceReport.
     */
    override fun hitDistanceReportApi(beginDate: String, endDate: String, bbid: String, custid: String, downloadtype: String,
                                      sEcho: String, iDisplayStart: Int, iDisplayLength: Int, sSearch: String,
                                      iSortCol: String, sSortDir: String, reportName: String) =
        request(dataManager.getDistanceReport(beginDate, endDate, bbid, custid, downloadtype, sEcho, iDisplayStart,
            iDisplayLength, sSearch, iSortCol, sSortDir, reportName)) { view.getDistanceReport(it) }
}

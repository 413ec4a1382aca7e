package com.fensalio.blackbox.ui.ui.reports.overspeedReport

import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.reports.ReportPresenter

class OverspeedReportPresenterImpl<V>(view: V, private val dataManager: DataManagerImpl) :
    ReportPresenter<V>(view), OverSpeedReportPresenter where V : BaseActivity, V : OverspeedReportView {

    /**
     * This goes through request, so nothing is sent when offline. The page goes to
     * getOverSpeedResponseData.
     */
    override fun hitOverSpeedReportApi(beginDate: String, endDate: String, bbid: String, mode: String, custid: String,
                                       downloadtype: String, sEcho: Int, iDisplayStart: Int, iDisplayLength: Int,
                                       sSearch: String, iSortCol: String, sSortDir: String, reportName: String) =
        request(dataManager.getOverSpeedReport(beginDate, endDate, bbid, mode, custid, downloadtype, sEcho,
            iDisplayStart, iDisplayLength, sSearch, iSortCol, sSortDir, reportName)) { view.getOverSpeedResponseData(it) }
}

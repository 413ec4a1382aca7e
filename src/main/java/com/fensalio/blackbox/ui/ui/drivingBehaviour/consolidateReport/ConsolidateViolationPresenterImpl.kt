package com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport

import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.reports.ReportPresenter

class ConsolidateViolationPresenterImpl<V>(view: V, private val dataManager: DataManagerImpl) :
    ReportPresenter<V>(view), ConsolidateViolationPresenter where V : BaseActivity, V : ConsolidateViolationView {

    /**
     * This goes through request, so nothing is sent when offline. An IOException shows the
     * no-network message, and the page goes to getConsolidationViolationData.
     */
    override fun hitConsolidationViolationApi(beginDate: String, endDate: String, custid: String, bbid: String,
                                              downloadtype: String, sEcho: Int, iDisplayStart: Int, iDisplayLength: Int,
                                              sSearch: String, iSortCol: String, sSortDir: String) =
        request(dataManager.getConsolidatedViolationReport(beginDate, endDate, custid, bbid, downloadtype, sEcho,
            iDisplayStart, iDisplayLength, sSearch, iSortCol, sSortDir)) { view.getConsolidationViolationData(it) }
}

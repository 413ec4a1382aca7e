package com.fensalio.blackbox.ui.ui.addonReports.temperature

import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.reports.ReportPresenter

/** Asks the server through [dataManager] for a page of the temperature report, as the fleet reports do. */
class TempSensorPresenterImpl<V>(view: V, private val dataManager: DataManagerImpl) :
    ReportPresenter<V>(view), TempSensorPresenter where V : BaseActivity, V : TempSensorView {

    /**
     * This goes through ReportPresenter.request, so nothing is sent when offline and the view
     * shows the no-network message. On success the page goes to getTempReportData.
     */
    override fun hitTemperatureReportApi(
        beginDate: String, endDate: String, bbid: String, custid: String, sEcho: Int, iDisplayStart: Int,
        vehicleNimrc: String, rfid: String, route: String, iDisplayLength: Int, sSearch: String,
        iSortCol: Int, sSortDir: String
    ) = request(dataManager.getTemperatureReport(beginDate, endDate, bbid, custid, sEcho, iDisplayStart,
        vehicleNimrc, rfid, route, iDisplayLength, sSearch, iSortCol, sSortDir)) { view.getTempReportData(it) }
}

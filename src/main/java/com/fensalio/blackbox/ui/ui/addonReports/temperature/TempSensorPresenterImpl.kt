package com.fensalio.blackbox.ui.ui.addonReports.temperature

import com.fensalio.blackbox.ui.data.DataManagerImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server through [dataManager] and hands the page, or the error, to [view] on the main
 * thread, with the loader shown meanwhile.
 */
class TempSensorPresenterImpl(
    private val view: TempSensorView,
    private val dataManager: DataManagerImpl
) : TempSensorPresenter {

    override fun hitTemperatureReportApi(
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
    ) {
        if (!view.isNetworkConnected()) {
            view.showErrorMessage("No internet connection")
            return
        }
        view.isShowLoading()
        dataManager.getTemperatureReport(
            beginDate, endDate, bbid, custid, sEcho, iDisplayStart, vehicleNimrc, rfid, route,
            iDisplayLength, sSearch, iSortCol, sSortDir
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.isHideLoading()
                view.getTempReportData(it)
            }, {
                view.isHideLoading()
                view.showErrorMessage(it.message ?: "Something went wrong")
            })
    }
}

package com.fensalio.blackbox.ui.data

import com.fensalio.blackbox.ui.data.models.ConsolidateVoilationModel
import com.fensalio.blackbox.ui.data.models.CustomerCareDataModel
import com.fensalio.blackbox.ui.data.models.DistanceReportResponseModel
import com.fensalio.blackbox.ui.data.models.OverspeedResponseModel
import com.fensalio.blackbox.ui.data.models.StoppageReportResponse
import com.fensalio.blackbox.ui.data.models.TemperatureReportResponse
import com.fensalio.blackbox.ui.retofit.NetworkService
import io.reactivex.Observable
import retrofit2.Retrofit

/**
 * What the presenters ask the server for, one section per area. Each call hands back the Rx
 * source of NetworkService; the presenter subscribes to it.
 */
class DataManagerImpl(retrofit: Retrofit) {

    /**
     * Retrofit builds the service once per manager from NetworkService's annotations. Each method
     * passes its arguments straight through in NetworkService's order. Swapping two String
     * arguments still compiles but sends the wrong query values.
     */
    private val service: NetworkService = retrofit.create(NetworkService::class.java)

    // Customer care

    fun getCustomerCareDetails(custid: String): Observable<CustomerCareDataModel> =
        service.getCustomerCareDetails(custid)

    // Reports

    fun getOverSpeedReport(
        beginDate: String, endDate: String, bbid: String, mode: String, custid: String, downloadtype: String,
        sEcho: Int, iDisplayStart: Int, iDisplayLength: Int, sSearch: String, iSortCol: String, sSortDir: String,
        reportName: String
    ): Observable<OverspeedResponseModel> = service.getOverSpeedReport(
        beginDate, endDate, bbid, mode, custid, downloadtype, sEcho, iDisplayStart, iDisplayLength, sSearch,
        iSortCol, sSortDir, reportName
    )

    /**
     * sEcho is a String here and for the distance report, but an Int for the overspeed, violation
     * and temperature reports, following NetworkService's declarations.
     */
    fun getStoppageReport(
        beginDate: String, endDate: String, bbid: String, custid: String, interval: String, downloadtype: String,
        sEcho: String, iDisplayStart: Int, iDisplayLength: Int, sSearch: String, iSortCol: String, sSortDir: String,
        reportName: String
    ): Observable<StoppageReportResponse> = service.getStoppageReport(
        beginDate, endDate, bbid, custid, interval, downloadtype, sEcho, iDisplayStart, iDisplayLength, sSearch,
        iSortCol, sSortDir, reportName
    )

    /**
     * Unlike the stoppage report, this takes no interval, and unlike the overspeed report, it
     * takes no mode.
     */
    fun getDistanceReport(
        beginDate: String, endDate: String, bbid: String, custid: String, downloadtype: String, sEcho: String,
        iDisplayStart: Int, iDisplayLength: Int, sSearch: String, iSortCol: String, sSortDir: String,
        reportName: String
    ): Observable<DistanceReportResponseModel> = service.getDistanceReport(
        beginDate, endDate, bbid, custid, downloadtype, sEcho, iDisplayStart, iDisplayLength, sSearch, iSortCol,
        sSortDir, reportName
    )

    /**
     * custid comes before bbid here, the other way round from the other reports, to match
     * NetworkService.
     */
    fun getConsolidatedViolationReport(
        beginDate: String, endDate: String, custid: String, bbid: String, downloadtype: String, sEcho: Int,
        iDisplayStart: Int, iDisplayLength: Int, sSearch: String, iSortCol: String, sSortDir: String
    ): Observable<ConsolidateVoilationModel> = service.getConsolidatedViolationReport(
        beginDate, endDate, custid, bbid, downloadtype, sEcho, iDisplayStart, iDisplayLength, sSearch, iSortCol,
        sSortDir
    )

    // Add-on

    fun getTemperatureReport(
        beginDate: String, endDate: String, bbid: String, custid: String, sEcho: Int, iDisplayStart: Int,
        vehicleNimrc: String, rfid: String, route: String, iDisplayLength: Int, sSearch: String,
        iSortCol: Int, sSortDir: String
    ): Observable<TemperatureReportResponse> = service.getTemperatureReport(
        beginDate, endDate, bbid, custid, sEcho, iDisplayStart, vehicleNimrc, rfid, route, iDisplayLength,
        sSearch, iSortCol, sSortDir
    )
}

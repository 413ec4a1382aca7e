package com.fensalio.blackbox.ui.retofit

import com.fensalio.blackbox.ui.data.AisModel
import com.fensalio.blackbox.ui.data.models.AllFencedVehicles
import com.fensalio.blackbox.ui.data.models.BoxInfoModel
import com.fensalio.blackbox.ui.data.models.CanDashboardFuelDataModel
import com.fensalio.blackbox.ui.data.models.CanVehicleList
import com.fensalio.blackbox.ui.data.models.CanWorkinhHourReportModel
import com.fensalio.blackbox.ui.data.models.CommonResponseModel
import com.fensalio.blackbox.ui.data.models.ConsolidateVoilationModel
import com.fensalio.blackbox.ui.data.models.CustomerCareDataModel
import com.fensalio.blackbox.ui.data.models.DistanceReportResponseModel
import com.fensalio.blackbox.ui.data.models.EngineTemperatureReport
import com.fensalio.blackbox.ui.data.models.FenceCordinatesModel
import com.fensalio.blackbox.ui.data.models.FuelDashboardModel
import com.fensalio.blackbox.ui.data.models.FuelReportDayWiseModel
import com.fensalio.blackbox.ui.data.models.GeoFenceRequestBody
import com.fensalio.blackbox.ui.data.models.GeoFenceVoilationModel
import com.fensalio.blackbox.ui.data.models.GraphData
import com.fensalio.blackbox.ui.data.models.GraphPlusPlaybackModel
import com.fensalio.blackbox.ui.data.models.MessageCountModel
import com.fensalio.blackbox.ui.data.models.OverspeedResponseModel
import com.fensalio.blackbox.ui.data.models.RateUsModel
import com.fensalio.blackbox.ui.data.models.ShowInterestInCanRequestModel
import com.fensalio.blackbox.ui.data.models.StoppageReportResponse
import com.fensalio.blackbox.ui.data.models.TemperatureReportResponse
import com.fensalio.blackbox.ui.data.models.UpdateEmailModel
import com.fensalio.blackbox.ui.data.models.ViewDetailsModel
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The fleet server's API (paths relative to util.Constants.BASEURL), one section per area.
 * Date-times that the screens already carry URL-encoded ("MM-dd-yyyy%20HH:mm:ss") go as
 * @Query(..., encoded = true). The paged reports take the server's list parameters: begin and end,
 * custid, vehicleNimrc, rfid, route, sEcho, iDisplayStart (first row), iDisplayLength (rows),
 * sSearch, iSortCol_0, sSortDir_0; they answer iTotalRecords and the page in aaData.
 */
interface NetworkService {

    // Account and billing

    @GET("api/InvoiceAPI/GetAis140VehicleStatus")
    suspend fun getAis140VehicleStatuses(@Query("custid") custid: String): Response<AisModel>

    @FormUrlEncoded
    @POST("api/InvoiceAPI/UpdateEmail")
    fun updateEmail(@Field("custid") custid: String, @Field("email") email: String): Call<UpdateEmailModel>

    // Customer care

    @GET("api/CustomerAPI/GetCustomerCareDetails")
    fun getCustomerCareDetails(@Query("custid") custid: String): Observable<CustomerCareDataModel>

    // Geofencing

    @GET("api/GeofenceAPI/GetAllFencedVehicles")
    fun getAllFencedVehicles(@Query("custid") custid: String): Call<AllFencedVehicles>

    /** [bbids]: the vehicles to put in the fence, comma-separated. */
    @FormUrlEncoded
    @POST("api/GeofenceAPI/AssignFence")
    fun assignFence(@Field("bbids") bbids: String, @Field("fenceId") fenceId: String): Call<Void>

    /**
     * This returns a Call, not an Observable, so enqueue delivers it on the main thread. All
     * paging values go as Strings here. With encoded = true, a '%' in the date is kept as an
     * escape, so the value must not be encoded a second time.
     */
    @GET("api/GeofenceAPI/GetFenceViolationReport")
    fun viewVoilationReport(
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("custid") custid: String,
        @Query("vehicleNimrc") vehicleNimrc: String,
        @Query("rfid") rfid: String,
        @Query("route") route: String,
        @Query("sEcho") sEcho: String,
        @Query("iDisplayStart") iDisplayStart: String,
        @Query("iDisplayLength") iDisplayLength: String,
        @Query("sSearch") sSearch: String,
        @Query("iSortCol_0") iSortCol: String,
        @Query("sSortDir_0") sSortDir: String
    ): Call<GeoFenceVoilationModel>

    /** Every fence point of the vehicle's fences. */
    @GET("api/GeofenceAPI/GetFenceCoordinates")
    fun getFenceCoordinates(@Query("bbid") bbid: String): Call<FenceCordinatesModel>

    /** Adds a fence, or updates the one whose FenceId the body carries. */
    @POST("api/GeofenceAPI/AddUpdateFence")
    fun addUpdateFences(@Body fence: GeoFenceRequestBody): Call<CommonResponseModel>

    // Reports

    @GET("api/Reportsapi/GetOverSpeedReport")
    fun getOverSpeedReport(
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("bbid") bbid: String,
        @Query("mode") mode: String,
        @Query("custid") custid: String,
        @Query("downloadtype") downloadtype: String,
        @Query("sEcho") sEcho: Int,
        @Query("iDisplayStart") iDisplayStart: Int,
        @Query("iDisplayLength") iDisplayLength: Int,
        @Query("sSearch") sSearch: String,
        @Query("iSortCol_0") iSortCol: String,
        @Query("sSortDir_0") sSortDir: String,
        @Query("reportName") reportName: String
    ): Observable<OverspeedResponseModel>

    /**
     * sEcho is a String here while iDisplayStart and iDisplayLength are Int; the other reports do
     * not all use the same types.
     */
    @GET("api/Reportsapi/GetallstoppageReport")
    fun getStoppageReport(
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("bbid") bbid: String,
        @Query("custid") custid: String,
        @Query("interval") interval: String,
        @Query("downloadtype") downloadtype: String,
        @Query("sEcho") sEcho: String,
        @Query("iDisplayStart") iDisplayStart: Int,
        @Query("iDisplayLength") iDisplayLength: Int,
        @Query("sSearch") sSearch: String,
        @Query("iSortCol_0") iSortCol: String,
        @Query("sSortDir_0") sSortDir: String,
        @Query("reportName") reportName: String
    ): Observable<StoppageReportResponse>

    /**
     * This lives under AddOnAPI, not Reportsapi, but on the same base URL.
     */
    @GET("api/AddOnAPI/DistanceReport")
    fun getDistanceReport(
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("bbid") bbid: String,
        @Query("custid") custid: String,
        @Query("downloadtype") downloadtype: String,
        @Query("sEcho") sEcho: String,
        @Query("iDisplayStart") iDisplayStart: Int,
        @Query("iDisplayLength") iDisplayLength: Int,
        @Query("sSearch") sSearch: String,
        @Query("iSortCol_0") iSortCol: String,
        @Query("sSortDir_0") sSortDir: String,
        @Query("reportName") reportName: String
    ): Observable<DistanceReportResponseModel>

    /**
     * custid comes before bbid here, unlike the other reports. Both are Strings, so swapped
     * positional arguments still compile and send the wrong values.
     */
    @GET("api/Reportsapi/GetConsolidatedViolationReport")
    fun getConsolidatedViolationReport(
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("custid") custid: String,
        @Query("bbid") bbid: String,
        @Query("downloadtype") downloadtype: String,
        @Query("sEcho") sEcho: Int,
        @Query("iDisplayStart") iDisplayStart: Int,
        @Query("iDisplayLength") iDisplayLength: Int,
        @Query("sSearch") sSearch: String,
        @Query("iSortCol_0") iSortCol: String,
        @Query("sSortDir_0") sSortDir: String
    ): Observable<ConsolidateVoilationModel>

    // Settings

    @GET("api/SettingsAPI/GetMessageCount")
    fun getMsgCount(@Query("custid") custid: String): Observable<MessageCountModel>

    /**
     * The query parameters come in a different order from the other list calls. Positional String
     * arguments in the wrong order compile without error.
     */
    @GET("api/SettingsAPI/GetBoxInfo")
    fun boxInfo(
        @Query("custid") custid: String,
        @Query("iSortCol_0") iSortCol: String,
        @Query("iDisplayStart") iDisplayStart: Int,
        @Query("iDisplayLength") iDisplayLength: Int,
        @Query("vehicleNimrc") vehicleNimrc: String,
        @Query("rfid") rfid: String,
        @Query("sSearch") sSearch: String,
        @Query("sEcho") sEcho: String,
        @Query("sSortDir_0") sSortDir: String
    ): Call<BoxInfoModel>

    /**
     * Takes the box id only. As a Call, it answers on the main thread.
     */
    @GET("api/SettingsAPI/ViewVehicleDetails")
    fun viewVehicleDetails(@Query("bbid") bbid: String): Call<ViewDetailsModel>

    /** An empty value leaves that detail as it is; [vehicleId] is the vehicle type's id. */
    @FormUrlEncoded
    @POST("api/SettingsAPI/UpdateBoxInfo")
    fun updateBoxInfo(
        @Field("BBID") bbid: String,
        @Field("VehicleName") vehicleName: String,
        @Field("VehOrder") etOrder: String,
        @Field("MobNumForAlert") etAlertMobile: String,
        @Field("TypeId") vehicleId: String,
        @Field("custid") custId: String
    ): Call<CommonResponseModel>

    // Add-on and CAN

    @GET("api/CanAPI/GetDashboardVehicles")
    fun getDashboardVehicles(@Query("custid") custid: String): Observable<FuelDashboardModel>

    /** [request].Bbid: the vehicles as "box-make" pairs, comma-separated; IsCanTrial 1 asks for the trial. */
    @POST("api/CanAPI/ShowInterestInCan")
    fun showInterestInCan(@Body request: ShowInterestInCanRequestModel): Observable<CommonResponseModel>

    /**
     * iSortCol_0 is an Int here, while the other reports send it as a String.
     */
    @GET("api/AddOnAPI/GetTemperatureReport")
    fun getTemperatureReport(
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("bbid") bbid: String,
        @Query("custid") custid: String,
        @Query("sEcho") sEcho: Int,
        @Query("iDisplayStart") iDisplayStart: Int,
        @Query("vehicleNimrc") vehicleNimrc: String,
        @Query("rfid") rfid: String,
        @Query("route") route: String,
        @Query("iDisplayLength") iDisplayLength: Int,
        @Query("sSearch") sSearch: String,
        @Query("iSortCol_0") iSortCol: Int,
        @Query("sSortDir_0") sSortDir: String
    ): Observable<TemperatureReportResponse>

    /**
     * No paging: beginDate and endDate alone bound the customer's data.
     */
    @GET("api/CanAPI/GetDashboardFuelData")
    fun getDashboardFuelData(
        @Query("custid") custid: String,
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String
    ): Observable<CanDashboardFuelDataModel>

    @GET("api/CanAPI/GetEngineTemperatureReport")
    fun getEngineTemperatureReport(
        @Query("beginDate", encoded = true) startParts: String,
        @Query("endDate", encoded = true) endParts: String,
        @Query("custid") customerId: String,
        @Query("vehicleNimrc") vehicleNimrc: String,
        @Query("rfid") rfid: String,
        @Query("route") route: String,
        @Query("sEcho") firmType: String,
        @Query("iDisplayStart") iDisplayStart: String,
        @Query("iDisplayLength") iDisplayLength: String,
        @Query("sSearch") searchText: String,
        @Query("iSortCol_0") iSortingCols: String,
        @Query("sSortDir_0") sSortDir_0: String
    ): Observable<EngineTemperatureReport>

    /**
     * Same list parameters as GetEngineTemperatureReport, all sent as Strings.
     */
    @GET("api/CanAPI/GetWorkingHourReport")
    fun getWorkingHourReport(
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("custid") custid: String,
        @Query("vehicleNimrc") vehicleNimrc: String,
        @Query("rfid") rfid: String,
        @Query("route") route: String,
        @Query("sEcho") sEcho: String,
        @Query("iDisplayStart") iDisplayStart: String,
        @Query("iDisplayLength") iDisplayLength: String,
        @Query("sSearch") sSearch: String,
        @Query("iSortCol_0") iSortCol: String,
        @Query("sSortDir_0") sSortDir: String
    ): Observable<CanWorkinhHourReportModel>

    /** [month]: 1-based, as CommonUtil.currentMonth gives it; an empty [downloadType] asks for JSON. */
    @GET("api/ReportsApi/MonthlyReportCan")
    fun getFuelDayWiseReport(
        @Query("month") month: String,
        @Query("Year") year: String,
        @Query("custid") custid: String,
        @Query("bbid") bbid: String,
        @Query("downloadType") downloadType: String,
        @Query("reportName") reportName: String
    ): Observable<FuelReportDayWiseModel>

    /** The customer's CAN vehicles for the graph screens: Text is the name, Value the box id. */
    @GET("api/CanAPI/GetCanVehicleList")
    fun graphVehiclelist(@Query("custid") custid: String): Observable<CanVehicleList>

    /** The vehicle's CAN readings between the two date-times, oldest first, running totals from the start. */
    @GET("api/CanAPI/GetCanGraphData")
    fun getGraphData(
        @Query("bbid") bbid: String,
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String
    ): Observable<GraphData>

    /** As getGraphData, with each reading's position, place and the vehicle's speed limit and type. */
    @GET("api/CanAPI/GetCanGraphDataWithPlayback")
    fun getGraphDataWithPlayback(
        @Query("bbid") bbid: String,
        @Query("beginDate", encoded = true) beginDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("vehicleName") vehicleName: String
    ): Observable<GraphPlusPlaybackModel>

    // Rating, deals and feedback

    /** [source]: the platform, "android". */
    @FormUrlEncoded
    @POST("api/CustomerAPI/RateUs")
    fun rateUs(
        @Field("custid") custid: String,
        @Field("rating") rating: String,
        @Field("comments") comments: String,
        @Field("source") source: String
    ): Observable<RateUsModel>
}

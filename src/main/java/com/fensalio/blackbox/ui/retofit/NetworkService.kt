package com.fensalio.blackbox.ui.retofit

import com.fensalio.blackbox.ui.data.AisModel
import com.fensalio.blackbox.ui.data.models.CustomerCareDataModel
import com.fensalio.blackbox.ui.data.models.UpdateEmailModel
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The fleet server's API (paths relative to util.Constants.BASEURL), one section per area.
 * Date-times that the screens already carry URL-encoded ("MM-dd-yyyy%20HH:mm:ss") go as
 * @Query(..., encoded = true).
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

    // Reports

    // Settings

    // Add-on and CAN

    // Rating, deals and feedback
}

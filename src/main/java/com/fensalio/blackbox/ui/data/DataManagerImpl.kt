package com.fensalio.blackbox.ui.data

import com.fensalio.blackbox.ui.data.models.CustomerCareDataModel
import com.fensalio.blackbox.ui.retofit.NetworkService
import io.reactivex.Observable
import retrofit2.Retrofit

/**
 * What the presenters ask the server for, one section per area. Each call hands back the Rx
 * source of NetworkService; the presenter subscribes to it.
 */
class DataManagerImpl(retrofit: Retrofit) {

    private val service: NetworkService = retrofit.create(NetworkService::class.java)

    // Customer care

    fun getCustomerCareDetails(custid: String): Observable<CustomerCareDataModel> =
        service.getCustomerCareDetails(custid)

    // Reports

    // Add-on
}

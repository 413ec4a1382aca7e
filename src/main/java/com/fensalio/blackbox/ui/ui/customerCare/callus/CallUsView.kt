package com.fensalio.blackbox.ui.ui.customerCare.callus

import com.fensalio.blackbox.ui.data.models.CustomerCareDataModel

interface CallUsView {
    fun showErrorMessage(string: String)
    /**
     * Receives the customer care details, with the AIS helpline number.
     */
    fun getCustomerCareNumberResponse(customerCareDataModel: CustomerCareDataModel)
    fun isNetworkConnected(): Boolean
    /**
     * CallUsPresenterImpl ignores the Boolean results of both loading calls.
     */
    fun isShowLoading(): Boolean
    fun isHideLoading(): Boolean
}

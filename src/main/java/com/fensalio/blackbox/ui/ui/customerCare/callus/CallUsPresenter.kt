package com.fensalio.blackbox.ui.ui.customerCare.callus

/**
 * CallUsPresenterImpl implements this and reports back through CallUsView.
 */
interface CallUsPresenter {
    /**
     * Asks for the customer's care details (the AIS helpline number among them).
     */
    fun hitCustomerCareComplaintApi(custid: String)
}

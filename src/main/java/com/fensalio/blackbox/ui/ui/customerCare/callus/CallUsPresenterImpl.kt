package com.fensalio.blackbox.ui.ui.customerCare.callus

import com.fensalio.blackbox.ui.data.DataManagerImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the customer care details off the main thread and hands them, or the error, to the view
 * on the main thread, with the loading state around the call.
 */
class CallUsPresenterImpl(private val view: CallUsView, private val dataManager: DataManagerImpl) : CallUsPresenter {

    override fun hitCustomerCareComplaintApi(custid: String) {
        // When offline it returns silently, with no loader and no message, unlike the report
        // presenters.
        if (!view.isNetworkConnected()) return
        view.isShowLoading()
        dataManager.getCustomerCareDetails(custid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The loader is hidden before the result or the error reaches the view, on both
                // paths.
                view.isHideLoading()
                view.getCustomerCareNumberResponse(it)
            }, {
                view.isHideLoading()
                // This falls back to toString when the throwable has no message.
                view.showErrorMessage(it.message ?: it.toString())
            })
    }
}

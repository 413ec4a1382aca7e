package com.fensalio.blackbox.ui.ui.reports

import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.ui.BaseActivity
import io.reactivex.Observable
import java.io.IOException

/** What the report screens show while and after a page of their report is fetched. */
interface ReportView {
    fun isNetworkConnected(): Boolean
    fun isShowLoading(): Boolean
    fun isHideLoading(): Boolean
    fun showErrorMessage(string: String)
}

/**
 * Base of the report presenters: fetches a page on the screen's Rx calls (stopped when it closes),
 * with its loader shown meanwhile, and hands the page or the error to the screen. Without a network
 * nothing is asked and the screen says so.
 */
open class ReportPresenter<V>(protected val view: V) where V : BaseActivity, V : ReportView {

    protected fun <T : Any> request(call: Observable<T>, onPage: (T) -> Unit) {
        // The loader is hidden even when offline, so one left up by an earlier page does not stay
        // showing.
        if (!view.isNetworkConnected()) {
            view.isHideLoading()
            view.showErrorMessage(view.getString(R.string.no_network))
            return
        }
        view.isShowLoading()
        RxDisposableCall.callApi(view.compositeDisposable, call, {
            view.isHideLoading()
            onPage(it)
        }, {
            view.isHideLoading()
            // Only an IOException counts as no network. Server and parsing errors show the generic
            // message.
            view.showErrorMessage(view.getString(if (it is IOException) R.string.no_network else R.string.something_went_wrong))
        })
    }
}

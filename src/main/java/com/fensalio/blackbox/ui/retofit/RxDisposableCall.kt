package com.fensalio.blackbox.ui.retofit

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs an Rx call on the IO scheduler and hands its result to the callbacks on the main thread.
 * The subscription is added to the screen's CompositeDisposable, so disposing that stops it.
 */
object RxDisposableCall {

    fun <T : Any> callApi(
        compositeDisposable: CompositeDisposable,
        observer: Observable<T>,
        onResponse: (T) -> Unit,
        onApiError: (Throwable) -> Unit,
        onCompletion: () -> Unit
    ) {
        // Once in the composite, clear() in BaseActivity.onDestroy disposes the subscription, and
        // then no callback runs. If the composite is already disposed, add disposes the new
        // subscription at once.
        compositeDisposable.add(
            observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResponse(it) }, { onApiError(it) }, { onCompletion() })
        )
    }

    /**
     * Completion is ignored, but errors still reach onError, so none goes unhandled.
     */
    fun <T : Any> callApi(
        compositeDisposable: CompositeDisposable,
        observable: Observable<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) = callApi(compositeDisposable, observable, onSuccess, onError) {}
}

/*
 * Subscribes an RxJava Single on the IO scheduler and delivers its outcome on the Android main
 * thread. Each in-flight subscription is tracked through a holder in one shared
 * CompositeDisposable. Errors are mapped to ApiException the same way ApiCaller maps them, and
 * then the raw error is passed to onError.
 */
package com.fensalio.blackbox.ui.retofit

import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.CancellationException

object ApiCallerRx {

    private val compositeDisposable = CompositeDisposable()

    fun <T> callApi(
        context: Context,
        apiRequest: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onApiException: (ApiException) -> Unit
    ) {

        // The holder is registered first because the subscription exists only once subscribe
        // returns. If doFinally has already run, remove has disposed the holder, and set then
        // disposes the finished subscription.
        val holder = SerialDisposable()
        compositeDisposable.add(holder)
        val disposable = apiRequest
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { compositeDisposable.remove(holder) }
            .subscribe(
                { result -> onSuccess(result) },
                { error ->
                    onApiException(
                        when (error) {
                            is IOException -> ApiException(
                                error.hashCode(),
                                "IOException"
                            )

                            is CancellationException -> ApiException(
                                error.hashCode(),
                                "CancellationException"
                            )

                            else -> ApiException(-1, "Unknown error")
                        }
                    )
                    // onError always runs after onApiException.
                    onError(error)


                }
            )

        holder.set(disposable)
    }

    /**
     * errorCode holds an HTTP status from ApiCaller's non-2xx path, or otherwise a throwable
     * hashCode or -1.
     */
    class ApiException(val errorCode: Int, val errorMessage: String?)

    private fun dispose() {
        if (!compositeDisposable.isDisposed) {
            // A disposed CompositeDisposable immediately disposes anything added later, so any
            // callApi made after this would be cancelled at once.
            compositeDisposable.dispose()
        }
    }
}

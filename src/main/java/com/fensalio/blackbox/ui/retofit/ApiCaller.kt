/*
 * Runs a Retrofit call asynchronously from an Activity, can cover the screen with a full-screen
 * loader that cannot be cancelled, and routes the outcome to the caller's lambdas. The call goes
 * ahead only when the context is an Activity that is not finishing and the network check passes.
 * Otherwise the caller gets an alert when offline, or nothing at all. The process-wide flag
 * MyApplication.apiCalling is set before enqueueing and cleared in every callback branch before
 * the caller's lambda runs. Non-2xx responses and transport failures are both turned into
 * ApiCallerRx.ApiException.
 */
package com.fensalio.blackbox.ui.retofit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

object ApiCaller {
    /**
     * No callback ever fires if the context is not an Activity, if the Activity is finishing, or
     * if another call already holds the flag, so callers must not wait on a result in those cases.
     */
    fun <T> makeApiCall(context: Context, call: Call<T>, showLoader: Boolean, onResponse: (Response<T>) -> Unit, onFailure: (Throwable) -> Unit, onApiException: (ApiCallerRx.ApiException) -> Unit) {
        if (context is Activity) {
            if (!context.isFinishing) {
                // The dialog is built before the network check so both Retrofit callbacks can
                // dismiss the same captured instance; it is shown only when showLoader is true.
                val progressDialog = Dialog(context)
                if (Network.isNetworkAvailable(context)) {

                    // A new request is skipped while another one is still running
                    if(!MyApplication.apiCalling) {
                        // The flag is set before enqueue so that a second makeApiCall made while
                        // this request is in flight finds it true and returns silently.
                        MyApplication.apiCalling = true

                        if (showLoader) {
                            progressDialog.setCancelable(false)
                            progressDialog.setCanceledOnTouchOutside(false)
                            progressDialog.setContentView(R.layout.progress_bar)
                            // Stretching the window to the display's pixel size with a transparent
                            // background lets the loader layout overlay the whole screen and block
                            // touches until it is dismissed.
                            val displayMetrics = context.getResources().getDisplayMetrics()
                            val layoutParams = WindowManager.LayoutParams()
                            layoutParams.copyFrom(progressDialog.getWindow()?.getAttributes())
                            layoutParams.width = displayMetrics.widthPixels
                            layoutParams.height = displayMetrics.heightPixels
                            progressDialog.getWindow()?.setAttributes(layoutParams)
                            progressDialog.getWindow()
                                ?.setBackgroundDrawableResource(android.R.color.transparent)
                            progressDialog.show()
                        }

                        call.enqueue(object : Callback<T> {
                            override fun onResponse(call: Call<T>, response: Response<T>) {
                                // isSuccessful covers HTTP codes 200 to 299, so a 404 or 500 reply
                                // takes the else branch.
                                if (response.isSuccessful) {
                                    if (showLoader) {
                                        progressDialog.dismiss()
                                    }
                                    // The flag is cleared before the callback runs, so onResponse
                                    // may itself start another call.
                                    MyApplication.apiCalling = false
                                    onResponse.invoke(response)
                                } else {
                                    if (showLoader) {
                                        progressDialog.dismiss()
                                    }
                                    MyApplication.apiCalling = false
                                    // The error message is null when the response has no error
                                    // body.
                                    val errorMessage = response.errorBody()?.string()
                                    onApiException.invoke(
                                        ApiCallerRx.ApiException(
                                            response.code(),
                                            errorMessage
                                        )
                                    )
                                }
                            }

                            override fun onFailure(call: Call<T>, t: Throwable) {
                                if (showLoader) {
                                    progressDialog.dismiss()
                                }
                                MyApplication.apiCalling = false
                                // For IOException and CancellationException the code is the
                                // throwable's hashCode, not an HTTP status; any other throwable
                                // gets -1.
                                val apiException = when (t) {
                                    is IOException -> ApiCallerRx.ApiException(
                                        t.hashCode(),
                                        "IOException"
                                    )

                                    is CancellationException -> ApiCallerRx.ApiException(
                                        t.hashCode(),
                                        "CancellationException"
                                    )

                                    else -> ApiCallerRx.ApiException(-1, "Unknown error")
                                }
                                // A failure triggers both lambdas: first onApiException with the
                                // mapped exception, then onFailure with the raw throwable.
                                onApiException.invoke(apiException)
                                onFailure.invoke(t)
                            }
                        })

                    }
                } else {
                    // The offline path shows an alert without touching the flag or the loader.
                    Constants.alertDialog(
                        context,
                        "Please connect to working internet first."
                    )
                }
            }
        }
    }
}

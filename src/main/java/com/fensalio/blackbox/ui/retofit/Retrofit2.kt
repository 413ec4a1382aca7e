package com.fensalio.blackbox.ui.retofit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.data.network.RestClient
import com.fensalio.blackbox.util.Constants
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * A GET of [url] (a path with its query, relative to the server's base URL). The response reaches
 * [listener].onServiceResponse(requestCode, response) on the main thread; when no response comes
 * (no connection, timeout), the response passed is an unsuccessful one (503) without a body.
 */
class Retrofit2(
    private val context: Context,
    private val listener: RetrofitResponse,
    private val requestCode: Int,
    private val url: String
) {
    /** On the fleet server (util.Constants.BASEURL). */
    fun callService(showLoader: Boolean) = call(NewRetrofitClient.getInstance(), showLoader)

    /** On the position server of the older screens (util.Constants.HITECH_BASE). */
    fun callServicehitec(showLoader: Boolean) = call(hitec, showLoader)

    private fun call(retrofit: Retrofit, showLoader: Boolean) {
        // The loader needs an Activity window. A finishing Activity or a non-Activity context gets
        // no dialog. setCancelable(false) keeps the dialog up until the call answers.
        val loader = if (showLoader && context is Activity && !context.isFinishing) {
            Dialog(context).apply {
                setCancelable(false)
                setContentView(R.layout.progress_bar)
                show()
            }
        } else null
        // A service is created per call. The @Url value is resolved against the client's base URL,
        // so a leading '/' would replace the base's path.
        retrofit.create(Get::class.java).get(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Once the Activity is destroyed, neither the dialog nor the listener is touched
                // again.
                if (screenGone()) return
                loader?.dismiss()
                listener.onServiceResponse(requestCode, response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (screenGone()) return
                loader?.dismiss()
                // No answer (no network, no server) reaches the screen as an unsuccessful response,
                // which the screens' own error branches handle.
                listener.onServiceResponse(requestCode, Response.error(503, "".toResponseBody(null)))
            }
        })
    }

    /**
     * A non-Activity context never counts as gone, so its listener is always called.
     */
    private fun screenGone() = context is Activity && context.isDestroyed

    private interface Get {
        @GET
        fun get(@Url url: String): Call<ResponseBody>
    }

    private companion object {
        /**
         * Lazy: this client is built only on the first callServicehitec.
         */
        val hitec: Retrofit by lazy { RestClient.build(Constants.HITECH_BASE) }
    }
}

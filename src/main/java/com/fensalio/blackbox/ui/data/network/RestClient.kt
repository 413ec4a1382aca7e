package com.fensalio.blackbox.ui.data.network

import android.os.Handler
import android.os.Looper
import com.fensalio.blackbox.util.Constants
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the app's Retrofit clients. Each enqueued call reports back on the main thread. */
object RestClient {
    /**
     * Built on API_TWO_URL the first time RestClient is touched, and shared from then on.
     */
    @JvmField
    val retrofitBuilderForTrackMaster: Retrofit = build(Constants.API_TWO_URL)

    /**
     * The callback executor posts every Call callback to the main looper. Rx observables ignore it
     * and follow their own schedulers.
     */
    @JvmStatic
    fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
}

package com.fensalio.blackbox.ui.retofit;

import com.fensalio.blackbox.ui.data.network.RestClient;
import com.fensalio.blackbox.util.Constants;

import retrofit2.Retrofit;

/** The Retrofit client on the fleet server; screens create NetworkService from it. */
public class NewRetrofitClient {

    /**
     * Built once when the class loads on BASEURL and shared by every caller. Enqueued calls answer
     * on the main thread.
     */
    public static final Retrofit instance = RestClient.build(Constants.BASEURL);

    public static Retrofit getInstance() {
        return instance;
    }
}

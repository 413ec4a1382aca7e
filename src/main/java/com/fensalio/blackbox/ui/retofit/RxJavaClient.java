package com.fensalio.blackbox.ui.retofit;

import com.fensalio.blackbox.ui.data.network.RestClient;
import com.fensalio.blackbox.util.Constants;

/** NetworkService for the calls that return Rx types (run them through RxDisposableCall). */
public class RxJavaClient {

    /**
     * Created once when the class loads, on API_ONE_URL. This is a separate client from
     * NewRetrofitClient's BASEURL one.
     */
    public static final NetworkService apiService =
            RestClient.build(Constants.API_ONE_URL).create(NetworkService.class);

    public static NetworkService getApiService() {
        return apiService;
    }
}

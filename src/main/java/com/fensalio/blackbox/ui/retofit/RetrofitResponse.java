/*
 * Callback receiving a raw Retrofit response together with the caller's request code.
 */
package com.fensalio.blackbox.ui.retofit;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface RetrofitResponse {

    void onServiceResponse(int requestCode, Response<ResponseBody> response);
}

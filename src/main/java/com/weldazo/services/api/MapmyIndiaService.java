/*
 * Base for Retrofit requests where each subclass supplies a base URL and builds its one Call in
 * initializeCall. getCall creates that Call lazily and execute, enqueue, cancel, clone and
 * isExecuted all go through it, so one instance wraps one request. getService builds the Retrofit
 * service once per instance, using a caller-set call factory if present, otherwise one of two
 * OkHttp clients held in static fields and shared by all subclasses. Both clients pin certificates
 * for the same host pattern and add a RegionInterceptor; the second also adds an OAuthInterceptor
 * that attaches a bearer token and refreshes it after a 400 or 401 reply.
 */
package com.weldazo.services.api;

import com.google.gson.GsonBuilder;
import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.auth.MapmyIndiaAuthentication;
import com.weldazo.services.api.auth.model.AtlasAuthToken;

import java.io.IOException;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MapmyIndiaService<T, S> {

  protected static final int MAX_URL_SIZE = 8192;

  /**
   * Built on first use and shared by every instance, so a debug setting read after that point does
   * not change an existing client.
   */
  protected static OkHttpClient atlasOkHttpClient;
  protected static OkHttpClient okHttpClient;

  private final Class<S> serviceType;
  /**
   * Created once and reused; a Retrofit Call runs only once, so use cloneCall to repeat the same
   * request.
   */
  private Call<T> call;
  private boolean enableDebug = false;
  private S service;
  private Retrofit retrofit;
  private okhttp3.Call.Factory callFactory;

  protected abstract String baseUrl();

  protected abstract Call<T> initializeCall();

  public MapmyIndiaService(Class<S> serviceType) {
    this.serviceType = serviceType;
  }

  protected Call<T> getCall() {
    if (call == null) {
      call = initializeCall();
    }
    return call;
  }

  /**
   * This methods sends your request synchronous and blocks the thread until a response has been
   * received.
   *
   * @return the response in the Response wrapper class
   * @throws IOException Signals that an I/O exception of some sort has occurred.
   */
  public Response<T> executeCall() throws IOException {
    return getCall().execute();
  }

  /**
   * This method sends the request accordingly and retrieves the response asynchronously.
   *
   * @param retrofitCallback the callback
   */
  public void enqueueCall(Callback<T> retrofitCallback) {
    getCall().enqueue(retrofitCallback);
  }

  /**
   * This methods will cancel the current call.
   */
  public void cancelCall() {
    getCall().cancel();
  }

  public Call<T> cloneCall() {
    return getCall().clone();
  }

  /**
   * Tells you whether the current call has been executed or not.
   *
   * @return true if executed, else false
   */
  public boolean isExecuted() {
    return getCall().isExecuted();
  }

  /**
   * Creates a service for the retrofit's create method. If service is null, also builds a default
   * retrofit object.
   *
   * @param getAMI whether to use the OAuth-enabled client
   * @return REST service
   */
  protected S getService(boolean getAMI) {
    // Cached per instance, so the getAMI flag of the first call decides the client for the
    // lifetime of the instance.
    if (service != null) {
      return service;
    }
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
      .baseUrl(baseUrl())
      .addConverterFactory(GsonConverterFactory.create(getGsonBuilder().create()));
    // A custom call factory takes the place of both shared clients, including their pinning and
    // interceptors.
    if (getCallFactory() != null) {
      retrofitBuilder.callFactory(getCallFactory());
    } else {
      retrofitBuilder.client(getAMI ? getAtlasOkHttpClient() : getOkHttpClient());
    }
    retrofit = retrofitBuilder.build();
    service = retrofit.create(serviceType);
    return service;
  }


  public Retrofit getRetrofit() {
    return retrofit;
  }

  protected GsonBuilder getGsonBuilder() {
    return new GsonBuilder();
  }

  public boolean isEnableDebug() {
    return enableDebug;
  }

  // Public APIs

  public okhttp3.Call.Factory getCallFactory() {
    return callFactory;
  }

  public void setCallFactory(okhttp3.Call.Factory callFactory) {
    this.callFactory = callFactory;
  }

  protected synchronized OkHttpClient getOkHttpClient() {
    if (okHttpClient == null) {
      CertificatePinner certificatePinner = new CertificatePinner.Builder()
        .add("*.mapmyindia.com", "sha256/2ilF2cqMoixaSpl4Zh3+3djhl5oFm00SC07clvOd/Ng=")
        .add("*.mapmyindia.com", "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=")
        .add("*.mapmyindia.com", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")

        .build();
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      clientBuilder.certificatePinner(certificatePinner);

      // Logging is added before RegionInterceptor, so it records the request as it looked before
      // that interceptor ran.
      if (isEnableDebug()) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(loggingInterceptor);
      }
      clientBuilder.addInterceptor(new RegionInterceptor());
      okHttpClient = clientBuilder.build();
    }
    return okHttpClient;
  }

  protected synchronized OkHttpClient getAtlasOkHttpClient() {
    if (atlasOkHttpClient == null) {
      OkHttpClient.Builder okHttpClientOauthBuilder = new OkHttpClient.Builder();
      if (isEnableDebug()) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClientOauthBuilder.addInterceptor(httpLoggingInterceptor);
      }

      // Interceptors run in order logging, OAuth, region; the OAuth interceptor receives the
      // finished client afterwards because it locks on that client and it cannot exist before
      // build.
      OAuthInterceptor oAuthInterceptor = new OAuthInterceptor();
      okHttpClientOauthBuilder.addInterceptor(oAuthInterceptor);
      okHttpClientOauthBuilder.addInterceptor(new RegionInterceptor());
      CertificatePinner certificatePinner = new CertificatePinner.Builder()
        .add("*.mapmyindia.com", "sha256/2ilF2cqMoixaSpl4Zh3+3djhl5oFm00SC07clvOd/Ng=")
        .add("*.mapmyindia.com", "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=")
        .add("*.mapmyindia.com", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
        .build();
      okHttpClientOauthBuilder.certificatePinner(certificatePinner);
      atlasOkHttpClient = okHttpClientOauthBuilder.build();
      oAuthInterceptor.setHttpClient(atlasOkHttpClient);
    }
    return atlasOkHttpClient;
  }

  private class OAuthInterceptor implements Interceptor {
    private OkHttpClient httpClient;

    OAuthInterceptor() {
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
      Request.Builder requestBuilder = chain.request().newBuilder();
      requestBuilder.header("Accept", "application/json");
      setAuthHeader(requestBuilder,
        MapmyIndiaAccountManager.getInstance().getAccessToken());
      okhttp3.Response response = chain.proceed(requestBuilder.build());

      if (response.code() == 401 || response.code() == 400) {
        // Locking on the shared client makes concurrent failing requests refresh one at a time,
        // though each still performs its own token request.
        synchronized (httpClient) {
          Response<AtlasAuthToken> atlasAuthToken = MapmyIndiaAuthentication.builder().build().executeCall();
          if (atlasAuthToken != null && atlasAuthToken.body() != null) {
            MapmyIndiaAccountManager.getInstance().setAccessToken(atlasAuthToken.body().accessToken);
          }
          // A retry happens only when the token call returns 200 and a token is stored; otherwise
          // the original failing response goes back to the caller.
          if (atlasAuthToken.code() == 200) {
            String accessToken = MapmyIndiaAccountManager.getInstance().getAccessToken();
            if (accessToken != null) {
              // Close previously unauthorized request
              response.close();

              // Retry with the refreshed token
              setAuthHeader(requestBuilder, accessToken);
              // The retried response is returned as it is, with no further refresh even if it
              // fails again.
              return chain.proceed(requestBuilder.build());
            }
          }
        }
      }
      return response;
    }

    private void setAuthHeader(Request.Builder builder, String token) {
      builder.header("Authorization", String.format("bearer %s", token));
    }

    protected void setHttpClient(OkHttpClient httpClient) {
      this.httpClient = httpClient;
    }
  }
}

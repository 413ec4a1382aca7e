/*
 * Fetches a public key token through the OAuth-enabled client, so the request carries the stored
 * bearer token and is retried after a refresh when the reply is 400 or 401. builder() presets the
 * default base URL and build() returns the value class.
 */
package com.weldazo.services.api.auth;

import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.ServicesException;
import com.weldazo.services.api.auth.model.PublicKeyToken;
import com.weldazo.services.utils.ApiCallHelper;

import retrofit2.Call;

/**
 * The type Mapmyindia authentication vector key.
 */
public abstract class MapmyIndiaVectorKey extends MapmyIndiaService<PublicKeyToken, VectorKeyService> {

  public static Builder builder() {
    return new AutoValue_MapmyIndiaVectorKey.Builder().baseUrl("https://apis.mapmyindia.com/advancedmaps/v1/");
  }

  public MapmyIndiaVectorKey() {
    super(VectorKeyService.class);
  }

  @Override
  protected abstract String baseUrl();

  @Override
  protected Call<PublicKeyToken> initializeCall() {
    // Only the user agent is passed; authentication comes entirely from the interceptor.
    return getService(true).getCall(ApiCallHelper.getHeaderUserAgent());
  }

  /**
   * Builder for the vector key service
   */
  public abstract static class Builder {
    abstract Builder baseUrl(String baseUrl);

    abstract MapmyIndiaVectorKey autoBuild();


    public MapmyIndiaVectorKey build() throws ServicesException {
      return autoBuild();
    }

  }
}

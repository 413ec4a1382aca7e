/*
 * Requests an access token: builder() returns a builder already set to the default API base URL,
 * and build() yields an instance whose one Call sends the user agent plus client id, secret and
 * grant type from MapmyIndiaAccountManager. It runs on the client without OAuth, which lets the
 * OAuth interceptor call it to refresh tokens without passing through itself.
 */
package com.weldazo.services.api.auth;

import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.ServicesException;
import com.weldazo.services.api.auth.model.AtlasAuthToken;
import com.weldazo.services.utils.ApiCallHelper;

import retrofit2.Call;

public abstract class MapmyIndiaAuthentication extends MapmyIndiaService<AtlasAuthToken, AuthenticationService> {

  public static Builder builder() {
    return new AutoValue_MapmyIndiaAuthentication.Builder().baseUrl("https://apis.mapmyindia.com/advancedmaps/v1/");
  }

  public MapmyIndiaAuthentication() {
    super(AuthenticationService.class);
  }

  @Override
  protected Call<AtlasAuthToken> initializeCall() {
    // Credentials are read when the Call is first created, so later changes do not affect an
    // instance whose Call already exists.
    return getService(false).getCall(
      ApiCallHelper.getHeaderUserAgent(),
      MapmyIndiaAccountManager.getInstance().getAtlasClientId(),
      MapmyIndiaAccountManager.getInstance().getAtlasClientSecret(),
      MapmyIndiaAccountManager.getInstance().getAtlasGrantType());
  }

  @Override
  protected abstract String baseUrl();


  public abstract static class Builder {
    abstract Builder baseUrl(String baseUrl);

    abstract MapmyIndiaAuthentication autoBuild();

    public MapmyIndiaAuthentication build() throws ServicesException {
      return autoBuild();
    }
  }
}

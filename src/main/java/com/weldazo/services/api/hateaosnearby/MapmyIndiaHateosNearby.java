/*
 * Fetches a NearbyAtlasResponse from a complete URL the caller supplies. The public Builder stores
 * the URL, and build() checks it, passes it to the concrete builder, then constructs the instance.
 * That same URL serves as the service base URL and as the request target.
 */
package com.weldazo.services.api.hateaosnearby;

import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.ServicesException;
import com.weldazo.services.api.nearby.model.NearbyAtlasResponse;
import com.weldazo.services.utils.ApiCallHelper;

import retrofit2.Call;

public abstract class MapmyIndiaHateosNearby extends MapmyIndiaService<NearbyAtlasResponse, NearbyHateosService> {

  public MapmyIndiaHateosNearby() {
    super(NearbyHateosService.class);
  }


  abstract String baseUrlString();

  public static Builder builder() {
    return new AutoValue_MapmyIndiaHateosNearby.Builder();
  }

  @Override
  protected String baseUrl() {
    return baseUrlString();
  }

  @Override
  protected Call<NearbyAtlasResponse> initializeCall() {
    // The base URL is passed again as the call argument, so the request goes to exactly the
    // supplied URL.
    return getService(true).getCall(ApiCallHelper.getHeaderUserAgent(), baseUrl());
  }

  public static abstract class Builder {

    String baseUrl;

    public MapmyIndiaHateosNearby build() throws ServicesException {
      // Null is caught here as a ServicesException; an empty string is not rejected.
      if (baseUrl == null) {
        throw new ServicesException("Please pass a valid url.");
      }
      // Must run before autoBuild(), which throws IllegalStateException when no URL was set.
      baseUrlString(baseUrl);
      return autoBuild();
    }

    public Builder baseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }

    abstract Builder baseUrlString(String baseUrlString);

    abstract MapmyIndiaHateosNearby autoBuild();

  }


}

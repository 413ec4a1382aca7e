/*
 * Declares the Retrofit endpoint for the nearby places search. Each argument maps to the
 * User-Agent header or a query parameter.
 */
package com.weldazo.services.api.nearby;

import com.weldazo.services.api.nearby.model.NearbyAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface NearbyService {

    /**
     * The absolute URL overrides any base URL, and Retrofit leaves out query parameters whose
     * value is null.
     */
    @GET("https://atlas.mapmyindia.com/api/places/nearby/json")
    Call<NearbyAtlasResponse> getCall(@Header("User-Agent") String userAgent, @Query("keywords") String keywords,
                                      @Query("refLocation") String location, @Query("page") Integer page,
                                      @Query("sortBy") String sortBy, @Query("searchBy") String searchBy,
                                      @Query("radius") Integer radius, @Query("bounds") String bounds,
                                      @Query("pod") String pod, @Query("filter") String filter);
}

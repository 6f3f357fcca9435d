/*
 * Declares a Retrofit service with three calls. Each takes an endpoint path and a parameter map.
 * The path goes into the relative URL unescaped because encoded is true. The map is sent as a
 * query string, as form fields or as a serialized body, and the raw response comes back as a
 * String Observable.
 */
package com.github.galnobex.platform.wx.net;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface WXApi {

    @GET("{method}")
    Observable<String> sendGet(
            @Path(value = "method", encoded = true) String method,
            @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("{method}")
    Observable<String> sendFormPost(
            @FieldMap Map<String, Object> map,
            @Path(value = "method", encoded = true) String method);

    @POST("{method}")
    Observable<String> sendJsonPost(
            @Body Map<String, Object> map,
            @Path(value = "method", encoded = true) String method);
}

/*
 * Retrofit POST endpoints that send a map as the request body and return wrapped responses: a
 * Boolean for the event list and a UBTClientIdModel for client creation.
 */
package com.github.galnobex.ubt.net

import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.ubt.model.UBTClientIdModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface IUBTNetService {

    @POST("/ubt/api/event/list")
    fun listEvents(@Body params: MutableMap<String, Any?>): Observable<BaseResponseEntity<Boolean>>

    @POST("/ubt/api/client")
    fun createClient(@Body params: MutableMap<String, Any?>): Observable<BaseResponseEntity<UBTClientIdModel>>

}

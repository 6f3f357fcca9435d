/*
 * Declares the two Retrofit requests that fetch app version data for the Android client, each
 * returning an RxJava Observable.
 */
package com.prirofen.sis.app_core.home.service;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.app_core.home.entity.AppVersionConfigEntity;
import com.prirofen.sis.app_core.home.entity.AppVersionConfigEntity2;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UpgradeService {

    /**
     * The path is an absolute URL, so Retrofit ignores the base URL here, and the {second_path}
     * prefix is not used.
     */
    @HTTP(method = "GET", path = "http://192.168.190.222:8080/app/version/Android")
    Observable<DDCResponseEntity<AppVersionConfigEntity2>> getLatestAppVersion(@Query("versionCode") int versionCode);

    /**
     * The versionCode argument is sent under the query name clientVersion.
     */
    @GET("{second_path}api/v1/config/version/Android")
    Observable<DDCResponseEntity<AppVersionConfigEntity>> getAppVersionConfig(@Path(value = "second_path") String secondPath, @Query("clientVersion") int versionCode);
}

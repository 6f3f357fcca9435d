/*
 * Retrofit definition of the product search GET request. Each entry of the params map becomes a
 * query parameter, and second_path is prefixed directly to api/search/product.
 */
package com.prirofen.sis.app_core.search.service;

import com.prirofen.sis.app_core.home.entity.HomeProductDataEntity;
import com.github.galnobex.net.retrofit.BaseResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 搜索接口定义
 */
public interface SearchControllerService2 {


    @GET("{second_path}api/search/product")
    Observable<BaseResponseEntity<HomeProductDataEntity>> searchProducts(@Path("second_path") String second_path,
                                                                         @QueryMap Map<String, String> params);

}

/*
 * Declares the Retrofit requests for comments and for likes on comments and on products. Each
 * method returns an RxJava Observable that wraps a BaseResponseEntity, and no request goes out
 * until that Observable is subscribed. Every path starts with the caller's secondPath value joined
 * directly to the fixed segment, so that value must carry any separator itself. Write calls send
 * their parameters as a body map, and only the product comment list sends them as query
 * parameters.
 */
package com.prirofen.sis.app_core.home.service;

import com.prirofen.sis.app_core.home.entity.CommentDataEntity;
import com.github.galnobex.net.retrofit.BaseResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CommentService {

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects a map that holds a null key
     * or value.
     */
    @GET("{second_path}comment/jrdm/list/product")
    Observable<BaseResponseEntity<CommentDataEntity>> getProductComments(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> params);

    @POST("{second_path}comment/jrdm/add")
    Observable<BaseResponseEntity<String>> addComment(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);

    @POST("{second_path}awesome/jrdm/addCommentAwesome")
    Observable<BaseResponseEntity<String>> addCommentAwesome(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);

    @POST("{second_path}awesome/app/delCommentAwesome")
    Observable<BaseResponseEntity<String>> deleteCommentAwesome(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);

    @POST("{second_path}comment/report/add")
    Observable<BaseResponseEntity<String>> reportComment(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);

    @POST("{second_path}awesome/jrdm/addProductAwesome")
    Observable<BaseResponseEntity<String>> addProductAwesome(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);

    @POST("{second_path}awesome/jrdm/delProductAwesome")
    Observable<BaseResponseEntity<String>> deleteProductAwesome(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);
}

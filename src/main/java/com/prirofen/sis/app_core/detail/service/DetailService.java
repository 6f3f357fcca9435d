/*
 * Declares the Retrofit endpoints for product detail and the cart, each returning an RxJava
 * Observable of the server's DDCResponseEntity wrapper. Every path starts with a caller-supplied
 * second_path segment, so one interface serves whatever prefix the caller passes.
 */
package com.prirofen.sis.app_core.detail.service;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DetailService {
    @POST("{second_path}api/v1/shopping-car")
    Observable<DDCResponseEntity> addToCart(@Path("second_path") String path,
                                            @Body Map<String,Object> params);


    @GET("{second_path}api/product/v1/product/{productCode}")
    Observable<DDCResponseEntity<ProductEntity>> getGoodsDetail(@Path("second_path") String path, @Path("productCode")String productCode);

    /**
     * Fetches the SKU list for one product code.
     */
    @GET("{second_path}api/product/v1/product/{productCode}/skus")
    Observable<DDCResponseEntity<List<ProductSkuEntity>>> getGoodsSkus(@Path("second_path") String path,@Path("productCode")String productCode);

}

/*
 * Declares Retrofit GET endpoints for activity, brand and category listings, each returning an
 * RxJava Observable of a DDCResponseEntity that wraps the payload. Every path begins with a
 * caller-supplied second_path placed directly before api/, with no separator added, so the
 * caller's value must supply any slash it needs.
 */
package com.prirofen.sis.app_core.product.service;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.app_core.home.entity.BrandEntity;
import com.prirofen.sis.app_core.home.entity.HomeProductDataEntity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.product.entity.PanicBuyEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductControllerService {

    @GET("{second_path}api/activity/v1/last")
    Observable<DDCResponseEntity<List<PanicBuyEntity>>> getLastPanicBuys(@Path("second_path") String second_path);

    @GET("{second_path}api/activity/v1/today/brands")
    Observable<DDCResponseEntity<List<BrandEntity>>> getTodayBrands(@Path("second_path") String second_path);

    /**
     * brandCode fills a path segment, so the code "B01" requests .../brand/B01/products.
     */
    @GET("{second_path}api/activity/v1/brand/{brandCode}/products")
    Observable<DDCResponseEntity<List<ProductEntity>>> getBrandProducts(@Path("second_path") String second_path,
                                                                                 @Path("brandCode") String brandCode);

    /**
     * pageNum is sent as a query parameter, so page 2 appends ?pageNum=2. The payload here is one
     * PanicBuyEntity rather than a list.
     */
    @GET("{second_path}api/activity/v1/brand/{brandCode}/stage")
    Observable<DDCResponseEntity<PanicBuyEntity>> getBrandStage(@Path("second_path") String second_path,
                                                                                @Path("brandCode") String brandCode, @Query("pageNum") int pageNum);

    @GET("{second_path}api/home/v1/category/{categoryCode}/products")
    Observable<DDCResponseEntity<HomeProductDataEntity>> getCategoryProducts(@Path("second_path") String second_path,
                                                                                  @Path("categoryCode") String categoryCode, @Query("pageNum") int pageNum);
}

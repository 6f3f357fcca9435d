/*
 * Declares the Retrofit endpoints for home content, cart and goods settlement, orders, payment,
 * agreements, shops, user queries and red packets. Each returns an RxJava Observable that sends
 * its request only when subscribed. Responses come in one of two envelopes, DDCResponseEntity or
 * BaseResponseEntity, and the generic argument sets the payload type the converter produces. Every
 * path but queryShop's starts with the caller's secondPath value joined directly to the rest.
 * Several endpoints come in pairs that share a path or a body type and differ only in HTTP method
 * or path.
 */
package com.prirofen.sis.app_core.home.service;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.app_core.cart.entity.TlementEntity;
import com.prirofen.sis.app_core.home.entity.ActivityDataEntity;
import com.prirofen.sis.app_core.home.entity.BrandEntity;
import com.prirofen.sis.app_core.home.entity.CategoryEntity;
import com.prirofen.sis.app_core.home.entity.HasGitEntity;
import com.prirofen.sis.app_core.home.entity.HomeGoodsBrandDataEntity;
import com.prirofen.sis.app_core.home.entity.HomeGoodsDataEntity;
import com.prirofen.sis.app_core.home.entity.HomeProductDataEntity;
import com.prirofen.sis.app_core.home.entity.InviteActivityInfoEntity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.entity.ShareEntity;
import com.prirofen.sis.app_core.home.entity.ShopEntity;
import com.prirofen.sis.app_core.order.entity.OrderBodyDTO;
import com.prirofen.sis.app_core.order.entity.OrderConfirmBody;
import com.github.galnobex.core.order.data.OrderCreateEntity;
import com.prirofen.sis.app_core.order.entity.PayInfoEntity;
import com.prirofen.sis.app_core.order.entity.RequestPayInfoBodyDTO;
import com.prirofen.sis.app_core.store.entity.AgreementEntity;
import com.github.galnobex.net.retrofit.BaseResponseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainControllerService {

    @GET("{second_path}api/home/v1/categories")
    Observable<DDCResponseEntity<List<CategoryEntity>>> getCategories(@Path(value = "second_path") String secondPath);

    /**
     * Paging goes out as the pageNum and pageSize query parameters. They are primitive ints, so
     * both are always sent and neither can be left out.
     */
    @GET("{second_path}api/home/v1/next")
    Observable<DDCResponseEntity<HomeGoodsBrandDataEntity>> getHomeGoodsBrandPage(@Path(value = "second_path") String secondPath, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The order DTO travels as the request body and the user id goes in the query string.
     * createGoodsOrder sends the same body type to a different path.
     */
    @POST("{second_path}api/v1/order")
    Observable<DDCResponseEntity<OrderCreateEntity>> createOrder(@Path(value = "second_path") String secondPath, @Body OrderBodyDTO orderBodyDTO, @Query("userId") String userId);

    /**
     * Settles the cart from an OrderConfirmBody. settleGoods takes the same inputs and returns the
     * same result type on a separate path.
     */
    @POST("{second_path}api/v1/shopping-car/settlement")
    Observable<DDCResponseEntity<TlementEntity>> settleCart(@Path(value = "second_path") String secondPath, @Body OrderConfirmBody orderConfirmBody, @Query("userId") String userId);

    @GET("{second_path}api/encryp/userID")
    Observable<BaseResponseEntity<ShareEntity>> getEncryptedUserId(@Path(value = "second_path") String secondPath, @Query("userId") String userId);

    /**
     * Unlike the other user-scoped calls here, the user id is a path segment rather than a query
     * parameter, so both {second_path} and {userId} are substituted into the URL.
     */
    @POST("{second_path}socialApi/v1/pay/{userId}")
    Observable<BaseResponseEntity<PayInfoEntity>> requestPayInfo(@Path(value = "second_path") String secondPath, @Path("userId") String userId, @Body RequestPayInfoBodyDTO requestPayInfoBodyDTO);

    /**
     * Reads an agreement record. recordAgreement posts to the same path with the same two query
     * parameters and no body.
     */
    @GET("{second_path}member/agreement-record")
    Observable<BaseResponseEntity<AgreementEntity>> getAgreementRecord(@Path(value = "second_path") String secondPath, @Query("agreementName") String agreementName, @Query("agreementVersion") String agreementVersion);

    /**
     * The BaseResponseEntity is raw, as in getUserInfo and bindShop, so its payload type is left
     * unspecified.
     */
    @POST("{second_path}api/add/signIn")
    Observable<BaseResponseEntity> signIn(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);

    /**
     * This is the only path here without the {second_path} prefix, so it resolves against the
     * Retrofit base URL alone.
     */
    @GET("pelmelix-light-mgt/api/shop/query")
    Observable<BaseResponseEntity<ShopEntity>> queryShop(@QueryMap Map<String, String> params);

    @GET("{second_path}api/query/userInfo")
    Observable<BaseResponseEntity> getUserInfo(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> params);

    /**
     * The payload is a single Integer rather than an entity.
     */
    @GET("{second_path}api/query/brand/count")
    Observable<BaseResponseEntity<Integer>> getBrandProductCount(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> params);

    @GET("{second_path}api/home/v1/brands")
    Observable<DDCResponseEntity<List<BrandEntity>>> getBrands(@Path(value = "second_path") String secondPath);

    @POST("{second_path}api/v1/goods")
    Observable<DDCResponseEntity<OrderCreateEntity>> createGoodsOrder(@Path(value = "second_path") String secondPath, @Body OrderBodyDTO orderBodyDTO, @Query("userId") String userId);

    @POST("{second_path}api/v1/goods/settlement")
    Observable<DDCResponseEntity<TlementEntity>> settleGoods(@Path(value = "second_path") String secondPath, @Body OrderConfirmBody orderConfirmBody, @Query("userId") String userId);

    @POST("{second_path}member/agreement-record")
    Observable<BaseResponseEntity<AgreementEntity>> recordAgreement(@Path(value = "second_path") String secondPath, @Query("agreementName") String agreementName, @Query("agreementVersion") String agreementVersion);

    @GET("{second_path}api/query/product")
    Observable<BaseResponseEntity<HomeProductDataEntity>> queryProduct(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> params);

    @GET(value = "{second_path}api/home/v1/page")
    Observable<DDCResponseEntity<HomeGoodsDataEntity>> getHomePage(@Path(value = "second_path") String secondPath);

    /**
     * Returns a list of ProductEntity, selected by whatever entries the caller puts in the query
     * map.
     */
    @GET("{second_path}api/query/brand")
    Observable<BaseResponseEntity<List<ProductEntity>>> queryBrand(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> maps);

    @GET("{second_path}api/activity/v1/activities")
    Observable<DDCResponseEntity<List<ActivityDataEntity>>> getActivities(@Path(value = "second_path") String secondPath);

    /**
     * Sent as a GET, so the map's entries go into the query string and not into a body.
     */
    @GET("{second_path}api/remove/follow")
    Observable<BaseResponseEntity<String>> removeFollow(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> params);

    /**
     * Takes no parameters besides the prefix, and its payload type is unspecified.
     */
    @POST("{second_path}api/activity/v1/freshman")
    Observable<DDCResponseEntity> claimFreshmanGift(@Path(value = "second_path") String secondPath);

    /**
     * Shares the ShareEntity result type with getEncryptedUserId and getFinishTask.
     */
    @GET("{second_path}api/encryp/product")
    Observable<BaseResponseEntity<ShareEntity>> getEncryptedProductId(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> params);

    @GET("{second_path}api/v1/config/activity/award")
    Observable<DDCResponseEntity<InviteActivityInfoEntity>> getInviteActivityAward(@Path(value = "second_path") String secondPath);

    @GET("{second_path}api/query/finishTask")
    Observable<BaseResponseEntity<ShareEntity>> getFinishTask(@Path(value = "second_path") String secondPath, @QueryMap Map<String, String> params);

    @GET("{second_path}api/v1/config/wechats")
    Observable<BaseResponseEntity<String>> getWechatConfig(@Path(value = "second_path") String secondPath);

    @POST("{second_path}member/info/bindShop")
    Observable<BaseResponseEntity> bindShop(@Path(value = "second_path") String secondPath, @Body Map<String, String> params);

    /**
     * Retrofit turns the Object values into query strings through its string conversion, which is
     * normally toString(). updateRedPacket sends the same kind of map as a PUT body to the same
     * path.
     */
    @GET("{second_path}api/marketing/redPacket")
    Observable<DDCResponseEntity<HasGitEntity>> getRedPacket(@Path(value = "second_path") String secondPath, @QueryMap Map<String, Object> params);

    @PUT("{second_path}api/marketing/redPacket")
    Observable<DDCResponseEntity<HasGitEntity>> updateRedPacket(@Path(value = "second_path") String secondPath, @Body Map<String, Object> params);
}

package com.prirofen.sis.app_core.detail.contoller;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.app_core.detail.service.DetailService;
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity;
import com.github.galnobex.net.retrofit.ABaseController;
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl;
import com.github.galnobex.utils.PropertyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The buy dialog's calls (BuyDialog): a product's SKU list and adding a SKU to the cart, on the
 * gateway the cart screens use (app_zuul_basic_url + app_gateway_path). Requests run on io, failed
 * envelopes become errors, results arrive on the main thread.
 */
public class DetailController extends ABaseController {

    /**
     * Read once, when the class loads; later config changes are not picked up.
     */
    private static final String baseUrl = PropertyUtils.getConfigValue("app_zuul_basic_url");
    private static final String gatewayPath = PropertyUtils.getConfigValue("app_gateway_path");
    /**
     * volatile, so that the double-checked locking below never hands out a half-built instance.
     */
    private static volatile DetailController instance;

    private final DetailService detailService;

    private DetailController() {
        // The service is built on baseUrl; gatewayPath is passed with each call.
        detailService = ApiConnectionSingleImpl.Companion.getInstance().createService(baseUrl, DetailService.class);
    }

    public static DetailController getInstance() {
        if (instance == null) {
            synchronized (DetailController.class) {
                if (instance == null) {
                    instance = new DetailController();
                }
            }
        }
        return instance;
    }

    /** The SKUs (spec, stock) of the product with this code. */
    public Observable<List<ProductSkuEntity>> getGoodsSkus(String productCode) {
        // If the envelope's data is null, RxJava 2's map emits a NullPointerException error
        // instead of an item.
        return detailService.getGoodsSkus(gatewayPath, productCode).subscribeOn(Schedulers.io())
                .flatMap(this::resolveResponse)
                .map(DDCResponseEntity::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Adds count pieces of the SKU to the logged-in user's cart. */
    public Observable<DDCResponseEntity> addToCart(String skuId, int count) {
        // The body carries the keys skuId and count; count goes as a boxed Integer.
        Map<String, Object> body = new HashMap<>();
        body.put("skuId", skuId);
        body.put("count", count);
        // No map here: the caller gets the whole envelope.
        return detailService.addToCart(gatewayPath, body).subscribeOn(Schedulers.io())
                .flatMap(this::resolveResponse)
                .observeOn(AndroidSchedulers.mainThread());
    }
}

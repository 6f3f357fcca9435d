/*
 * Runs product searches through a Retrofit service and hands the unwrapped result to subscribers
 * on the Android main thread. A static initializer reads three config values. The lazily built
 * singleton then creates two service proxies from the first two values, and searchProducts uses
 * the third as the path prefix. The constructor is private and is what fills the static service
 * fields, so callers must go through getInstance first.
 */
package com.prirofen.sis.app_core.search.controller;

import android.support.v4.util.ArrayMap;

import com.prirofen.sis.app_core.home.entity.HomeProductDataEntity;
import com.prirofen.sis.app_core.search.service.SearchControllerService;
import com.prirofen.sis.app_core.search.service.SearchControllerService2;
import com.github.galnobex.net.retrofit.ABaseController;
import com.github.galnobex.net.retrofit.BaseResponseEntity;
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl;
import com.github.galnobex.utils.PropertyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * 搜索接口实现
 */
public class SearchController extends ABaseController {

    public static SearchControllerService searchService;
    public static SearchControllerService2 searchService2;
    public static SearchController instance;
    /**
     * These are assigned in the static block when the class is initialized, so they are set before
     * getInstance can run the constructor.
     */
    private static final String appCoreBaseUrl;
    private static final String zuulBaseUrl;
    private static final String graftingSecondPath;

    static {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        appCoreBaseUrl = PropertyUtils.getConfigValue("app_core_basic_url");
        zuulBaseUrl = PropertyUtils.getConfigValue("app_zuul_basic_url");
        graftingSecondPath = PropertyUtils.getConfigValue("grafting_second_path");
    }

    /**
     * The two services get different base URLs: searchService uses the app core URL and
     * searchService2 uses the zuul URL.
     */
    private SearchController() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        searchService = ApiConnectionSingleImpl.Companion.getInstance().createService(appCoreBaseUrl, SearchControllerService.class);
        searchService2 = ApiConnectionSingleImpl.Companion.getInstance().createService(zuulBaseUrl, SearchControllerService2.class);
    }

    public static SearchController getInstance() {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (instance == null) {
            synchronized (SearchController.class) {
                // The second check inside the class lock makes two threads that both pass the
                // outer check create only one controller.
                if (instance == null) {
                    instance = new SearchController();
                }
            }
        }
        return instance;
    }

    // 搜索商品
    public Observable<HomeProductDataEntity> searchProducts(String content, int pageNum) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("content", content);
        // The query map holds only strings, so page 3 is sent as "3".
        params.put("pageNum", pageNum + "");
        // subscribeOn(io) runs the request on the IO scheduler. The inherited resolveResponse
        // handles the wrapper, and getData then extracts the payload. observeOn comes last, so
        // only the final emission moves to the main thread.
        return searchService2.searchProducts(graftingSecondPath, params).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse)
                .map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }


}

/*
 * Sends WeChat API requests through Retrofit and returns the parsed results as RxJava Observables.
 * One lazily created instance owns the Retrofit-backed WXApi, an OkHttp client with timeouts and
 * an in-memory cookie store, and a Gson for parsing. request builds a deferred call. On
 * subscription, the API call runs on the io scheduler and the raw JSON text is parsed into the
 * requested class. The value or error is then delivered on the Android main thread.
 */
package com.github.galnobex.platform.wx.net;

import com.github.galnobex.platform.wx.net.adapter.WXGsonConverterFactory;
import com.github.galnobex.utils.PropertyUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class WXNetService {
    /**
     * Built in a field initializer, so the factory methods below run during construction, before
     * the constructor body; the converter yields raw response text, which doRequest parses
     * afterwards.
     */
    private final WXApi api = new Retrofit.Builder()
            .baseUrl(apiBaseUrl())
            .addConverterFactory(createConverterFactory())
            .addCallAdapterFactory(createCallAdapterFactory())
            .client(createOkHttpClient())
            .build()
            .create(WXApi.class);
    private final Gson gson = new Gson();

    /** WeChat's API base; the config key wx_api_basic_url may point it elsewhere. */
    private static String apiBaseUrl() {
        String url = PropertyUtils.getConfigValue("wx_api_basic_url");
        return url == null || url.isEmpty() ? "https://api.weixin.qq.com" : url;
    }

    private CallAdapter.Factory createCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    private Converter.Factory createConverterFactory() {
        return WXGsonConverterFactory.createDefault();
    }

    private OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                .addInterceptor(mLoggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {

                    // Held in memory for this client only; each save replaces the list stored
                    // under its key instead of merging, and a load that finds nothing returns an
                    // empty list rather than null.
                    private final HashMap<HttpUrl, List<Cookie>> cookies = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        this.cookies.put(HttpUrl.parse(url.host()), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> savedCookies = cookies.get(HttpUrl.parse(url.host()));
                        return savedCookies != null ? savedCookies : new ArrayList<Cookie>();
                    }
                })
                .build();
    }

    private static WXNetService instance;

    private WXNetService() {
    }

    public static WXNetService getInstance() {
        // The second check inside the lock stops a second construction when two callers pass the
        // first check together.
        if (instance == null) {
            synchronized (WXNetService.class) {
                if (instance == null) {
                    instance = new WXNetService();
                }
            }
        }
        return instance;
    }

    /**
     * Always a GET: post and secure are passed as false, so the map goes out through sendGet.
     */
    public <T> Observable<T> request(Map request, final String path, final Class<T> type) {
        return doRequest(request, path, false, false, type);
    }

    private <T> Observable<T> doRequest(final Map requestDTO, final String path,
                                        final boolean post,
                                        final boolean secure, final Class<T> type) {

        // Wrapping the map in just plus flatMap defers the API call until subscription, so each
        // subscriber triggers its own request.
        Observable<String> fetchObservable = Observable.just(requestDTO).flatMap(new Function<Map, Observable<String>>() {
            @Override
            public Observable<String> apply(Map requestDTO) throws Exception {
                if (post) {
                    if (secure) {
                        return api.sendJsonPost(requestDTO, path);
                    }
                    return api.sendFormPost(requestDTO, path);
                }
                return api.sendGet(path, requestDTO);
            }
        });
        // subscribeOn puts the call and the Gson parse on the io scheduler. An empty body makes
        // fromJson return null, which Observable.just rejects with a NullPointerException that
        // flows downstream as an error.
        return fetchObservable.subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<T>>() {
            @Override
            public Observable<T> apply(String json) throws Exception {
                return Observable.just(gson.fromJson(json, type));
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // doOnError sits after observeOn, so this hook runs on the main thread for every
                // failure, and the error still reaches the subscriber afterwards.
                onError(throwable);
            }
        });
    }

    /**
     * Empty hook; a failure passed here is not swallowed.
     */
    protected void onError(Throwable throwable) {

    }
}

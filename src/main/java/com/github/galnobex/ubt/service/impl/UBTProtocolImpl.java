/*
 * Sets up analytics and device-fingerprint SDKs from a list of third-party configs, then hands the
 * fingerprint token to callers. init2 stores the shared config and runs initPlatform once per
 * config: platform 1 starts the Zhuge SDK and marks the service enabled, and platform 2 sets up
 * DXRisk and fetches a token on an io thread. The result is written back to token and tokenPending
 * on the main thread. start answers each caller from that state and polls while the fetch is still
 * running. The static getters read settings from the shared config, falling back to defaults.
 */
package com.github.galnobex.ubt.service.impl;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.obrevo.mobile.risk.DXRisk;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.basic.base.exception.ErrorDelegateController;
import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.ubt.dx.AppListHelper;
import com.github.galnobex.ubt.manager.ClientIdManager;
import com.github.galnobex.ubt.service.UBTService;
import com.github.galnobex.ubtservice.IUBTService;
import com.github.galnobex.ubtservice.config.ThirdPlatformUBTConfig;
import com.github.galnobex.ubtservice.config.UBTConfig;
import com.github.galnobex.utils.PropertyUtils;
import com.github.galnobex.utils.kt.LoggerKt;
import com.zhuge.analysis.stat.ZhugeParam;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Description: UBT 核心埋点功能实现
 */

public class UBTProtocolImpl implements IUBTService {
    /**
     * Static, so every instance and the static getters see the last non-null config passed to
     * setConfig; it stays null until then.
     */
    private static UBTConfig sharedConfig;
    /**
     * Written only by the fetch observer on the main thread; together with tokenPending it stops a
     * second platform-2 config from starting another fetch.
     */
    String token;
    boolean tokenPending;
    /**
     * isEnabled reports this flag, so the service counts as enabled only after a platform-1 config
     * has been processed.
     */
    private boolean zhugeReady;
    /**
     * Holds the result of DXRisk.setup; while it is false, start answers every caller with the
     * error code -1.
     */
    private boolean dxReady;
    private CompositeDisposable disposables;

    @Inject
    UBTProtocolImpl() {
        zhugeReady = false;
        dxReady = false;

        disposables = new CompositeDisposable();
    }

    /**
     * A null config keeps any earlier shared config, and a null or empty others array skips
     * platform setup entirely.
     */
    public void init2(Context context, @Nullable UBTConfig config, ThirdPlatformUBTConfig... others) {
        // 设置配置
        setConfig(config);
        // 遍历第三方配置
        initThirdPlatforms(context, others);
    }

    @Override public void onAttach(Context context) {
        IUBTService.super.onAttach(context);
    }

    /**
     * Only the ClientIdManager callbacks are cleared; the token state and the polling chains are
     * left as they are.
     */
    @Override public void stop() {
        ClientIdManager.getInstance().clearCallbacks();
    }

    /**
     * 设置存储在 config 中的配置信息
     *
     * @param config 可以为空, 不为空的话会处理一次
     */
    public void setConfig(UBTConfig config) {
        if (null != config) {
            sharedConfig = config;
        }
    }

    @Override
    public boolean isEnabled() {
        return zhugeReady;
    }

    /**
     * The service is started with the application context from EnvironmentController, not with a
     * Context passed in by the caller.
     */
    public void startUBTService() {
        Intent intent = new Intent(EnvironmentController.getInstance().getApplication(), UBTService.class);
        EnvironmentController.getInstance().getApplication().startService(intent);
    }

    private void initThirdPlatforms(Context context, ThirdPlatformUBTConfig... configs) {
        if (null == configs || 0 == configs.length) {
            return;
        }
        // Configs are handled in array order; a repeated platform-1 config initialises the Zhuge
        // SDK again.
        for (ThirdPlatformUBTConfig config : configs) {
            initPlatform(context, config);
        }
    }

    // 初始化单个三方平台: 1 为诸葛, 2 为顶象
    private void initPlatform(Context context, ThirdPlatformUBTConfig config) {
        // Platform values other than 1 and 2 fall through both branches and are ignored without a
        // log.
        int platformHack = config.getPlatform();
        if (1 == platformHack) {
            if (PropertyUtils.isDebugOpen()) {
                ZhugeSDK.getInstance().openDebug();
                ZhugeSDK.getInstance().openLog();
            }

            ZhugeParam initParam = new ZhugeParam.Builder().appKey(config.getAppId()).appChannel(config.getChannel()).build();
            ZhugeSDK.getInstance().initWithParam(context, initParam);
            ZhugeSDK.getInstance().openExceptionTrack();

            zhugeReady = true;
            onPlatformReady();
        } else if (2 == platformHack) {
            String appId = config.getAppId();
            if (null == appId || TextUtils.isEmpty(appId)) {
                LoggerKt.e("UBT---", "===>DX<=== 初始化的时候-期望初始化顶象设备指纹;但是获取不到顶象的appid");
                return;
            }
            // A fetch in flight or a token already held makes a repeated platform-2 config a
            // no-op.
            if (tokenPending || token != null) {
                LoggerKt.i("UBT---", "===>DX<=== mutiable init " + dxReady);
                return;
            }

            // dxReady reflects setup alone, so it can be true while the token fetch later fails.
            dxReady = DXRisk.setup(context);
            LoggerKt.i("UBT---", "===>DX<=== Init result "  + dxReady);


            // With subscribeOn, onSubscribe runs synchronously inside subscribe() on the calling
            // thread, so tokenPending is already true when initPlatform returns; the fetch then
            // runs on an io thread, and its result is delivered on the main thread.
            Observable.just(config).map(item -> fetchDxToken(context, item)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ARequestObserver<String>() {
                @Override public void onSubscribe(Disposable disposable) {
                    super.onSubscribe(disposable);
                    tokenPending = true;
                }

                @Override protected void handleError(String code, int status) {
                    LoggerKt.e("UBT---", "===>DX<=== Init getToken result error " + code);
                    // Clearing both fields lets start report "DxToken return failed" and lets a
                    // later platform-2 config try again.
                    token = null;
                    tokenPending = false;
                }

                @Override protected void handleData(String data) {
                    LoggerKt.i("UBT---", "===>DX<=== Init getToken result " + data);
                    tokenPending = false;
                    token = data;
                }
            });
        }
    }

    // 初始化 DX - 通过预装的应用 获取token
    private static String fetchDxToken(Context context, ThirdPlatformUBTConfig config) throws Exception {
        // KEY_URL takes the extras "url" entry when it is a String and falls back to the built-in
        // endpoint otherwise; an exception from getToken travels down the chain as an error.
        HashMap<String, String> map = new HashMap<>();

        Map<String, Object> thirdParams = config.getExtras();

        if (null != thirdParams && !thirdParams.isEmpty() && thirdParams.containsKey("url")) {
            Object obj = thirdParams.get("url");
            if (obj instanceof String) {
                map.put("KEY_URL", (String) obj);
            } else {
                map.put("KEY_URL", "https://dfp.shop.example");
            }
        } else {
            map.put("KEY_URL", "https://dfp.shop.example");
        }

        String apps = AppListHelper.getInstalledApps(context);
        map.put("app_list", apps);
        return DXRisk.getToken(config.getAppId(), map);
    }

    /**
     * 获取设备指纹 token
     *
     * @param onToken 成功的时候拿到的token
     *
     * @param onError 如果系统出错噢的时候 返回错误信息
     */
    @Override public void start(Consumer<String> onToken, Consumer<ErrorDTO> onError) {
        // Cases are checked in order: DX not set up, then a held token, then a fetch in flight,
        // and otherwise a failed fetch.
        if (dxReady) {
            if (!TextUtils.isEmpty(token)) {
                try {
                    // An exception thrown by a callback is printed and not rethrown, so start
                    // itself never throws.
                    onToken.accept(token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tokenPending) {
                // Each call polls on its own chain, once a second up to 10 ticks, and the chain ends
                // with the first tick that finds the token; without one, the completion handler
                // reports the time-out to this caller.
                disposables.add(Observable.interval(1L, TimeUnit.SECONDS).take(10L)
                        .filter(item -> !TextUtils.isEmpty(token)).take(1L)
                        .subscribe(item -> waitForToken(onToken, item), ErrorDelegateController.Companion.getInstance().getDelegate().errorTransform(onError), () -> failIfNoToken(onError)));
            } else {
                try {
                    onError.accept(new ErrorDTO("DxToken return failed"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                onError.accept(new ErrorDTO("设备指纹初始化失败", -1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tick index runs from 0 to 9; the empty check repeats the filter, so it always passes
     * here. For example, a token set 3.5 s after start is delivered on the tick at 4 s (index 3).
     */
    private void waitForToken(Consumer onToken, Long item) throws Exception {
        LoggerKt.i("UBT---", "===>DX<=== waiting " + item);
        if (!TextUtils.isEmpty(token)) {
            onToken.accept(token);
        }
    }

    /**
     * Also runs after take(1) completes on a delivered token, but then finds the token set and
     * does nothing; if the token lands at 12 s, this caller gets "Time Out" at 10 s.
     */
    private void failIfNoToken(Consumer onError) throws Exception {
        // A null or empty token reaches the error callback at timeout.
        if (TextUtils.isEmpty(token)) {
            onError.accept(new ErrorDTO("Time Out"));
        }
    }

    /**
     * A config value of zero or below counts as unset; for example, a primary long of 0 with a
     * default of 30 returns 30. The other numeric getters follow the same rule.
     */
    public static long getPrimaryLong(long defaultLong) {
        if (null != sharedConfig && sharedConfig.getPrimaryLong() > 0) {
            return sharedConfig.getPrimaryLong();
        }
        return defaultLong;
    }

    public static long getSecondaryLong(long defaultLong) {
        if (null != sharedConfig && sharedConfig.getSecondaryLong() > 0) {
            return sharedConfig.getSecondaryLong();
        }
        return defaultLong;
    }

    public static int getPrimaryInt(int defaultInt) {
        if (null != sharedConfig && sharedConfig.getPrimaryInt() > 0) {
            return sharedConfig.getPrimaryInt();
        }
        return defaultInt;
    }

    public static int getSecondaryInt(int defaultInt) {
        if (null != sharedConfig && sharedConfig.getSecondaryInt() > 0) {
            return sharedConfig.getSecondaryInt();
        }
        return defaultInt;
    }

    public static int getTertiaryInt(int defaultInt) {
        if (null != sharedConfig && sharedConfig.getTertiaryInt() > 0) {
            return sharedConfig.getTertiaryInt();
        }
        return defaultInt;
    }

    /**
     * The URL is looked up in order: the shared config, then the "ubt_basic_url" property, then a
     * built-in address.
     */
    public static String getBaseUrl() {
        if (sharedConfig != null && (!sharedConfig.getBaseUrl().isEmpty())) {
            return sharedConfig.getBaseUrl();
        }
        if (!PropertyUtils.getConfigValue("ubt_basic_url").isEmpty()) {
            return PropertyUtils.getConfigValue("ubt_basic_url");
        }

        return "http://172.19.3.63:8080";
    }

    private void onPlatformReady() {

    }
}

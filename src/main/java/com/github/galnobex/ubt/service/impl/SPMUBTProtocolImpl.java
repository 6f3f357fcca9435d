/*
 * Turns SPM tracking calls into UBTEventV2Model events posted on the default EventBus and, from
 * logSpmPoint for non-empty events other than expose, into ZhugeSDK tracks. Page view, bound
 * event, click and expose calls build an SPMViewBean and SPMParams. They pass through sendSpm or
 * dispatchSpmEvent into logSpmPoint, which filters the point, adds session_id and ref_spm, then
 * hands off to logSpmEvent and sendZhugeEvent. Shared mutable state links separate calls: a click
 * stores its spm in referrerSpm, and the next page view takes it as ref_spm and clears it, while
 * launch and active events start a new sessionId. configure sets appId first; stop then binds
 * UBTService, whose connection sends the launch event, and reloads the saved point list.
 */
package com.github.galnobex.ubt.service.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.ubt.model.UBTEventV2Model;
import com.github.galnobex.ubt.model.UBTSPMEventModel;
import com.github.galnobex.ubt.service.ActivityStatusCallback;
import com.github.galnobex.ubt.service.UBTPageLifecycleCallbacks;
import com.github.galnobex.ubt.service.UBTService;
import com.github.galnobex.ubtservice.ISPMUBTProtocol;
import com.github.galnobex.ubtservice.config.SPMPointBeans;
import com.github.galnobex.ubtservice.config.ThirdPlatformUBTConfig;
import com.github.galnobex.ubtservice.config.UBTConfig;
import com.github.galnobex.ubtservice.enums.EEventAC;
import com.github.galnobex.ubtservice.spm.SPMTrackUtilsKt;
import com.github.galnobex.ubtservice.spm.definition.ISPMPVBuilder;
import com.github.galnobex.ubtservice.spm.definition.SPMParams;
import com.github.galnobex.ubtservice.spm.definition.SPMViewBean;
import com.github.galnobex.ubtservice.tools.Map2StrUtil;
import com.github.galnobex.utils.PropertyUtils;
import com.github.galnobex.utils.SPUtils;
import com.github.galnobex.utils.kt.LoggerKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rabbit.doctor.ubt.R;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SPMUBTProtocolImpl extends UBTProtocolImpl implements ISPMUBTProtocol {

    /**
     * Binder received from UBTService on connection; it stays null until onServiceConnected
     * accepts a binder of the expected type.
     */
    UBTService.UBTServiceBinder serviceBinder;

    private final Context context;
    /**
     * Follows the connection callbacks: true after a connect, false after a disconnect.
     */
    private boolean serviceBound;

    /**
     * Replaced by a random UUID whenever checkSpmAction sees a launch or active event with an
     * empty spm; logSpmPoint adds it to tbp as session_id once it is set.
     */
    private String sessionId;
    /**
     * Pretty-printing Gson with HTML escaping off, used only to render the debug overlay text.
     */
    private final Gson gson;
    /**
     * Prefix joined onto each spm in logSpmEvent. "-1" means unset: it blocks logSpmPoint in
     * production builds and blocks every Zhuge send.
     */
    private String appId = "-1";
    /**
     * Known spm list. When it is loaded and checkNotNull holds, logSpmPoint drops any spm for
     * which getValue returns -1.
     */
    private SPMPointBeans pointBeans;
    /**
     * Spm of the last click, held until it becomes the ref_spm of the next page view; page views
     * read it and then clear it.
     */
    private String referrerSpm;

    /**
     * Connection callback for UBTService. The launch event is sent from here, so launch is tracked
     * only once the bind succeeds.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any other binder type leaves the fields untouched and sends no launch event.
            if (service instanceof UBTService.UBTServiceBinder) {
                serviceBinder = (UBTService.UBTServiceBinder) service;
                Log.d("DR_UBT", "onServiceConnected() called with: name = [" + name + "], service = [" + service + "]," + "binder["  + serviceBinder + "]");
                // The launch call below goes straight to logSpmEvent with an empty spm. It skips
                // the point-list and appId checks of logSpmPoint and sends nothing to Zhuge;
                // checkSpmAction inside logSpmEvent accepts it and starts a new sessionId.
                serviceBound = true;
                // launch 打点
                logSpmEvent("", null, Collections.emptyMap(), null, "launch", null, null, null, true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("DR_UBT", "onServiceDisconnected() called with: name = [" + name + "]");
            serviceBound = false;
        }
    };

    /**
     * Set and registered on the Application by startUBTService; a non-null value means
     * registration has already happened.
     */
    private UBTPageLifecycleCallbacks pageLifecycleCallbacks = null;

    @Inject
    SPMUBTProtocolImpl(Context context) {
        this.context = context;

        gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    }


    /**
     * Prefers the injected context and falls back to the Application from EnvironmentController
     * when it is null; service binding, overlay windows and resource lookups all use this.
     */
    public Context onPlatformReady() {
        return context != null ? context : EnvironmentController.getInstance().getApplication();
    }

    /**
     * step 1
     *
     * @param context           上下文
     * @param ubtConfig         配置
     * @param appId             多维度AID
     * @param platformUbtConfig 各个平台自定制参数
     */
    @Override
    public void configure(Context context, @Nullable UBTConfig ubtConfig, String appId, ThirdPlatformUBTConfig... platformUbtConfig) {
        // An empty or null appId falls back to "-1", the unset marker checked in logSpmPoint and
        // sendZhugeJson.
        init2(context, ubtConfig, platformUbtConfig);
        this.appId = TextUtils.isEmpty(appId) ? "-1" : appId;
    }

    /**
     * step 2:属性配置完成之后
     */
    @Override
    public void stop() {
        // The parent stop runs first. This class then binds UBTService and reloads the saved point
        // list, so configure must already have set appId by the time the launch event fires on
        // connection.
        super.stop();

        // 开启服务
        startUBTService();
        // 恢复文档
        restorePointBeans();
    }

    public void setPointBeans(SPMPointBeans pointBeans) {
        this.pointBeans = pointBeans;
    }

    @Override
    public <T extends ISPMPVBuilder> void bindCustomView(String spm, T builder, SPMViewBean viewBean) {
        // The spm argument is passed as the event (ac) of sendSpm, together with the builder's
        // params, or with none when the builder is null.
        sendSpm(spm, viewBean, builder != null ? builder.handleCancel() : null);
    }

    public <T extends ISPMPVBuilder> void sendPageView(T builder, SPMViewBean viewBean) {
        // The builder's params object is changed in place to carry the pending referrer; with no
        // params, a fresh SPMParams carries only the referrer.
        SPMParams spmParams = builder != null ? builder.handleCancel() : null;
        if (spmParams != null) {
            spmParams.setRefSpm(referrerSpm);
        } else {
            spmParams = new SPMParams.Builder().setRefSpm(referrerSpm).build();
        }
        // Cleared before sending, so each click referrer reaches at most one page view, and a page
        // view with no click since the last one gets a null ref_spm.
        referrerSpm = null;
        sendSpm("pageview", viewBean, spmParams);
    }

    @Override
    public <T extends ISPMPVBuilder> void bindPageView(T builder, @NonNull String spm, boolean isBindZhuge) {
        // An empty spm is silently ignored.
        if (!TextUtils.isEmpty(spm)) {
            sendPageView(builder, new SPMViewBean.Builder().withSpmCode(spm).withBindZhuge(isBindZhuge).build());
        }
    }

    @Override
    public <T extends ISPMPVBuilder> void bindEvent(T builder, @EEventAC String event, boolean isBindZhuge) {
        // isPageView is true only for the exact, case-sensitive "pageview", whereas
        // dispatchSpmEvent matches "pageview" case-insensitively when it takes the referrer.
        dispatchSpmEvent(builder, event, event != null && event.equals("pageview"), isBindZhuge);
    }

    public <T extends ISPMPVBuilder> void dispatchSpmEvent(T builder, @EEventAC String event, boolean isPageView, boolean isBindZhuge) {
        // Logs only when the builder yields params, auto-track is on whenever isBindZhuge is
        // requested, and the params report isEnabled; otherwise the call does nothing.
        if (builder != null && builder.handleCancel() != null) {
            if (!isBindZhuge || builder.handleCancel().isAutoTrack()) {
                if (builder.handleCancel().isEnabled()) {
                    SPMParams params = builder.handleCancel();
                    // A page view takes the pending click referrer here as well, just as
                    // sendPageView does.
                    if ("pageview".equalsIgnoreCase(event)) {
                        params.setRefSpm(referrerSpm);
                        referrerSpm = null;
                    }
                    // isPageView goes into the sendToZhuGe slot of logSpmPoint, and a null uuid
                    // gives a null pvid.
                    logSpmPoint(null, params.getSpmKey(), null, params.getUuid() != null ? params.getUuid().toString() : null, params.getTabId(), event, params.getExtras(), null, isPageView, params.getRefSpm());
                }
            }
        }
    }

    @Override
    public void trackEventWithFlag(Context context, String spm, String mi, Map<String, Object> customParams, Map<String, Object> appendMaps, boolean isFlattenMap) {
        // Tracked as a click, so this spm also becomes the referrer for the next page view.
        trackSpm(context, spm, mi, "click", customParams, appendMaps);
    }

    @Override
    public void trackEvent(Context context, String spm, String mi, Map<String, Object> customParams, Map<String, Object> appendMaps) {
        // Tracked as an expose, which logSpmPoint never forwards to Zhuge.
        trackSpm(context, spm, mi, "expose", customParams, appendMaps);
    }

    private void trackSpm(Context context, String spm, String mi, String ac, Map<String, Object> customParams, Map<String, Object> appendMaps) {
        SPMParams spmParams = null;
        // Params come from the context only when it implements ISPMPVBuilder; otherwise appendMaps
        // alone can create them.
        if (context instanceof ISPMPVBuilder) {
            spmParams = ((ISPMPVBuilder) context).handleCancel();
        }
        if (appendMaps != null && !appendMaps.isEmpty()) {
            if (spmParams == null) {
                spmParams = new SPMParams.Builder().build();
            }

            // pvid and tab_id are taken only as UUID and String and are removed from the caller's
            // appendMaps, so they do not reappear as extras. Example: {pvid=<UUID>, tab_id="t1",
            // k=1} sets uuid and tabId and leaves {k=1} as extras.
            Object pvidO = appendMaps.get("pvid");
            Object tabIdO = appendMaps.get("tab_id");
            if (pvidO instanceof UUID) {
                spmParams.setUuid((UUID) pvidO);
                appendMaps.remove("pvid");
            }
            if (tabIdO instanceof String) {
                spmParams.setTabId((String) tabIdO);
                appendMaps.remove("tab_id");
            }

            // When the params already have extras, a merged copy is built and appendMaps wins on
            // duplicate keys; otherwise the caller's map itself becomes the extras.
            if (spmParams.getExtras() == null) {
                spmParams.setExtras(appendMaps);
            } else {
                ArrayMap<String, Object> appends = new ArrayMap<>();
                appends.putAll(spmParams.getExtras());
                appends.putAll(appendMaps);
                spmParams.setExtras(appends);
            }
        }

        // customParams travel as the view's extras and end up as cbp, while the params' extras end
        // up as tbp.
        sendSpm(ac, new SPMViewBean.Builder().withSpmCode(spm).withMi(mi).withExtras(customParams).build(), spmParams);
    }

    public void sendSpm(@EEventAC String event, SPMViewBean viewBean, SPMParams params) {
        // A null viewBean drops the call. With params, the uuid becomes pvid ("" when absent) and
        // ref_spm comes from the params; without params, only spm, mi and the view extras are
        // sent.
        if (viewBean != null) {
            if (params != null) {
                logSpmPoint(null, viewBean.getSpmCode(), viewBean.getMi(), params.getUuid() == null ? "" : params.getUuid().toString(), params.getTabId(), event, params.getExtras(), viewBean.getExtras(), viewBean.isBindZhuge(), params.getRefSpm());
            } else {
                sendSpmPoint(null, viewBean.getSpmCode(), viewBean.getMi(), null, null, event, null, viewBean.getExtras(), viewBean.isBindZhuge());
            }

            // Only clicks set the referrer, and an empty spm leaves the previous referrer in
            // place.
            if ("click".equalsIgnoreCase(event)) {
                String spm = viewBean.getSpmCode();
                if (!TextUtils.isEmpty(spm) && !spm.equals(referrerSpm)) {
                    referrerSpm = spm;
                }
            }
        }
    }

    private void sendSpmPoint(@Nullable Context refContext, String spm, String mi, String pvid, String tabId, @EEventAC String event, Map<String, Object> tbParams, Map<String, Object> extraParams, boolean sendToZhuGe) {
        logSpmPoint(refContext, spm, mi, pvid, tabId, event, tbParams, extraParams, sendToZhuGe, null);
    }

    private void logSpmPoint(@Nullable Context refContext, String spm, String mi, String pvid, String tabId, @EEventAC String event, Map<String, Object> tbParams, Map<String, Object> extraParams, boolean sendToZhuGe, String referrerSpm) {
        // For launch or active, checkSpmAction also resets sessionId here, so the session_id added
        // to tbp below is the new one.
        if (!checkSpmAction(spm, event)) {
            LoggerKt.e("-- SPM is NUll --", new NullPointerException("-- SPM is NUll --"));
            return;
        }

        // With a loaded point list, an spm it does not know (getValue == -1) is logged as a
        // warning with all of its fields and dropped.
        if (hasPointBeans()) {
            if (pointBeans.getValue(spm) == -1) {
                LoggerKt.w("!!spm_log 下列节点不存在于文档中\n"
                        + "ac[" + event + "] --- "
                        + "spm[" + spm + "] --- "
                        + "mi[" + mi + "]"
                        + " --- zhuge:[" + sendToZhuGe + "]\n"
                        + "tbp:[" + (tbParams == null ? "" : tbParams.toString()) + "]"
                        + "pvid:[" + pvid + "]"
                        + "tabId:[" + tabId + "]\n"
                        + "cbp:[" + (extraParams == null ? "" : extraParams.toString()) + "]"
                        + "source:[" + referrerSpm + "]\n"
                );
                return;
            }
        }

        // In production builds an unset appId ("-1") drops the point; non-production builds
        // continue with "-1" as the prefix.
        if (this.appId != null && this.appId.equalsIgnoreCase("-1") && PropertyUtils.isProduct()) {
            LoggerKt.w("!!spm_log 下列节点不存在于文档中\n AID 为空 [" + this.appId + "] ac[" + event + "] --- spm[" + spm + "]");
            return;
        }

        // A fresh map, so session_id is never written into the caller's tbParams.
        Map<String, Object> varParams = new ArrayMap<>();
        if (tbParams != null) {
            varParams.putAll(tbParams);
        }
        if (this.sessionId != null && !TextUtils.isEmpty(this.sessionId)) {
            varParams.put("session_id", this.sessionId);
        }

        // ref_spm is prefixed with appId through joinSpm; an empty referrer passes through
        // unchanged.
        String refSpm = referrerSpm;
        if (!TextUtils.isEmpty(referrerSpm)) {
            refSpm = SPMTrackUtilsKt.joinSpm(this.appId, referrerSpm);
        }


        LoggerKt.d("!!spm_log\n"
                + "ac:[ " + event + " ]"
                + "spm:[ " + spm + " ]"
                + "mi:[ " + mi + " ]"
                + "\n主业务参数:[ " + varParams.toString() + " ]"
                + "pvid:[ " + pvid + " ]"
                + "tabId:[ " + tabId + " ]"
                + "\n子业务参数:[ " + (extraParams == null ? "" : extraParams.toString()) + " ]"
                + "ref_spm:[ " + refSpm + " ]\n");

        // A present "extra" key replaces the whole extraParams as cbp. A String is parsed as a
        // query string, a JSONObject is converted to a map and a Map is used as is; any other type
        // posts no event, yet Zhuge below still runs.
        if (extraParams != null && extraParams.containsKey("extra")) {
            Object object = extraParams.get("extra");
            if (object instanceof String) {
                logSpmEvent(spm, mi, Map2StrUtil.parseQuery((String) object), varParams, event, pvid, tabId, refSpm, false);
            } else if (object instanceof JSONObject) {
                logSpmJson(spm, mi, (JSONObject) object, varParams, event, pvid, tabId, refSpm);
            } else if (object instanceof Map) {
                logSpmMap(spm, mi, (Map<String, Object>) object, varParams, event, pvid, tabId, refSpm);
            }
        } else if (extraParams != null) {
            logSpmMap(spm, mi, extraParams, varParams, event, pvid, tabId, refSpm);
        } else {
            logSpmEvent(spm, mi, Collections.emptyMap(), varParams, event, pvid, tabId, refSpm, false);
        }

        // Expose events and events with a null or empty name skip Zhuge.
        if (event != null && !event.isEmpty() && !event.equalsIgnoreCase("expose")) {
            sendZhugeEvent(refContext, spm, pvid, tabId, varParams, extraParams, true, refSpm);
        }
    }

    @Override
    public void startUBTService() {

        // BIND_AUTO_CREATE creates the service on demand; the launch event follows later, in
        // onServiceConnected.
        Intent intent = new Intent(onPlatformReady(), UBTService.class);
        onPlatformReady().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // Lifecycle callbacks are registered only when the platform context is the Application,
        // and only once thanks to the null check.
        if (onPlatformReady() instanceof Application && pageLifecycleCallbacks == null) {
            pageLifecycleCallbacks = new UBTPageLifecycleCallbacks(new ActivityStatusCallback() {
                @Override
                public void onBackground() {
                    // Going to the background sends deactive with no spm, which checkSpmAction allows.
                    sendSpmPoint(null, null, null, null, null, "deactive", null, null, true);
                }

                @Override
                public void onForeground() {
                }
            });
            LoggerKt.d("===> It s in register lifeCallback")
            ;
            ((Application) onPlatformReady()).registerActivityLifecycleCallbacks(pageLifecycleCallbacks);
        }
    }

    private void restorePointBeans() {
        // Reads the point list saved as JSON under SPM_POINTS_MAPS. Nothing saved, or JSON that
        // fails to parse, leaves pointBeans unchanged.
        String spmPointsMaps = SPUtils.getInstance().getString2("SPM_POINTS_MAPS");
        if (!TextUtils.isEmpty(spmPointsMaps)) {
            try {
                setPointBeans(new Gson().fromJson(spmPointsMaps, new TypeToken<SPMPointBeans>() {
                }.getType()));
            } catch (Exception e) {
            }
        }
    }

    private boolean hasPointBeans() {
        return this.pointBeans != null && pointBeans.checkNotNull();
    }

    /**
     * 检查是不是可以处理事件的
     */
    private boolean checkSpmAction(String spm, @EEventAC String event) {
        boolean canHandle = true;
        // A non-empty spm always passes. An empty spm passes only for active, launch, deactive,
        // error or crash (any letter case), and an empty spm with an empty event fails. launch and
        // active also start a new sessionId, so every call with those events has this side effect.
        if (TextUtils.isEmpty(spm) && !TextUtils.isEmpty(event)) {
            if (event.equalsIgnoreCase("active") || event.equalsIgnoreCase("launch")
                    || event.equalsIgnoreCase("deactive") || event.equalsIgnoreCase("error")
                    || event.equalsIgnoreCase("crash")) {
                canHandle = true;

                if (event.equalsIgnoreCase("launch") || event.equalsIgnoreCase("active")) {
                    sessionId = UUID.randomUUID().toString();
                }
            } else {
                canHandle = false;
            }
        } else if (TextUtils.isEmpty(spm)) {
            canHandle = false;
        }
        return canHandle;
    }

    private void logSpmJson(String spm, String mi, JSONObject extra, Map<String, Object> tbParams, @EEventAC String event, String pvid, @Nullable String tabId, String sourceUrl) {
        logSpmEvent(spm, mi, Map2StrUtil.jsonToMap(extra), tbParams, event, pvid, tabId, sourceUrl, false);
    }

    private void logSpmMap(String spm, String mi, Map<String, Object> extra, Map<String, Object> tbParams, @EEventAC String event, String pvid, @Nullable String tabId, String sourceUrl) {
        logSpmEvent(spm, mi, extra, tbParams, event, pvid, tabId, sourceUrl, false);
    }

    private void logSpmEvent(String spm, String moduleInstance, Map<String, Object> extra, Map<String, Object> tbParams, @EEventAC String event, String pvid, @Nullable String tabId, String sourceUrl, boolean isService) {
        // Builds and posts one model. If checkSpmAction rejects the point, the model still posts,
        // with only ac, pvid, tabId and sourceUrl and no spm model. Running the check again here
        // regenerates sessionId for launch or active.
        UBTEventV2Model eventV2Model = new UBTEventV2Model();
        if (!PropertyUtils.isProduct()) {
            eventV2Model.setInTime(false);
        }
        if (checkSpmAction(spm, event)) {
            UBTSPMEventModel spmEventModel = new UBTSPMEventModel();

            // An empty spm, as with lifecycle events, uses the bare appId as the spm.
            if (!TextUtils.isEmpty(spm)) {
                spmEventModel.setSpm(SPMTrackUtilsKt.joinSpm(appId, spm));
            } else {
                spmEventModel.setSpm(appId);
            }

            spmEventModel.setMi(moduleInstance);

            // Empty maps are left unset rather than sent as an empty cbp or tbp.
            if (extra != null && !extra.isEmpty()) {
                spmEventModel.setCbp(extra);
            }
            if (tbParams != null && !tbParams.isEmpty()) {
                spmEventModel.setTbp(tbParams);
            }
            eventV2Model.setSpmModel(spmEventModel);
        }

        if (!TextUtils.isEmpty(event)) {
            eventV2Model.setAc(event);
        }
        if (!TextUtils.isEmpty(pvid)) {
            eventV2Model.setPvid(pvid);
        }
        if (!TextUtils.isEmpty(tabId)) {
            eventV2Model.setTabId(tabId);
        }
        if (!TextUtils.isEmpty(sourceUrl)) {
            eventV2Model.setSourceUrl(sourceUrl);
        }

        postEvent(eventV2Model);
        // The overlay title shows the joined spm even when the spm is empty; the body is the
        // pretty-printed model.
        showSpmDialog("spm[" + SPMTrackUtilsKt.joinSpm(appId, spm) + "]ac[" + event + "]", gson.toJson(eventV2Model));
    }

    private void postEvent(UBTEventV2Model eventV2Model) {
        EventBus.getDefault().post(eventV2Model);
    }

    private void showSpmDialog(String title, String message) {
        // Shown only in non-production builds with the UBT_SPM_DIALOG_SHOW preference on. On API
        // 23 and later it also needs overlay permission; without it nothing is shown.
        if (!PropertyUtils.isProduct() && SPUtils.getInstance().getBoolean2("UBT_SPM_DIALOG_SHOW")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(onPlatformReady())) {
                    showDialogWindow(title, message);
                }
            } else {
                showDialogWindow(title, message);
            }
        }
    }

    private void showDialogWindow(String title, String message) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        WindowManager mWindowManager = (WindowManager) onPlatformReady().getSystemService(Context.WINDOW_SERVICE);
        // API 26 and later require TYPE_APPLICATION_OVERLAY for overlay windows; older versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        lp.gravity = Gravity.CENTER;
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        @SuppressLint("InflateParams") ViewGroup mLayout = (ViewGroup) LayoutInflater.from(onPlatformReady()).inflate(R.layout.ubt_layout_window_spm_dialog, null);
        TextView tvTitle = (TextView) mLayout.findViewById(R.id.id_tv_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) mLayout.findViewById(R.id.id_tv_message);
        tvMessage.setText(message);

        // A tap removes the overlay. Each point adds a window of its own, so overlays stack until
        // each is tapped.
        mLayout.setOnClickListener(v -> removeWindowView(mWindowManager, v));
        if (mWindowManager != null) {
            mWindowManager.addView(mLayout, lp);
        }
    }

    private static void removeWindowView(WindowManager wm, View v) {
        if (wm != null) {
            wm.removeView(v);
        }
    }

    private void sendZhugeEvent(Context context, String spm, String pvid, String tabId, Map<String, Object> tbParams, Map<String, Object> extraParams, boolean zhuge, String sourceUrl) {
        if (!zhuge) {
            return;
        }

        // Merges pvid, tabId, tbp, sourceUrl and extras in that order, so later entries overwrite
        // earlier keys; for example, a tbp key "pvid" replaces the pvid put first.
        Map<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(pvid)) {
            params.put("pvid", pvid);
        }
        if (!TextUtils.isEmpty(tabId)) {
            params.put("tabId", tabId);
        }
        if (tbParams != null && !tbParams.isEmpty()) {
            params.putAll(tbParams);
        }
        if (!TextUtils.isEmpty(sourceUrl)) {
            params.put("sourceUrl", sourceUrl);
        }
        if (extraParams != null && !extraParams.isEmpty()) {
            // A JSONObject extra is flattened and a Map extra is merged; any other value,
            // including a String, is not parsed here and is sent unchanged under the "extra" key.
            if (extraParams.containsKey("extra")) {
                Object object = extraParams.get("extra");
                if (object instanceof JSONObject) {
                    params.putAll(Map2StrUtil.jsonToPlainMap((JSONObject) object));
                } else if (object instanceof Map) {
                    params.putAll((Map<String, Object>) object);
                } else {
                    params.put("extra", object);
                }
            } else {
                params.putAll(extraParams);
            }
        }

        LoggerKt.d("!!spm_log:诸葛: spm:[" + spm + "][" + params.toString() + "]");
        sendZhugeJson(context, spm, buildJsonParams(params));
        showSpmDialog("spm[" + SPMTrackUtilsKt.joinSpm(appId, spm) + "]此点推送至诸葛", gson.toJson(params));
    }

    private void sendZhugeJson(Context context, String spm, JSONObject jsonObject) {
        // isEnabled comes from the parent class; an empty spm or an unset appId sends nothing.
        if (!TextUtils.isEmpty(spm) && isEnabled()) {
            if (appId.equalsIgnoreCase("-1")) {
                LoggerKt.d("!!spm_log:诸葛事件上报失败 AID为-1 : spm:[" + spm + "]" + "[" + jsonObject + "]");
                return;
            }
            // A null context falls back to the platform context.
            if (context == null) {
                ZhugeSDK.getInstance().track((Context) onPlatformReady(), SPMTrackUtilsKt.joinSpm(appId, spm), jsonObject);
            } else {
                ZhugeSDK.getInstance().track(context, SPMTrackUtilsKt.joinSpm(appId, spm), jsonObject);
            }
        }
    }

    private JSONObject buildJsonParams(Map<String, Object> params) {
        JSONObject properties = new JSONObject();
        try { // 基础参数构造
            Map<String, Object> totalProperties = new ArrayMap<>();

            // Base properties go in first, so params overwrite them on shared keys; for example, a
            // params "appId" replaces the configured one.
            Map<String, Object> baseProperties = new ArrayMap<>();
            baseProperties.put("chanelName", EnvironmentController.getInstance().getAppChannel());
            baseProperties.put("appVersion", EnvironmentController.getInstance().getAppVersion());
            baseProperties.put("appName", onPlatformReady().getApplicationInfo().loadLabel(onPlatformReady().getPackageManager()).toString());
            baseProperties.put("appId", appId);
            totalProperties.putAll(baseProperties);
            if (params != null) {
                totalProperties.putAll(params);
            }

            Set<String> keySets = totalProperties.keySet();
            for (String key : keySets) {
                Object object = totalProperties.get(key);
                // Strings are stored as they are; anything else becomes its Gson JSON text, so 3
                // becomes "3", a map {a=1} becomes the string {"a":1}, and null becomes "null".
                if (object instanceof String) {
                    String temp = object.toString();
                    properties.put(key, temp);
                } else {
                    properties.put(key, new Gson().toJson(object));
                }
            }
        } catch (Exception e) {
            // A failure returns whatever properties were filled before it.
            e.printStackTrace();
        }
        return properties;
    }

    // Uses the protocol interface's default implementation.
    @Override
    public void init(Context context) {
        ISPMUBTProtocol.super.init(context);
    }

}

/*
 * Keeps one client id for the device in UBTSPUtil storage and fetches it from UBTController when
 * none is stored. restoreClientId tries the primary key, then a backup copy, then a network fetch.
 * fetchClientId serves a stored id at once or starts a single request. Callers that arrive while
 * it runs are queued in a shared list and answered by that same request. A fetched id is kept only
 * if isValidClientId accepts it; it is then reported to ZhugeSDK when the UBT-BASE service is
 * enabled, written to both stores and handed to the queued callbacks.
 */
package com.github.galnobex.ubt.manager;

import android.content.Context;
import android.text.TextUtils;

import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubt.model.UBTClientIdModel;
import com.github.galnobex.ubt.net.UBTController;
import com.github.galnobex.ubt.util.UBTSPUtil;
import com.github.galnobex.ubtservice.IUBTService;
import com.github.galnobex.utils.DeviceUtils;
import com.github.galnobex.utils.LogUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ClientId管理器
 * 负责Client的本地和网络请求控制流程
 */

public class ClientIdManager {

    private ClientIdManager() {
    }

    public static ClientIdManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static final ClientIdManager instance = new ClientIdManager();
    }

    /**
     * api请求回调
     */
    private List<UBTCallback<String>> callbacks = new ArrayList<>();

    /**
     * 正在从网络获取clientId
     **/
    private boolean isFetching;

    /**
     * 恢复本地缓存的clientId
     */
    public void restoreClientId() {
        // cid不为空直接返回使用
        if (!UBTSPUtil.getString2("local_client_cid").isEmpty()) {
            return;
        }

        // 读取备份的cid
        String backClientId = UBTSPUtil.getClientId();
        // The backup is used only if valid and is copied to the primary key so later reads stop
        // here; the primary value above is only checked for being non-empty. Without either, a
        // fetch runs whose callback does nothing, so its only effect is saveClientId.
        if (backClientId != null && isValidClientId(backClientId)) {
            UBTSPUtil.putString2("local_client_cid", backClientId);
            return;
        }

        // 本地未获取，从网络端获取
        requestClientId((String cid) -> ignoreValue(cid));
    }

    /**
     * 通过网络获取clientId
     * 不强制刷新网络
     */
    public void requestClientId(UBTCallback<String> callback) {
        // No error consumer is passed, so failures reach no caller of this method.
        requestClientIdWithMode(false, callback);
    }

    /**
     * 通过网络获取clientId
     *
     * @param forceRefresh true 强制刷新
     */
    public void requestClientIdWithMode(boolean forceRefresh, UBTCallback<String> callback) {
        fetchClientId(forceRefresh, callback, null);
    }

    /**
     * 通过网络请求clientId
     *
     * @param forceRefresh true 强制刷新
     * @param callback     回调函数
     */
    public void fetchClientId(boolean forceRefresh, UBTCallback<String> callback, Consumer<Throwable> throwable) {
        // 此处允许callback为null
        if (callback != null) {
            // Queued before the isFetching check so a caller arriving during a request still gets
            // that request's result; a null callback just joins or starts the fetch.
            callbacks.add(callback);
        }

        // Only the throwable of the caller that starts a request is used; later callers' error
        // consumers are ignored.
        if (isFetching) {
            return;
        }
        isFetching = true;
        String localClientId = UBTSPUtil.getString2("local_client_cid");

        LogUtils.debug("ClientIdManager开始获取clienId");
        // A stored id wins even when forceRefresh is true; forceRefresh only reaches the network
        // call.
        if (!TextUtils.isEmpty(localClientId)) {
            LogUtils.debug("ClientIdManager使用缓存的clienId：" + localClientId);
            notifyCallbacks(localClientId);
            isFetching = false;
            clearCallbacks();
            return;
        }

        UBTController.Companion.getInstance().getClientId(forceRefresh).subscribe(new ARequestObserver<UBTClientIdModel>() {
            @Override
            protected void handleError(String errorMsg, int errorCode) {
                if (throwable != null) {
                    // Exceptions from the consumer are printed and swallowed so the state reset
                    // below still runs.
                    try {
                        throwable.accept(new NullPointerException("error message :[" + errorMsg + "]"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isFetching = false;
                clearCallbacks();
                LogUtils.debug("ClientIdManagergetClientId exception:" + errorMsg + "  index[" + errorCode + "]");
            }

            @Override
            protected void handleData(UBTClientIdModel value) {
                String clientId = value.getClientId();
                // An id of the wrong length is treated like a failed request: not saved, callbacks
                // dropped.
                if (!isValidClientId(clientId)) {
                    if (throwable != null) {
                        try {
                            throwable.accept(new NullPointerException("clientId 不符合规则 " + clientId));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isFetching = false;
                    clearCallbacks();
                    return;
                }
                LogUtils.debug("ClientIdManagergetClientId success:" + value);
                IUBTService service = RouterManager.getInstance().getService("UBT-BASE", IUBTService.class);
                if (service.isEnabled()) {
                    reportDeviceToken(EnvironmentController.getInstance().getApplication(), clientId, DeviceUtils.getDeviceId((Context) EnvironmentController.getInstance().getApplication()));
                }
                // Saved before notifying, so a callback reading getLocalClientId sees the new id.
                saveClientId(clientId);
                notifyCallbacks(clientId);
                isFetching = false;
                clearCallbacks();
            }
        });

    }

    /**
     * 检测cid的有效性
     */
    public static boolean isValidClientId(String cid) {
        // Example: a 32-character id passes; a 31- or 33-character one, null or empty fails.
        return !TextUtils.isEmpty(cid) && cid.length() == 32;
    }

    /**
     * 注册devicetoken到诸葛
     */
    public void reportDeviceToken(Context ctx, String clientId, String deviceId) {
        // The deviceId goes under the deviceToken property with the client id as identity; any
        // exception, including from JSONObject.put, is ignored.
        final JSONObject eventName = new JSONObject();
        try {
            eventName.put("deviceToken", deviceId);
            ZhugeSDK.getInstance().identify(ctx, clientId, eventName);
        } catch (Exception e) {
        }
    }

    /**
     * 获取本地的clienId
     */
    public String getLocalClientId() {
        return UBTSPUtil.getString2("local_client_cid");
    }

    /**
     * 执行api回调
     */
    private void notifyCallbacks(String value) {
        // The index loop re-reads size, so a callback queued by another callback during
        // notification also runs.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).callback(value);
        }
    }

    /**
     * 清除全部的回调
     */
    public void clearCallbacks() {
        removeAllCallbacks();
    }

    /**
     * 清空api回调列表
     */
    private void removeAllCallbacks() {
        callbacks.clear();
    }

    /**
     * 保存ClientId
     */
    private void saveClientId(String clientId) {
        // Writes the primary key read by getLocalClientId and the backup that restoreClientId
        // falls back to.
        UBTSPUtil.putString2("local_client_cid", clientId);
        // 备份cid
        UBTSPUtil.saveClientId(clientId);
    }

    private static void ignoreValue(String cid) {
    }

}

/*
 * Android Service that turns UBTEventV2Model events posted on the default EventBus into stored
 * UBTEntity records. onCreate registers for events and starts a UBTSaver and a UBTUploader;
 * onDestroy unregisters and stops both. Each event is enriched with client id, user, location,
 * device, carrier, network and utm data, then passed to the saver's thread for the database write,
 * while the uploader sends stored rows on its own thread. Bound clients get a UBTServiceBinder
 * whose triggerQueueUpload asks the uploader to send without waiting for its interval.
 */
package com.github.galnobex.ubt.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.github.galnobex.appcompatservice.IAppCompatService;
import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.location.protocol.ILocationProtocol;
import com.github.galnobex.location.protocol.LocationDTO;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubt.manager.ClientIdManager;
import com.github.galnobex.ubt.model.UBTEntity;
import com.github.galnobex.ubt.model.UBTEventV2Model;
import com.github.galnobex.uc.protocol.IUserCenterBasicProtocol;
import com.github.galnobex.uc.protocol.UserDTO;
import com.github.galnobex.utils.DeviceUtils;
import com.github.galnobex.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * UBT 服务
 */

public class UBTService extends Service {

    private String clientId;

    private IBinder binder = new UBTServiceBinder();
    private UBTSaver saver;
    private UBTUploader uploader;

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
        LogUtils.debug("-----UBTService onCreate");
        startWorkers();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug("-----UBTService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        LogUtils.debug("-----UBTService onDestroy");
        stopWorkers();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void startWorkers() {
        saver = new UBTSaver();
        saver.start();
        uploader = new UBTUploader();
        uploader.start();
    }

    /**
     * The null checks cover a service destroyed before its workers were created.
     */
    private void stopWorkers() {
        if (saver != null) {
            saver.stop();
        }
        if (uploader != null) {
            uploader.quit();
        }
    }

    /**
     * Once a non-empty id is read it is kept for this service's lifetime and never re-read; until
     * then every event reads it again, and an invalid id stored on a row is replaced by
     * UBTUploader.buildEntities before upload.
     */
    private String getClientId() {
        if (TextUtils.isEmpty(clientId)) {
            clientId = ClientIdManager.getInstance().getLocalClientId();
        }
        return clientId;
    }

    /**
     * With EventBus's default posting mode this runs on the poster's thread, so buildEntity's
     * lookups run there and only the database write moves to the saver thread.
     */
    @Subscribe
    public void onEvent(UBTEventV2Model ubtEventV2Model) {
        if (ubtEventV2Model == null)
            return;
        // 保存数据库
        saveEvent(ubtEventV2Model);
    }

    private void saveEvent(UBTEventV2Model e) {
        UBTEntity entity = buildEntity(e);
        // enqueue only posts a Message, so the posting thread does not wait for the write.
        saver.enqueue(entity);
    }

    /**
     * Each module lookup has its own try block, so a missing or failing user, location or utm
     * service leaves only its fields unset and an entity is still returned.
     */
    private UBTEntity buildEntity(UBTEventV2Model e) {
        UBTEntity entity = new UBTEntity();
        entity.setClientId(getClientId());
        try {
            // userId
            IUserCenterBasicProtocol userCenterBasicProtocol = RouterManager.getInstance().getService(this.getApplicationContext(), "UserCenter", IUserCenterBasicProtocol.class);
            UserDTO user = userCenterBasicProtocol.getUserInfo();
            if (!TextUtils.isEmpty(user.getUserId()))
                entity.setUserId(user.getUserId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // userLocation
            ILocationProtocol locationProtocol = RouterManager.getInstance().getService("LOCATION_MODULE", ILocationProtocol.class);
            LocationDTO locationDTO = locationProtocol.getLocation();
            if (locationDTO != null) {
                // Latitude and longitude are set together, and only when both are present.
                if (locationDTO.getLongitude() != null && locationDTO.getLatitude() != null) {
                    entity.setLat(locationDTO.getLatitude());
                    entity.setLon(locationDTO.getLongitude());
                }
                if (!TextUtils.isEmpty(locationDTO.getDistrict())) {
                    entity.setCity(locationDTO.getDistrict());
                }
                if (!TextUtils.isEmpty(locationDTO.getCity())) {
                    entity.setProvince(locationDTO.getCity());
                }
                if (!TextUtils.isEmpty(locationDTO.getAddress())) {
                    entity.setCountry(locationDTO.getAddress());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The timestamp is taken when the entity is built on delivery.
        entity.setClientTs(System.currentTimeMillis());
        entity.setOsVersion(EnvironmentController.getInstance().getLanguage());
        String imei = EnvironmentController.getInstance().getPlatform();
        String androidId = EnvironmentController.getInstance().getHost();

        // Example: a non-empty imei gives type IMEI; with imei empty, a non-empty androidId gives
        // type ANDROID_ID; with both empty no device fields are set.
        Pair<String, String> deviceNode = null;
        if (TextUtils.isEmpty(imei)) {
            if (!TextUtils.isEmpty(androidId)) {
                deviceNode = new Pair<>("ANDROID_ID", androidId);
            }
        } else {
            deviceNode = new Pair<>("IMEI", imei);
        }
        if (deviceNode != null) {
            entity.setDeviceIdType(deviceNode.first);
            entity.setDeviceId(deviceNode.second);
        }

        String carrier = null;
        try {
            carrier = DeviceUtils.getCarrierName(getApplication());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (carrier != null && !TextUtils.isEmpty(carrier))
            entity.setCarrier(carrier);
        entity.setPlatform("android");
        entity.setSdkVersion("1.1.1");
        entity.setAppVersion(EnvironmentController.getInstance().getAppChannel());
        entity.setPvid(e.getPvid());
        entity.setTab(e.getTabId());
        entity.setActionType(e.getAc());
        entity.setDownload(EnvironmentController.getInstance().getDeviceId());
        String net = EnvironmentController.getInstance().getSignature();
        if (!TextUtils.isEmpty(net))
            entity.setNetwork(net);
        try {
            IAppCompatService appCompatService = RouterManager.getInstance().getService("APP_COMPAT", IAppCompatService.class);
            String utm = appCompatService.getUtm();
            if (!TextUtils.isEmpty(utm))
                entity.setUtm(utm);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        entity.setRefSpm(e.getSourceUrl());
        // Spm and mi are copied only when non-empty, and the tbp and cbp maps only when hasTbp or
        // hasCbp is true.
        if (e.getSpmModel() != null) {
            if (!TextUtils.isEmpty(e.getSpmModel().getSpm()))
                entity.setSpm(e.getSpmModel().getSpm());
            if (!TextUtils.isEmpty(e.getSpmModel().getMi()))
                entity.setMi(e.getSpmModel().getMi());
            if (e.getSpmModel().hasTbp())
                entity.setTbp(e.getSpmModel().getTbp());
            if (e.getSpmModel().hasCbp())
                entity.setCbp(e.getSpmModel().getCbp());
        }
        return entity;
    }

    /**
     * Returned from onBind; triggerQueueUpload does nothing while uploader is null.
     */
    public class UBTServiceBinder extends Binder {
        public void triggerQueueUpload() {
            Log.d("DR_UBT", "triggerQueueUploadInTime() called");
            if (uploader != null) {
                uploader.triggerUpload();
            }
        }
    }


}

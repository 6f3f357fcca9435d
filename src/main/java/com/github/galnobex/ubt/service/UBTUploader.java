/*
 * Thread that sends stored events in batches: each loop round queries up to getQueryLimit rows
 * from UBTEventDBManager, sleeps when none are found, holds a short batch for some rounds, then
 * posts it through UBTController and sleeps for getSleepInterval. buildEntities first makes sure
 * ClientIdManager has a valid client id, fills invalid ids on rows and deletes dirty or empty
 * ones. Rows are deleted after a successful post or once retries run out. triggerUpload shortens
 * the wait by interrupting a sleep or by making the next interval zero.
 */
package com.github.galnobex.ubt.service;

import android.util.Log;

import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.ubt.db.UBTEventDBManager;
import com.github.galnobex.ubt.db.UBTEventDBModel;
import com.github.galnobex.ubt.manager.ClientIdManager;
import com.github.galnobex.ubt.model.UBTEntity;
import com.github.galnobex.ubt.net.UBTController;
import com.github.galnobex.ubt.service.impl.UBTProtocolImpl;
import com.github.galnobex.utils.LogUtils;
import com.github.galnobex.utils.PropertyUtils;
import com.github.galnobex.utils.SPUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UBT上传服务
 */

public class UBTUploader extends Thread {

    /**
     * Rounds a short batch has been held; reset by upload, not by empty rounds.
     */
    private int waitRounds = 0;
    /**
     * Consecutive failed posts, kept across batches until a success or until retries run out.
     */
    private int retryCount = 0;
    /**
     * Volatile because triggerUpload reads it from the caller's thread while the loop thread
     * writes it.
     */
    private volatile boolean uploading = false;
    /**
     * Static, so shared by every instance; set during a post so the next getSleepInterval returns
     * 0, and cleared by run once that zero interval is taken.
     */
    private static boolean triggerPending;
    private boolean clientIdReady = false;
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private CompositeDisposable disposables = new CompositeDisposable();

    UBTUploader() {
    }

    /**
     * quit does not interrupt, so a sleeping loop sees stopped only after its current sleep ends
     * or an interrupt arrives.
     */
    public void quit() {
        stopped.set(true);
        if (disposables != null) {
            disposables.clear();
        }
        ClientIdManager.getInstance().clearCallbacks();

    }

    @Override
    public void run() {
        while (!stopped.get()) {
            try {
                List<UBTEventDBModel> events = UBTEventDBManager.getInstance().queryEvents(getQueryLimit());
                if (events.isEmpty()) {
                    Thread.sleep(getDefaultInterval());
                    continue;
                }
                // Each held round sleeps the default interval, counted as 10000 ms. With the defaults (minimum batch 10, maximum
                // wait 60000), a short batch is held for 6 rounds, since 6*10000 is not below
                // 60000, then re-queried and sent.
                if (events.size() < getMinBatchSize()) {
                    waitRounds++;
                    if (waitRounds * 10000L < getMaxWaitTime()) {
                        Thread.sleep(getDefaultInterval());
                        continue;
                    } else {
                        // Queried again because rows may have been added during the hold.
                        events = UBTEventDBManager.getInstance().queryEvents(getQueryLimit());
                    }
                }
                upload(events);
                long interval = getSleepInterval();
                // Clearing the flag here gives one immediate round per trigger.
                if (interval == 0)
                    triggerPending = false;
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Before start or after run has returned, isAlive is false and the trigger is only logged.
     */
    public void triggerUpload() {
        if (isAlive()) {
            Log.e("UBT-Thread", "Thread is Live");
            if (uploading) {
                triggerPending = true;
            } else {
                interrupt();
            }
        } else {
            Log.e("UBT-Thread", "Thread is not Live");
        }
    }

    private void upload(final List<UBTEventDBModel> events) {
        if (stopped.get()) {
            return;
        }
        waitRounds = 0;
        List<UBTEntity> uploadEvents = buildEntities(events);
        // With no valid client id yet, or all rows filtered out, nothing is posted and the rows
        // left stay for a later round.
        if (uploadEvents.isEmpty()) {
            return;
        }
        uploading = true;
        // sync=true: the request runs on this thread and has ended (rows deleted or retried) when
        // subscribe returns; the uploading flag tells triggerUpload a request is running.
        UBTController.Companion.getInstance().postEventList(uploadEvents, true).subscribe(new ARequestObserver<Boolean>() {
            @Override
            protected void handleError(String errorMsg, int errorCode) {
                LogUtils.debug("UBT---上传失败---" + errorMsg);
                retryCount++;
                // With a limit of 3, failures raise retryCount to 1, 2 and 3 and each re-posts at
                // once through a nested upload call; the fourth failure makes it 4, so the batch
                // rows are deleted and the count reset.
                if (retryCount <= getMaxRetryCount()) {
                    LogUtils.debug("UBT---重试次数：" + retryCount);
                    upload(events);
                } else {
                    LogUtils.debug("UBT---清除库数据---");
                    UBTEventDBManager.getInstance().deleteEvents(events);
                    retryCount = 0;
                }
                uploading = false;
            }

            @Override
            protected void handleData(Boolean value) {
            }

            @Override
            public void onComplete() {
                retryCount = 0;
                LogUtils.debug("UBT---上传成功，共上传" + events.size() + "条记录");
                UBTEventDBManager.getInstance().deleteEvents(events);
                uploading = false;
            }
        });
    }

    private List<UBTEntity> buildEntities(final List<UBTEventDBModel> events) {
        if (events == null || events.isEmpty()) {
            return Collections.emptyList();
        }

        if (!ensureClientId()) {
            return Collections.emptyList();
        }

        List<UBTEntity> uploadEvents = new ArrayList<>();
        // 过滤掉clientId无效或已标记为脏的数据
        for (int i = 0; i < events.size(); i++) {
            final UBTEventDBModel event = events.get(i);
            if (event != null) {
                UBTEntity ubtEvent = event.getEventModel();
                if (ubtEvent != null) {
                    // An invalid stored id is replaced with the current local one; if that is
                    // still invalid the row is neither sent nor deleted.
                    if (!ClientIdManager.isValidClientId(ubtEvent.getClientId())) {
                        ubtEvent.setClientId(ClientIdManager.getInstance().getLocalClientId());
                    }
                    if (ClientIdManager.isValidClientId(ubtEvent.getClientId())) {
                        if (!ubtEvent.isDirty()) {
                            uploadEvents.add(ubtEvent);
                        } else {
                            UBTEventDBManager.getInstance().deleteEventById(event.getId());
                        }
                    }
                } else {
                    UBTEventDBManager.getInstance().deleteEventById(event.getId());
                }
            }
        }

        return uploadEvents;
    }

    /**
     * When the stored id is invalid, starts a forced fetch and returns clientIdReady as it stands
     * after the call, so the batch goes on only if the fetch answered before fetchClientId
     * returned. If a fetch is already running, ClientIdManager queues the callback but ignores the
     * error consumer.
     */
    private boolean ensureClientId() {
        clientIdReady = ClientIdManager.isValidClientId(ClientIdManager.getInstance().getLocalClientId());
        if (!clientIdReady) {
            if (stopped.get()) {
                return false;
            }

            final UBTUploader uploader = this;
            ClientIdManager.getInstance().fetchClientId(true, cid -> uploader.updateClientIdReady(cid), e -> uploader.onClientIdError(e));
        }
        return clientIdReady;
    }

    private void updateClientIdReady(String cid) {
        clientIdReady = ClientIdManager.isValidClientId(cid);
    }

    private void onClientIdError(final Throwable throwable) throws Exception {
        clientIdReady = false;
    }

    /**
     * @return 暂停发送日志的时间
     */
    private long getSleepInterval() {
        if (!PropertyUtils.isProduct()) {
            long queueSleepInterval = SPUtils.getInstance().getLong2("KEY_QUEUE_SLEEP_TIME");
            // Non-production builds may set the interval through KEY_QUEUE_SLEEP_TIME, where 0
            // means the default; a pending trigger gives 0 in both branches.
            return triggerPending ? 0 : queueSleepInterval == 0 ? getDefaultInterval() : queueSleepInterval;
        } else {
            return triggerPending ? 0 : getDefaultInterval();
        }
    }

    /**
     * Used for empty-queue sleeps, hold sleeps and the normal sleep after a post.
     */
    private long getDefaultInterval(){
        return UBTProtocolImpl.getPrimaryLong(10000L);
    }

    private int getQueryLimit() {
        return UBTProtocolImpl.getPrimaryInt(100);
    }

    private int getMinBatchSize() {
        return UBTProtocolImpl.getSecondaryInt(10);
    }

    private long getMaxWaitTime() {
        return UBTProtocolImpl.getSecondaryLong(60000L);
    }

    private int getMaxRetryCount() {
        return UBTProtocolImpl.getTertiaryInt(3);
    }

}

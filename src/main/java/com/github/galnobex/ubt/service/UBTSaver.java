/*
 * Moves database writes onto a dedicated HandlerThread: enqueue wraps each entity in a Message,
 * and the Handler on that thread writes entities to UBTEventDBManager one at a time in send order.
 * start must run before enqueue or stop, since both use the handler it creates.
 */
package com.github.galnobex.ubt.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.github.galnobex.ubt.db.UBTEventDBManager;
import com.github.galnobex.ubt.model.UBTEntity;

/**
 * UBT 存储管理
 */

public class UBTSaver {

    private HandlerThread handlerThread;
    private Handler handler;

    UBTSaver() {
    }

    private void saveEntity(UBTEntity e) {
        UBTEventDBManager.getInstance().saveEvent(e);
    }

    public void stop() {
        // Pending messages are removed first, so entities queued but not yet written are
        // discarded.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    public void enqueue(UBTEntity entity) {
        Message message = Message.obtain();
        message.obj = entity;
        handler.sendMessage(message);
    }


    public void start() {
        handlerThread = new HandlerThread("UBTSaver");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                UBTEntity e = (UBTEntity) msg.obj;
                saveEntity(e);
            }
        };
    }
}

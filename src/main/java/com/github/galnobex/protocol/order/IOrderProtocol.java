/*
 * Router service contract for the order module. Submitting an order reports its outcome through a
 * Boolean consumer or an ErrorDTO consumer. Opening the order status page takes a page type, an
 * order status code and a current-user flag. A default method turns an event Intent into one of
 * two callbacks by its action string, so implementers need not repeat that matching.
 */
package com.github.galnobex.protocol.order;

import android.content.Context;
import android.content.Intent;

import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.router_service.IRouterService;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

/**
 * here defined some operations route to Order Module.
 */
public interface IOrderProtocol extends IRouterService {

    void submitOrder(Context context,
                     OrderRequestDTO requestDTO,
                     int requestCode,
                     Consumer<Boolean> resultConsumer,
                     Consumer<ErrorDTO> errorConsumer);

    void openOrderStatus(Context context,
                         int pageType,
                         @EOrderStatus int orderStatusType,
                         boolean currentCurrUser);

    default void dispatchOrderConfirmEvent(Intent event, Action successAction, Action errorAction) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Action strings are compared ignoring case; any other action, or a null action, runs
        // neither callback. An exception thrown by a callback is printed and swallowed, so the
        // caller never sees it.
        if ("KEY_EVENT_ORDER_CONFIRM_SUCCESS".equalsIgnoreCase(event.getAction())) {
            try {
                successAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("KEY_EVENT_ORDER_CONFIRM_FAILED".equalsIgnoreCase(event.getAction())) {
            try {
                errorAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

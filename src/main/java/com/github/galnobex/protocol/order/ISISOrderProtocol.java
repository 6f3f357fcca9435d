/*
 * Extends the order contract with a Fragment host and item-based ordering. loadOrderItems emits
 * list item delegates for a request, getOrderItemTitle may return null for an item of an order
 * type, and buildOrderParams turns one item into a parameter map. A default method forwards price
 * update events to a consumer.
 */
package com.github.galnobex.protocol.order;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.github.galnobex.basic.delegate.IRVItemDelegate;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public interface ISISOrderProtocol extends IOrderProtocol {

    Fragment getFragment();

    Observable<IRVItemDelegate> loadOrderItems(OrderRequestDTO requestDTO);

    @Nullable
    String getOrderItemTitle(int orderType, @NotNull IRVItemDelegate item);

    Map<String, Object> buildOrderParams(IRVItemDelegate item);

    default void dispatchPriceUpdateEvent(Intent event, Consumer<String> priceConsumer) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only the price-update action, matched ignoring case, reaches the consumer, which
        // receives the Intent's "price" string extra, or null when that extra is absent. Consumer
        // exceptions are printed and dropped.
        if ("KEY_EVENT_ORDER_PRICE_UPDATE".equalsIgnoreCase(event.getAction())) {
            try {
                priceConsumer.accept(event.getStringExtra("price"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

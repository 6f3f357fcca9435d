/*
 * Defines a router service whose start reports its outcome through a success consumer or an error
 * consumer. init throws unless overridden, and isEnabled returns false unless an implementation
 * overrides it.
 */
package com.github.galnobex.ubtservice;

import android.content.Context;

import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.router_service.IRouterService;

import io.reactivex.functions.Consumer;

public interface IUBTService extends IRouterService {

    default void init(Context context) {
        throw new NullPointerException(String.format("%s not support the method %s", getClass().getName(),
                "init(Context context)"));
    }

    void start(Consumer<String> onSuccessConsumer, Consumer<ErrorDTO> onErrorConsumer);

    void stop();

    default boolean isEnabled(){
        return false;
    }

}

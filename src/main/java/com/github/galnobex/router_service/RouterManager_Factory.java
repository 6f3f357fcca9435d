/*
 * Dagger factory for RouterManager that returns the shared instance from RouterManager.getInstance
 * after passing it the provider's Context.
 */
package com.github.galnobex.router_service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public final class RouterManager_Factory implements Factory {
    /**
     * Read on every create, giving one Context lookup per call.
     */
    private Provider<Context> contextProvider;

    public RouterManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return create();
    }

    public RouterManager create() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return create(contextProvider);
    }

    public static RouterManager create(Provider<Context> contextProvider) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Every get returns the same object, and init is called again with a freshly provided
        // Context each time.
        RouterManager manager = RouterManager.getInstance();
        manager.init(contextProvider.get());
        return manager;
    }
}

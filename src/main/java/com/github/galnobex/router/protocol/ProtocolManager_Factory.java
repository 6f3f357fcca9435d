/*
 * Dagger factory that builds a new ProtocolManager through its injected constructor, using the
 * Context taken from the provider on each call.
 */
package com.github.galnobex.router.protocol;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public final class ProtocolManager_Factory implements Factory {
    /**
     * Queried once for every ProtocolManager this factory creates.
     */
    private Provider<Context> contextProvider;

    public ProtocolManager_Factory(Provider<Context> contextProvider) {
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

    public ProtocolManager create() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return create(contextProvider);
    }

    /**
     * Builds a fresh instance on every call, not the getInstance singleton, so each result keeps
     * its own weak Context.
     */
    public static ProtocolManager create(Provider<Context> contextProvider) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return new ProtocolManager(contextProvider.get());
    }
}

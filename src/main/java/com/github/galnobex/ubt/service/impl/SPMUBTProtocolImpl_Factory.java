/*
 * Builds a new SPMUBTProtocolImpl on every get(), passing the Context that the injected provider
 * returns at that moment; no instance is cached.
 */
package com.github.galnobex.ubt.service.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPMUBTProtocolImpl_Factory implements Factory {
    private Provider<Context> contextProvider;

    public SPMUBTProtocolImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    public SPMUBTProtocolImpl create() {
        return createWithProvider(contextProvider);
    }

    /**
     * provider.get() is called once for each object built, so later builds see whatever Context
     * the provider supplies then.
     */
    public static SPMUBTProtocolImpl createWithProvider(Provider<Context> provider) {
        return new SPMUBTProtocolImpl(provider.get());
    }

    public static SPMUBTProtocolImpl newSPMUBTProtocolImpl(Context context) {
        return new SPMUBTProtocolImpl(context);
    }
}

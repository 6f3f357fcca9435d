/*
 * Builds UserCenterProtocolImpl objects for dependency injection from a provider of Integer
 * values. get delegates to createInstance, which passes the stored provider to the static
 * newInstance. Only newInstance reads the provider, so each new object takes whatever value the
 * provider returns at that moment.
 */
package com.github.galnobex.uc.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Faeb3033a;

public final class UserCenterProtocolImpl_Factory implements Factory {
    private Provider<Integer> intProvider;

    public UserCenterProtocolImpl_Factory(Provider<Integer> intProvider) {
        this.intProvider = intProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return createInstance();
    }

    public UserCenterProtocolImpl createInstance() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return newInstance(this.intProvider);
    }

    public static UserCenterProtocolImpl newInstance(Provider<Integer> intProvider) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Unboxing with intValue throws NullPointerException if the provider yields null.
        return new UserCenterProtocolImpl(intProvider.get().intValue());
    }
}

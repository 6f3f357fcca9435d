/*
 * A Dagger factory that builds a new PageManager on every get call from the Context its Provider
 * supplies. Nothing is cached, so each call runs the injected constructor and its full
 * initialization. get, createPageManager and the static createPageManagerFromProvider form one
 * chain; the static form lets callers build from any provider without a factory instance.
 */
package com.github.galnobex.router.page;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public final class PageManager_Factory implements Factory {

    private Provider<Context> contextProvider;

    public PageManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return createPageManager();
    }

    public PageManager createPageManager() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return createPageManagerFromProvider(contextProvider);
    }

    public static PageManager createPageManagerFromProvider(
            Provider<Context> contextProvider) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null Context from the provider makes the PageManager constructor throw
        // NullPointerException.
        return new PageManager(contextProvider.get());
    }
}

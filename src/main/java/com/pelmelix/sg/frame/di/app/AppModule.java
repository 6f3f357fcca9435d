/*
 * Dagger module supplying app-wide bindings: the application as Context, a fresh
 * CompositeDisposable per request, and singleton cache, environment and channel values, with each
 * interface bound to its concrete class.
 */
package com.pelmelix.sg.frame.di.app;

import android.app.Application;
import android.content.Context;

import com.pelmelix.sg.frame.di.sub.EnvironmentProviderImpl;
import com.github.galnobex.cache.CacheDataRepository;
import com.github.galnobex.cache.ICacheRepository;
import com.github.galnobex.controller.IEnvironmentProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * A weak reference, so provideContext returns null once the application has been collected,
     * and the Context factory then throws.
     */
    private final WeakReference<Application> applicationRef;

    public AppModule(Application application) {
        applicationRef = new WeakReference<>(application);
    }

    @Provides
    @Singleton
    Context provideContext() {
        return applicationRef.get();
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // Unscoped, so each injection site gets its own disposable container.
        return new CompositeDisposable();
    }

    @Singleton
    @Provides
    ICacheRepository provideCacheRepository(CacheDataRepository repository) {
        return repository;
    }

    @Singleton
    @Provides
    IEnvironmentProvider provideEnvironmentProvider(EnvironmentProviderImpl environmentProvider) {
        return environmentProvider;
    }

    @Singleton
    @Provides
    int provideComponentChannel() {
        return 1;
    }
}

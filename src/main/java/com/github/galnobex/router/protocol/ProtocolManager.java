/*
 * Holds a Context weakly and uses it to find IRouterService instances by key. A context comes in
 * through init or the injected constructor, and it is kept only the first time a non-null one is
 * passed. getService asks that context, or its application context, when it implements
 * HasRouterServiceBuilder. getTypedService adds a null check and a type check on the result.
 * getInstance returns a lazily created shared instance, while the injected constructor builds a
 * separate one.
 */
package com.github.galnobex.router.protocol;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.galnobex.router_service.HasRouterServiceBuilder;
import com.github.galnobex.router_service.IRouterService;
import com.github.galnobex.utils.PropertyUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

/**
 * @des代理服务管理
 */
public class ProtocolManager {
    /**
     * Weak, so the manager does not keep the Context alive; once the Context is collected,
     * getContext sees null.
     */
    private WeakReference<Context> contextRef;

    private static ProtocolManager instance;

    @Inject
    ProtocolManager(Context context) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        storeContext(context);
    }

    private ProtocolManager() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    public static ProtocolManager getInstance() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) {
            synchronized (ProtocolManager.class) {
                if (instance == null) {
                    instance = new ProtocolManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        storeContext(context);
    }

    private void storeContext(Context context) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (context == null) {
            return;
        }
        // Set once: after the first non-null context is stored, later calls leave it unchanged,
        // even if its referent has since been collected.
        if (contextRef == null) {
            synchronized (ProtocolManager.class) {
                if (contextRef == null) {
                    contextRef = new WeakReference<>(context);
                }
            }
        }
    }

    public Context getContext() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        // In non-product builds a missing context fails fast with an exception; in product builds
        // the caller gets null instead.
        if (!PropertyUtils.isProduct()) {
            throw new NullPointerException("RouterManager -- Context实例为空");
        }
        return null;
    }

    public IRouterService getService(@Nullable Context context, String key) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // With no context passed, falls back to the stored one; in non-product builds getContext
        // throws here rather than returning null.
        if (context == null) {
            if (getContext() == null) {
                return null;
            }
            context = getContext();
        }
        // Checks the passed context first, then its application context, so an Activity works as
        // long as its Application implements the builder.
        if (context instanceof HasRouterServiceBuilder) {
            return ((HasRouterServiceBuilder) context).getService(key);
        } else if (context.getApplicationContext() instanceof HasRouterServiceBuilder) {
            return ((HasRouterServiceBuilder) context.getApplicationContext()).getService(key);
        }
        return null;
    }

    public <T extends IRouterService> T getTypedService(@Nullable Context context, String key, Class<T> clazz) throws ClassCastException, NullPointerException {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        IRouterService service = getService(context, key);
        if (service == null) {
            throw new NullPointerException("RouterService Key:[" + key + "] is not exists,please check module_name");
        }
        // isAssignableFrom accepts subclasses and implementations of clazz, so the unchecked cast
        // below cannot fail.
        if (!clazz.isAssignableFrom(service.getClass())) {
            throw new ClassCastException("RouterService Key:[" + key + "] can not cast to [" + clazz.getName() + "] please check routerService");
        }
        return (T) service;
    }

}

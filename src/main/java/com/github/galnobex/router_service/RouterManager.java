/*
 * Process-wide entry point for cross-module routing: it keeps a weak reference to one Context,
 * looks up router services and subcomponents through that Context or its application, and starts
 * ARouter navigations. init must be called with a non-null Context before the lookups that take no
 * Context, or they throw outside production and return null in production. The navigate methods
 * use only the Context passed to them.
 */
package com.github.galnobex.router_service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.galnobex.dagger_utils.HasSubComponent;
import com.github.galnobex.utils.PropertyUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class RouterManager {

    /**
     * Set once by getInstance, which checks for null again while holding the class lock before
     * constructing.
     */
    private static RouterManager instance;
    /**
     * Weak so the stored Context can still be garbage collected; once it is, getContext treats it
     * as absent.
     */
    private WeakReference<Context> contextRef;

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new RouterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化，保存Context的弱引用
     */
    public void init(Context context) {
        storeContext(context);
    }

    private void storeContext(Context context) {
        // A null Context is ignored and only the first non-null one is kept: init(activity)
        // followed by init(application) leaves the activity stored.
        if (context == null)
            return;
        if (contextRef == null) {
            synchronized (RouterManager.class) {
                if (contextRef == null)
                    contextRef = new WeakReference<>(context);
            }
        }
    }

    /**
     * 返回保存的Context；不存在时抛出异常或返回null
     */
    public Context getContext() {
        // Both the never-initialized and the collected cases return null when
        // PropertyUtils.isProduct() is true and throw NullPointerException otherwise.
        if (contextRef == null) {
            if (PropertyUtils.isProduct()) return null;
            throw new NullPointerException("RouterManager -- Context实例为空");
        }
        if (contextRef.get() == null) {
            if (PropertyUtils.isProduct()) return null;
            throw new NullPointerException("RouterManager -- Context实例为空");
        }
        return contextRef.get();
    }

    /**
     * 获取目标module路由服务
     *
     * @param key 目标模块路由Service的KEY
     * @return IRouterService，需要转换为子类来使用
     */
    public IRouterService getService(String key) {
        return getService(null, key);
    }

    /**
     * 获取目标module路由服务
     *
     * @param context 获取路由服务的Context
     * @param key     目标模块路由Service的KEY
     * @return IRouterService，需要转换为子类来使用
     */
    public IRouterService getService(@Nullable Context context, String key) {
        // Without an explicit Context the stored one is used; outside production getContext throws
        // here instead of returning null.
        if (context == null) {
            if (getContext() == null) {
                return null;
            }
            context = getContext();
        }
        // The Context itself is checked first, then its application context, so an Activity
        // implementing HasRouterServiceBuilder takes precedence; null if neither implements it.
        if (context instanceof HasRouterServiceBuilder) {
            return ((HasRouterServiceBuilder) context).getService(key);
        } else if (context.getApplicationContext() instanceof HasRouterServiceBuilder) {
            return ((HasRouterServiceBuilder) context.getApplicationContext()).getService(key);
        }
        return null;
    }

    /**
     * 获取目标module路由服务
     *
     * @param context 获取路由服务的Context
     * @param key     目标模块路由Service的KEY
     * @param t       路由Service的子类
     * @return 转换为子类的路由服务
     */
    public <T extends IRouterService> T getService(@Nullable Context context, String key, Class<T> t) throws ClassCastException, NullPointerException {
        IRouterService service = getService(context, key);
        // Unlike the two-argument form, a missing service or one of the wrong type is reported as
        // an exception instead of null.
        if (service == null) {
            throw new NullPointerException("RouterService Key:[" + key + "] is not exists,please check module_name");
        }
        if (!t.isAssignableFrom(service.getClass())) {
            throw new ClassCastException("RouterService Key:[" + key + "] can not cast to [" + t.getName() + "] please check routerService");
        }
        // The cast is unchecked but follows the isAssignableFrom test, so the object returned is
        // an instance of t.
        return (T) service;
    }

    /**
     * 获取目标module路由服务
     *
     * @param key 目标模块路由Service的KEY
     * @param t   路由Service的子类
     * @return IRouterService的子类
     */
    public <T extends IRouterService> T getService(String key, Class<T> t) {
        return getService(null, key, t);
    }

    /**
     * @param context   上下文环境
     * @param key       模块key
     * @param paramData 参数
     * @param <C>       返回的subComponent类型
     */
    public <C> C getSubComponent(@Nullable Context context, String key, Object paramData) {
        // Resolves the Context and searches for HasSubComponent in the same order as getService.
        if (context == null) {
            if (getContext() == null) {
                return null;
            }
            context = getContext();
        }
        if (context instanceof HasSubComponent) {
            return ((HasSubComponent) context).getSubComponent(key, paramData);
        } else if (context.getApplicationContext() instanceof HasSubComponent) {
            return ((HasSubComponent) context.getApplicationContext()).getSubComponent(key, paramData);
        }
        return null;
    }

    public <C> C getSubComponent(String key, Object paramData) {
        return getSubComponent(null, key, paramData);
    }

    public void navigate(Context context, String path, int requestCode, Map<String, Object> data) {
        if (TextUtils.isEmpty(path))
            return;
        Postcard postcard = ARouter.getInstance().build(path);
        // Only String, Integer, Boolean, Long and Short values are copied; a Short is widened and
        // sent through withLong, so a short 3 arrives as long 3, and values of other types such as
        // Double are skipped.
        if (data != null && !data.isEmpty()) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) postcard.withString(key, (String) value);
                else if (value instanceof Integer)
                    postcard.withInt(key, ((Integer) value).intValue());
                else if (value instanceof Boolean)
                    postcard.withBoolean(key, ((Boolean) value).booleanValue());
                else if (value instanceof Long)
                    postcard.withLong(key, ((Long) value).longValue());
                else if (value instanceof Short)
                    postcard.withLong(key, (long) ((Short) value).shortValue());
            }
        }
        // A result is requested only when both conditions hold; with a non-Activity Context or
        // requestCode -1 the plain navigation runs and requestCode is ignored.
        if (context instanceof Activity && requestCode != -1) {
            postcard.navigation((Activity) context, requestCode);
            return;
        }
        postcard.navigation(context);
    }

    public void navigate(Context context, String path, Bundle bundle) {
        // -1 is the value the four-argument overload treats as no result expected.
        navigate(context, path, -1, bundle);
    }

    public void navigate(Context context, String path, int requestCode, Bundle bundle) {
        if (TextUtils.isEmpty(path))
            return;
        if (context instanceof Activity && requestCode != -1) {
            ARouter.getInstance().build(path).with(bundle).navigation((Activity) context, requestCode);
            return;
        }
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }
}

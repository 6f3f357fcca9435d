/*
 * Base application that builds the app-wide Dagger component and injects itself from it. Only in
 * the main process does it then start the router, environment, utilities and data binding, and
 * attach every router service. Sub-component builders and router services arrive as injected maps
 * keyed by name. getSubComponent builds a sub-component once per name and caches it, while
 * getService and getRouterService look services up. The injected maps stay null until
 * initFramework has run, so these lookups need onCreate to have gone through the main-process
 * branch first.
 */
package com.pelmelix.sg.frame;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.pelmelix.sg.frame.di.app.AppComponent;
import com.pelmelix.sg.frame.di.app.AppModule;
import com.pelmelix.sg.frame.di.app.DaggerAppComponent;
import com.pelmelix.sg.frame.di.sub.UIDefaultBindingComponent;
import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.controller.IEnvironmentProvider;
import com.github.galnobex.dagger_utils.HasComponent;
import com.github.galnobex.dagger_utils.HasSubComponent;
import com.github.galnobex.dagger_utils.SubComponentBuilder;
import com.github.galnobex.router_service.HasRouterServiceBuilder;
import com.github.galnobex.router_service.IRouterService;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.utils.UtilsManager;

import java.util.Map;

import javax.inject.Inject;

public abstract class BaseDaggerApplication extends Application implements HasComponent<AppComponent>, HasSubComponent,
        HasRouterServiceBuilder {

    private static final Object initLock = new Object();
    /**
     * Built on the first getAppComponent call and reused for every later call.
     */
    private AppComponent appComponent;

    @Override
    public AppComponent getAppComponent() {
        if (null == appComponent) {
            appComponent = DaggerAppComponent.builder()
                    .setAppModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    @Inject
    Map<String, SubComponentBuilder> subComponentBuilders;

    @Inject
    Map<String, IRouterService> routerServices;

    @Inject
    IEnvironmentProvider environmentProvider;

    /**
     * Caches built sub-components by name. The map is created on the first successful builder
     * lookup, under initLock with a second null check, so two threads do not each create a map.
     */
    private ArrayMap<String, Object> subComponents;

    @Override
    @SuppressWarnings("unchecked")
    public <Module, Component> Component getSubComponent(String componentName, Module module) {
        if (!TextUtils.isEmpty(componentName)) {
            SubComponentBuilder builder = subComponentBuilders.get(componentName);
            if (null != builder) {
                if (null == subComponents) {
                    synchronized (initLock) {
                        if (null == subComponents) {
                            subComponents = new ArrayMap<>();
                        }
                    }
                }
                // A cached non-null component is returned as is, and the module argument is then
                // ignored. For example, calling with name "a" and module M1, then with "a" and M2,
                // gives the component built from M1 both times.
                if (subComponents.containsKey(componentName) && null != subComponents.get(componentName)) {
                    return (Component) subComponents.get(componentName);
                }
                Object subComponent = builder.setModule(module).build();
                subComponents.put(componentName, subComponent);
                return (Component) subComponent;
            }
        }
        return null;
    }

    @Override
    public IRouterService getService(String name) {
        return routerServices.get(name);
    }

    @SuppressWarnings("unchecked")
    public <T extends IRouterService> T getRouterService(String name, Class<T> tClass) {
        IRouterService routerService = routerServices.get(name);
        // Returns null rather than throwing ClassCastException when the registered service does
        // not implement tClass. An unknown name also gives null.
        if (null != routerService && tClass.isAssignableFrom(routerService.getClass())) {
            return (T) routerService;
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip all setup, so their injected fields remain null.
        if (isMainProcess()) {
            initFramework();
            // Once the framework (router, network config) is up, each router service gets its
            // onAttach to initialise itself (the address module refreshes its province cache).
            for (IRouterService service : routerServices.values()) {
                service.onAttach(this);
            }
        }
    }

    protected void initFramework() {
        // Injection must come first: environmentProvider, used by init2 two lines down, and the
        // router service map read in onCreate are both null until this call.
        getAppComponent().inject(this);
        RouterManager.getInstance().init(this);
        EnvironmentController.getInstance().init2(environmentProvider);
        initUtils();
        initDataBinding();
    }

    private void initUtils() {
        UtilsManager.init(this);
    }

    protected void initDataBinding() {
        DataBindingUtil.setDefaultComponent(new UIDefaultBindingComponent());
    }

    public boolean isMainProcess() {
        // If the process name cannot be read, getProcessName returns null and the comparison is
        // false, so the process counts as secondary. A name with any suffix after the package name
        // also differs.
        String processName = APPHelper.getProcessName(android.os.Process.myPid());
        String packageName = getPackageName();
        // 主进程名称即是包名
        return TextUtils.equals(packageName, processName);
    }
}

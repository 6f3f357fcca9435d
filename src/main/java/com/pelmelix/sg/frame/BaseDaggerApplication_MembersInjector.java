/*
 * Static setters that store dependencies straight into BaseDaggerApplication's fields: two
 * string-keyed maps, one of subcomponent builders and one of router services, plus the environment
 * provider. Each setter assigns one field by reference and does nothing else, so the calls can
 * come in any order.
 */
package com.pelmelix.sg.frame;

import com.github.galnobex.controller.IEnvironmentProvider;
import com.github.galnobex.dagger_utils.SubComponentBuilder;
import com.github.galnobex.router_service.IRouterService;

import java.util.Map;

/**
 * Sets the @Inject fields of BaseDaggerApplication (package-private, hence this package).
 */
public final class BaseDaggerApplication_MembersInjector {

    public static void injectSubComponentBuilders(BaseDaggerApplication instance, Map<String, SubComponentBuilder> subComponentBuilders) {
        instance.subComponentBuilders = subComponentBuilders;
    }

    public static void injectRouterServices(BaseDaggerApplication instance, Map<String, IRouterService> routerServices) {
        instance.routerServices = routerServices;
    }

    public static void injectEnvironmentProvider(BaseDaggerApplication instance, IEnvironmentProvider environmentProvider) {
        instance.environmentProvider = environmentProvider;
    }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the app_core module: its one route group.
 */
public class ARouter$$Root$$app_core implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the group string and the first path segment of every route in
    // ARouter$$Group$$app_core.
    routes.put("app_core", ARouter$$Group$$app_core.class);
  }
}

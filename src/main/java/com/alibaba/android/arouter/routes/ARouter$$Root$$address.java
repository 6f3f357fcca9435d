package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the address module: its one route group.
 */
public class ARouter$$Root$$address implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the group string that every route in ARouter$$Group$$address passes to
    // RouteMeta.build.
    routes.put("address", ARouter$$Group$$address.class);
  }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the order module: its one route group.
 */
public class ARouter$$Root$$coreorder implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The module is named coreorder, but its group is "order_center", which is the first segment
    // of all its paths.
    routes.put("order_center", ARouter$$Group$$order_center.class);
  }
}

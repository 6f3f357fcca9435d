package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.github.galnobex.address.ui.AddressEditActivity;
import com.github.galnobex.address.ui.AddressManagerActivity;

import java.util.Map;

/**
 * Route table of the address module's "address" group, as ARouter's processor writes it from the
 * screens' @Route paths.
 */
public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key must equal the path argument, and its first segment must equal the group "address".
    // ARouter finds this table through that group name.
    atlas.put("/address/edit", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/address/edit", "address", null, -1, -2147483648));
    // Callers must use exactly "/address/manger" to reach AddressManagerActivity.
    atlas.put("/address/manger", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/address/manger", "address", null, -1, -2147483648));
  }
}

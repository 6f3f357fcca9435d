package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.github.galnobex.uc.ui.LoginActivity;

import java.util.Map;

/**
 * Route table of the user-center module's "uc" group, as ARouter's processor writes it from the
 * screens' @Route paths.
 */
public class ARouter$$Group$$uc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "uc" must match the key that ARouter$$Root$$uc puts for this class.
    atlas.put("/uc/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/uc/login", "uc", null, -1, -2147483648));
  }
}

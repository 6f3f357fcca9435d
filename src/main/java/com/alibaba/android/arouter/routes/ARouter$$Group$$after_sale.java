/*
 * Registers the five after-sale screens in the map ARouter passes in, one put per path, so that a
 * path string resolves to the activity class to start. Each RouteMeta repeats its path and the
 * group name "after_sale", which is the key ARouter$$Root$$aftersale registers for this class. All
 * five are activity routes with the same trailing arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.github.galnobex.core.aftersale.AfterSaleActivity;
import com.github.galnobex.core.aftersale.AfterSaleV2ResultActivity;
import com.github.galnobex.core.aftersale.RequestAfterSaleActivity;
import com.github.galnobex.core.aftersale.RequestAfterSaleV2Activity;
import com.github.galnobex.core.aftersale.ServerResultActivity;

import java.util.Map;

/**
 * Route table of the after-sale module's "after_sale" group, as ARouter's processor writes it from
 * the screens' @Route paths.
 */
public class ARouter$$Group$$after_sale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/after_sale/after_sale", RouteMeta.build(RouteType.ACTIVITY, AfterSaleActivity.class, "/after_sale/after_sale", "after_sale", null, -1, -2147483648));
    atlas.put("/after_sale/after_server_result", RouteMeta.build(RouteType.ACTIVITY, ServerResultActivity.class, "/after_sale/after_server_result", "after_sale", null, -1, -2147483648));
    // The map key is the string callers navigate with. Here "as_type" opens
    // RequestAfterSaleV2Activity, so renaming the class keeps callers working, while changing the
    // path breaks them.
    atlas.put("/after_sale/as_type", RouteMeta.build(RouteType.ACTIVITY, RequestAfterSaleV2Activity.class, "/after_sale/as_type", "after_sale", null, -1, -2147483648));
    atlas.put("/after_sale/request_after_sale", RouteMeta.build(RouteType.ACTIVITY, RequestAfterSaleActivity.class, "/after_sale/request_after_sale", "after_sale", null, -1, -2147483648));
    atlas.put("/after_sale/v2_result", RouteMeta.build(RouteType.ACTIVITY, AfterSaleV2ResultActivity.class, "/after_sale/v2_result", "after_sale", null, -1, -2147483648));
  }
}

/*
 * Fills ARouter's route map with the thirteen app_core screens, one put per path, so that a path
 * such as "/app_core/cart" resolves to the activity class to launch. Each RouteMeta repeats its
 * path and the group name "app_core", which matches the key ARouter$$Root$$app_core registers for
 * this class. Every entry is an activity route with the same trailing arguments, so only the path
 * and the class differ from line to line.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prirofen.sis.app_core.cart.CartDetailActivity;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.home.ui.BrandActivity;
import com.prirofen.sis.app_core.home.ui.CommentActivity;
import com.prirofen.sis.app_core.order.OrderConfirmActivity;
import com.prirofen.sis.app_core.search.ui.SearchActivity;
import com.prirofen.sis.app_core.settings.AboutUsActivity;
import com.prirofen.sis.app_core.settings.SettingsActivity;
import com.prirofen.sis.app_core.share.CoinResultActivity;
import com.prirofen.sis.app_core.share.InviteShowActivity;
import com.prirofen.sis.app_core.share.OpenPermissionActivity;
import com.prirofen.sis.app_core.share.ShareActivity;
import com.prirofen.sis.app_core.user.UserInfoActivity;

import java.util.Map;

/**
 * Route table of the app_core module's "app_core" group, as ARouter's processor writes it from
 * the screens' @Route paths.
 */
public class ARouter$$Group$$app_core implements IRouteGroup {
  /**
   * ARouter passes in its shared route map, and each put follows Map semantics. A second put with
   * a path already present, from this group or from another, replaces the earlier destination
   * instead of failing.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app_core/about_us", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app_core/about_us", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/cart", RouteMeta.build(RouteType.ACTIVITY, CartDetailActivity.class, "/app_core/cart", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/coins_result", RouteMeta.build(RouteType.ACTIVITY, CoinResultActivity.class, "/app_core/coins_result", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/comment", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/app_core/comment", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/confirm", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/app_core/confirm", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/invite_show", RouteMeta.build(RouteType.ACTIVITY, InviteShowActivity.class, "/app_core/invite_show", "app_core", null, -1, -2147483648));
    // The main screen is reached through "/app_core/main", which opens RxMainActivity. Callers
    // depend only on the path string, not on the class name.
    atlas.put("/app_core/main", RouteMeta.build(RouteType.ACTIVITY, RxMainActivity.class, "/app_core/main", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/open_permission", RouteMeta.build(RouteType.ACTIVITY, OpenPermissionActivity.class, "/app_core/open_permission", "app_core", null, -1, -2147483648));
    // The path word and the class name differ here: "product" opens BrandActivity. Check this
    // table before renaming either side, because a caller's path stays valid only while this key
    // is unchanged.
    atlas.put("/app_core/product", RouteMeta.build(RouteType.ACTIVITY, BrandActivity.class, "/app_core/product", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app_core/search", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/app_core/settings", "app_core", null, -1, -2147483648));
    // "share_contacts" opens ShareActivity. As with "product", callers cannot infer the class from
    // the path, so this table is the one place that ties the two together.
    atlas.put("/app_core/share_contacts", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app_core/share_contacts", "app_core", null, -1, -2147483648));
    atlas.put("/app_core/user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/app_core/user_info", "app_core", null, -1, -2147483648));
  }
}

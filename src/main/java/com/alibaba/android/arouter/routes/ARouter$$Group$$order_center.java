/*
 * Registers the five order screens under the "order_center" group in ARouter's route map, so that
 * each path string resolves to the activity to start. The group name in every RouteMeta matches
 * the key ARouter$$Root$$coreorder registers for this class. All entries are plain activity
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.github.galnobex.core.order.pay.OrderPayActivity;
import com.github.galnobex.core.order.pay.PayResultActivity;
import com.github.galnobex.core.order.rral.OrderDetailActivity;
import com.github.galnobex.core.order.rral.OrderListActivity;
import com.github.galnobex.core.order.rral.OrderPayConfirmActivity;

import java.util.Map;

/**
 * Route table of the order module's "order_center" group, as ARouter's processor writes it from
 * the screens' @Route paths.
 */
public class ARouter$$Group$$order_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order_center/orderlist", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order_center/orderlist", "order_center", null, -1, -2147483648));
    atlas.put("/order_center/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order_center/orderDetail", "order_center", null, -1, -2147483648));
    // "/order_center/pay_confirm" and "/order_center/payConfirm" differ only in underscore versus
    // camel case, yet they open different activities: OrderPayConfirmActivity and
    // OrderPayActivity.
    atlas.put("/order_center/pay_confirm", RouteMeta.build(RouteType.ACTIVITY, OrderPayConfirmActivity.class, "/order_center/pay_confirm", "order_center", null, -1, -2147483648));
    atlas.put("/order_center/payConfirm", RouteMeta.build(RouteType.ACTIVITY, OrderPayActivity.class, "/order_center/payConfirm", "order_center", null, -1, -2147483648));
    atlas.put("/order_center/order_result", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/order_center/order_result", "order_center", null, -1, -2147483648));
  }
}

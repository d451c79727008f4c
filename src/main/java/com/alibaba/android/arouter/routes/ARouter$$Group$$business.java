/*
 * Fills a caller-supplied route table with the six activity routes of the "business" group, keyed
 * by path, so a lookup by path string yields a RouteMeta naming the target activity class. Each
 * entry repeats its key as the path argument and passes "business" as the group, with the same
 * trailing -1 and minimum-int values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyririx.delivery.business.ui.GoodsDetailActivity;
import com.cyririx.delivery.business.ui.LoginActivity;
import com.cyririx.delivery.business.ui.OrderDetailActivity;
import com.cyririx.delivery.business.ui.ProtocolWebActivity;
import com.cyririx.delivery.business.ui.ResertUserActivity;
import com.cyririx.delivery.business.ui.UserinfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$business implements IRouteGroup {
  /**
   * Loads the specified routes into current group.
   *
   * @param atlas Route table of current group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap declares the "goodsId" parameter with code 8; a later put with this
    // same path would overwrite it.
    atlas.put("/business/goods/detail", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/business/goods/detail", "business", new HashMap<String, Integer>() {{put("goodsId", 8); }}, -1, -2147483648));
    // A null map stands for routes that declare no parameters.
    atlas.put("/business/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/business/login", "business", null, -1, -2147483648));
    atlas.put("/business/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/business/order/detail", "business", new HashMap<String, Integer>() {{put("detail", 9); }}, -1, -2147483648));
    atlas.put("/business/protocol/web", RouteMeta.build(RouteType.ACTIVITY, ProtocolWebActivity.class, "/business/protocol/web", "business", null, -1, -2147483648));
    // Callers must use this path string, since it is the only key for this activity.
    atlas.put("/business/restart/user", RouteMeta.build(RouteType.ACTIVITY, ResertUserActivity.class, "/business/restart/user", "business", null, -1, -2147483648));
    atlas.put("/business/user/info", RouteMeta.build(RouteType.ACTIVITY, UserinfoActivity.class, "/business/user/info", "business", null, -1, -2147483648));
  }
}

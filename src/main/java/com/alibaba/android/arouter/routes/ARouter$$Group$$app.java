package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyririx.delivery.ui.HomeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Loads the specified routes into current group.
   *
   * @param atlas Route table of current group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group "app" must agree, since lookup goes by the first path segment and then
    // the full path. The extra "type" is declared with type code 3.
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
  }
}

/*
 * Adds the only "user" group route, mapping the key "/user/tbWordRefreshPage" to
 * TaoTokenRefreshActivity. The stored path is that string lower-cased, so only the key keeps
 * capitals.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/tbWordRefreshPage", RouteMeta.build(RouteType.ACTIVITY, TaoTokenRefreshActivity.class, "/user/tbwordrefreshpage", "user", null, -1, -2147483648));
  }
}

/*
 * Registers the screens of the "app" group in a route table that the caller passes in. A router
 * can then look up a path under /app and find the Activity class to start. loadInto only writes
 * into that map and keeps no state of its own, so it must run before any /app lookup can succeed.
 * Each entry holds the route type, target class, a lower-cased copy of the path, the group name
 * "app", null, -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.aldenix.zmjx.find.ui.ShowImgActivity;
import com.aldenix.zmjx.home.ui.CategoryActivity;
import com.aldenix.zmjx.home.ui.SecondaryCategoryActivity;
import com.aldenix.zmjx.home.ui.poster.CardPoster;
import com.aldenix.zmjx.home.ui.poster.CommonPosterActivity;
import com.aldenix.zmjx.home.ui.poster.FreeSheetPoster;
import com.aldenix.zmjx.home.ui.poster.HuaFreePoster;
import com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster;
import com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity;
import com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity;
import com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity;
import com.aldenix.zmjx.location.NavActivity;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.share.ShareActivity;
import com.aldenix.zmjx.ui.LinkConvertActivity;
import com.aldenix.zmjx.ui.home.SuperRebateSearchActivity;
import com.aldenix.zmjx.web.ui.WebActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the camel-case path, for example "/app/categoryActivity", while the path
    // stored inside RouteMeta is lower-cased to "/app/categoryactivity". Map.get is
    // case-sensitive, so a lookup must use the key's exact casing.
    atlas.put("/app/categoryActivity", RouteMeta.build(RouteType.ACTIVITY, CategoryActivity.class, "/app/categoryactivity", "app", null, -1, -2147483648));
    atlas.put("/app/commonPoster", RouteMeta.build(RouteType.ACTIVITY, CommonPosterActivity.class, "/app/commonposter", "app", null, -1, -2147483648));
    atlas.put("/app/convertLink", RouteMeta.build(RouteType.ACTIVITY, LinkConvertActivity.class, "/app/convertlink", "app", null, -1, -2147483648));
    // Every key in this method is distinct. Still, if atlas already holds one of these paths from
    // another loader, Map.put here overwrites that earlier entry.
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/nav", RouteMeta.build(RouteType.ACTIVITY, NavActivity.class, "/app/nav", "app", null, -1, -2147483648));
    atlas.put("/app/posterCard", RouteMeta.build(RouteType.ACTIVITY, CardPoster.class, "/app/postercard", "app", null, -1, -2147483648));
    atlas.put("/app/posterCharge", RouteMeta.build(RouteType.ACTIVITY, HuaFreePoster.class, "/app/postercharge", "app", null, -1, -2147483648));
    atlas.put("/app/posterFree", RouteMeta.build(RouteType.ACTIVITY, FreeSheetPoster.class, "/app/posterfree", "app", null, -1, -2147483648));
    atlas.put("/app/secondaryCategory", RouteMeta.build(RouteType.ACTIVITY, SecondaryCategoryActivity.class, "/app/secondarycategory", "app", null, -1, -2147483648));
    atlas.put("/app/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/share", "app", null, -1, -2147483648));
    atlas.put("/app/showImages", RouteMeta.build(RouteType.ACTIVITY, ShowImgActivity.class, "/app/showimages", "app", null, -1, -2147483648));
    atlas.put("/app/superRebateSearch", RouteMeta.build(RouteType.ACTIVITY, SuperRebateSearchActivity.class, "/app/superrebatesearch", "app", null, -1, -2147483648));
    atlas.put("/app/tiktok", RouteMeta.build(RouteType.ACTIVITY, TikTokGoodsActivity.class, "/app/tiktok", "app", null, -1, -2147483648));
    // "/app/tiktok/video" and "/app/tiktok" are separate keys because the map matches whole
    // strings only. Both are still in group "app", which is the first segment of each path.
    atlas.put("/app/tiktok/video", RouteMeta.build(RouteType.ACTIVITY, TiktokGoodsVideoActivity.class, "/app/tiktok/video", "app", null, -1, -2147483648));
    atlas.put("/app/webview", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/webview", "app", null, -1, -2147483648));
    atlas.put("/app/whaleActive", RouteMeta.build(RouteType.ACTIVITY, WhaleActiveActivity.class, "/app/whaleactive", "app", null, -1, -2147483648));
    atlas.put("/app/whaleVipPoster", RouteMeta.build(RouteType.ACTIVITY, WhaleVIPGiftPoster.class, "/app/whalevipposter", "app", null, -1, -2147483648));
  }
}

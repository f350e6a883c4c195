/*
 * Adds the two video-playback screens of the "media" group to the caller's route table, one for
 * full-screen play and one for ordinary play. Each is keyed by its mixed-case path and stored with
 * the lower-cased path and the group "media".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.aldenix.zmjx.media.FullPlayVideoActivity;
import com.aldenix.zmjx.media.PlayVideoActivity;

import java.util.Map;

public class ARouter$$Group$$media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/media/fullVideo", RouteMeta.build(RouteType.ACTIVITY, FullPlayVideoActivity.class, "/media/fullvideo", "media", null, -1, -2147483648));
    atlas.put("/media/video", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/media/video", "media", null, -1, -2147483648));
  }
}

/*
 * Builds one shared RouterDefine per destination when the interface is first initialised. Each
 * definition pairs a RouterPath value with the default slide animations, except share and nav,
 * which use bottom push animations. Callers read these constants and call newRouter on them to
 * navigate. RouterDefine has public mutable fields and withTransition changes the object it is
 * called on, so changing one of these constants affects every later user.
 */
package com.aldenix.zmjx.business.route;

import com.aldenix.zmjx.business.R;

public interface Routers {

    RouterDefine main = RouterDefine.instance(RouterPath.main);
    RouterDefine login = RouterDefine.instance(RouterPath.login);

    RouterDefine mediaVideoPlayer = RouterDefine.instance(RouterPath.mediaVideoPlayer);
    RouterDefine showImages = RouterDefine.instance(RouterPath.showImages);
    RouterDefine webView = RouterDefine.instance(RouterPath.web);
    /**
     * withTransition returns the same object, so this constant itself holds the bottom push
     * animations.
     */
    RouterDefine share = RouterDefine.instance(RouterPath.share).withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    RouterDefine posterFree = RouterDefine.instance(RouterPath.posterFree);
    RouterDefine posterCard = RouterDefine.instance(RouterPath.posterCard);
    RouterDefine posterCharge = RouterDefine.instance(RouterPath.posterCharge);
    RouterDefine secondaryCategory = RouterDefine.instance(RouterPath.secondaryCategory);
    RouterDefine categoryActivity = RouterDefine.instance(RouterPath.categoryActivity);
    RouterDefine whaleActive = RouterDefine.instance(RouterPath.whaleActive);
    /**
     * The field name drops the "Vip" that appears in the path constant it wraps.
     */
    RouterDefine whalePoster = RouterDefine.instance(RouterPath.whaleVipPoster);
    RouterDefine nav = RouterDefine.instance(RouterPath.nav).withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);


    /**
     * Field and path names are reversed here: linkConvert wraps convertLink.
     */
    RouterDefine linkConvert = RouterDefine.instance(RouterPath.convertLink);

    RouterDefine superRebateSearch = RouterDefine.instance(RouterPath.superRebateSearch);
    RouterDefine commonPoster = RouterDefine.instance(RouterPath.commonPoster);

    /**
     * Wraps the only user-prefixed path, so this is the one route here outside the app and media
     * prefixes.
     */
    RouterDefine taoTokenRefresh = RouterDefine.instance(RouterPath.taoTokenRefresh);

    RouterDefine videoClip = RouterDefine.instance(RouterPath.videoClip);
    RouterDefine videoCoverChange = RouterDefine.instance(RouterPath.videoCoverChange);
    RouterDefine complain = RouterDefine.instance(RouterPath.complain);

    RouterDefine myPost = RouterDefine.instance(RouterPath.myPost);

    RouterDefine selectGoods = RouterDefine.instance(RouterPath.selectGoods);

    RouterDefine publishMaterial = RouterDefine.instance(RouterPath.publishMaterial);
    RouterDefine materialDetail = RouterDefine.instance(RouterPath.materialDetail);
    RouterDefine materialSearch = RouterDefine.instance(RouterPath.materialSearch);
}

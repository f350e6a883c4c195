/*
 * Holds the route path strings. Most slash paths are wrapped into animated definitions by Routers.
 * The scheme-style entries at the end pack a target and its query parameters into one string.
 */
package com.aldenix.zmjx.business.route;

public interface RouterPath {

    String main = "/app/main";
    String login = "/app/login";
    /**
     * The only path here under the media prefix rather than app or user; lookups compare the whole
     * string.
     */
    String mediaVideoPlayer = "/media/video";
    String showImages = "/app/showImages";
    String web = "/app/webview";
    String share = "/app/share";
    String posterFree = "/app/posterFree";
    String posterCard = "/app/posterCard";
    String posterCharge = "/app/posterCharge";
    String secondaryCategory = "/app/secondaryCategory";
    String categoryActivity = "/app/categoryActivity";
    String whaleActive = "/app/whaleActive";
    String whaleVipPoster = "/app/whaleVipPoster";
    String nav = "/app/nav";
    String convertLink = "/app/convertLink";

    String superRebateSearch = "/app/superRebateSearch";
    String commonPoster = "/app/commonPoster";
    /**
     * Uses a user prefix instead of app, so code that compares against it must use this exact
     * string.
     */
    String taoTokenRefresh = "/user/tbWordRefreshPage";


    String videoClip = "/app/videoClip";
    String videoCoverChange = "/app/videoCoverChange";

    String complain = "/app/complain";

    String myPost = "/app/myPost";

    String selectGoods = "/app/selectGoods";

    String publishMaterial = "/app/publishMaterial";
    String materialDetail = "/app/materialDetail";
    String materialSearch = "/app/materialSearch";

    /**
     * Routers has no definition for these two paths, so they are only available as plain strings.
     * The video path nests under the tiktok path.
     */
    String tiktok = "/app/tiktok";
    String tiktokVideo = "/app/tiktok/video";

    /********* 以下是免APP M站 ****************************************/

    /**
     * 每日领券
     */
    String scrapCard = "zhimajx://activityV2?url=%2fitem-center%2fcpsPddActivity%2fpromUrlGen%3fchannelType%3d3";

    /**
     * 团购小程序
     */
    String groupBuyMini = "zhimajx://miniProgram?userName=MINI_PROGRAM_ID&path=pages/Main/index/index&needLogin=1";

    /**
     * (拼多多)幸运抽奖
     */
    String luckDraw = "zhimajx://activity?needLogin=1&url=https://h5app.example/act?url=%26pddChannelType%3d2";
}

/*
 * Collects the app's screen navigation as static methods. Each one takes a route from Routers,
 * gets a fresh builder with newRouter(), adds extras under fixed string keys, and ends with a
 * navigator call. Variants given an Activity or Context launch from it, some with a request code
 * or an arrival callback; the rest call navigator() with no context. needLogin() marks the routes
 * whose login.necessary flag LoginInterceptor2 checks. A lazily created singleton is also kept,
 * though every navigation method is static.
 */
package com.aldenix.zmjx.business.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aldenix.zmjx.business.R;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.business.share.WaterMaskParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * APP 路由
 */
public class AppRouter {

    private static AppRouter instance;

    /**
     * The inner null check runs under the class lock, so a thread that waited on the lock does not
     * construct a second instance after another thread has built one.
     */
    public static AppRouter getInstance() {
        if (instance == null) {
            synchronized (AppRouter.class) {
                if (instance == null) {
                    instance = new AppRouter();
                }
            }
        }
        return instance;
    }

    public static void startMain(Context context) {
        startMain(context, null);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing main screen in the task
     * rather than stacking a new copy on top. The uri, null from the one-argument form, is set as
     * intent data. context is cast to Activity, so it must be one.
     */
    public static void startMain(Context context, Uri uri) {
        Routers.main.newRouter().setUri(uri)
                .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigator((Activity) context);
    }

    /**
     * finish runs only inside onArrival, so the caller stays open until the main screen has been
     * reached.
     */
    public static void startMainAndFinish(Context context) {
        Routers.main.newRouter().setUri(null)
                .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigator((Activity) context, new INavigationCallback() {
                    @Override
                    public void onArrival() {
                        ((Activity) context).finish();
                    }
                });
    }

    /**
     * Same as the one-argument form except that uri is set as intent data; the context used by the
     * callback must also be an Activity.
     */
    public static void startMainAndFinish(Context context, Uri uri) {
        Routers.main.newRouter().setUri(uri)
                .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigator((Activity) context, new INavigationCallback() {
                    @Override
                    public void onArrival() {
                        ((Activity) context).finish();
                    }
                });
    }

    public static void startLogin() {
        // The cast to String picks the url overload. A bare null would match both this overload
        // and the RouterDefine one, and the call would not compile.
        startLogin((String) null);
    }

    public static void startLogin(RouterDefine define) {
        startLogin(define, null);
    }

    /**
     * The bundle goes under login.extras and the definition under login.router, next to each other
     * on one login launch.
     */
    public static void startLogin(RouterDefine define, Bundle bundle) {
        Routers.login.newRouter()
                .withBundle("login.extras", bundle)
                .withSerializable("login.router", define)
                .navigator();
    }

    /**
     * startLogin() reaches this method with a null url.
     */
    public static void startLogin(String url) {
        Routers.login.newRouter()
                .withString("login.url", url)
                .navigator();
    }

    public static void startLoginAndFinish(Activity activity) {
        startLoginAndFinish(activity, null);
    }

    public static void startLoginAndFinish(Activity activity, String url) {
        // Like startLoginAndFinish's main-screen counterpart, the caller is finished only from
        // onArrival. The null check skips finish when no activity was given.
        Routers.login.newRouter()
                .withString("login.url", url)
                .navigator(activity, new INavigationCallback() {
                    @Override
                    public void onArrival() {
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
    }

    public static void startLogin(Activity activity, int flag) {
        // Here flag is an Intent launch flag, not an extra.
        Routers.login.newRouter().withFlag(flag)
                .navigator(activity);
    }

    public static void startVideoPlayer(String videoPath) {
        Routers.mediaVideoPlayer.newRouter().withString("media.url", videoPath).navigator();
    }

    public static void showImages(Activity activity, List<String> urls, int position) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putStringArrayList needs that type. The
        // copy throws NullPointerException if urls is null.
        bundle.putStringArrayList("urls", new ArrayList<>(urls));
        bundle.putInt("position", position);
        // The zoom-open enter animation and the 0 exit animation are set on the route before
        // newRouter() is called.
        Routers.showImages
                .withTransition(R.anim.activity_zoom_open, 0)
                .newRouter()
                .with(bundle)
                .navigator(activity);
    }


    /**
     * 打开网页
     */
    public static void openUrl(String url) {
        Routers.webView.newRouter().withString("open_url", url).navigator();
    }

    /**
     * 打开生成海报
     */
    public static void openShareLocalDialog(Context context, String qr, String words) {
        Bundle bundle = new Bundle();
        bundle.putString("key_qr", qr);
        bundle.putString("key_words", words);
        // key_share_type is written only by this share entry point; the openShareDialog overloads
        // do not set it.
        bundle.putInt("key_share_type", 1);
        bundle.putInt("key_tab", -1);

        Routers.share.newRouter().with(bundle).navigator((Activity) context);
    }

    public static void openShareDialog(Context context, List<String> images, String words) {
        // Passes -1 for both tab and id and a null params list. The target overload adds
        // needLogin(), so this call is login-guarded too.
        openShareDialog(context, -1, -1, null, images, words);
    }

    /**
     * 分享
     */
    public static void openShareDialog(Context context, int tabId, long lessonId, List<SharePicParam> params, List<String> allImage, String words) {
        Bundle bundle = new Bundle();
        // The casts need params and allImage to be Serializable lists at run time, such as
        // ArrayList; a list that is not Serializable throws ClassCastException. A null list casts
        // without error.
        bundle.putSerializable("key_params", (Serializable) params);
        bundle.putSerializable("key_images", (Serializable) allImage);
        bundle.putString("key_words", words);
        bundle.putLong("key_id", lessonId);
        bundle.putInt("key_tab", tabId);
        // Among the share entry points, only this overload and the three-argument one that
        // delegates to it call needLogin().
        Routers.share.newRouter().with(bundle).needLogin().navigator((Activity) context);
    }

    /**
     * 打开分享
     */
    public static void openShareDialog(Context context, WaterMaskParams waterMask, List<String> allImage, String words) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_water_mask", waterMask);
        bundle.putSerializable("key_images", (Serializable) allImage);
        bundle.putString("key_words", words);
        // key_id and key_tab get -1, the same values the three-argument overload passes, and no
        // login is required.
        bundle.putLong("key_id", -1);
        bundle.putInt("key_tab", -1);
        Routers.share.newRouter().with(bundle).navigator((Activity) context);
    }

    /**
     * 生成免费海报
     */
    public static void openFreePoster(String qr) {
        Routers.posterFree.newRouter().withString("free_qr", qr).navigator();
    }

    public static void openCardPoster(String qr, String cardType) {
        Routers.posterCard.newRouter().withString("card_qr", qr).withString("card_type", cardType).navigator();
    }

    /**
     * 生成付费海报
     */
    public static void openChargePoster(String qr) {
        // Passes the QR under the same free_qr key that openFreePoster uses.
        Routers.posterCharge.newRouter().withString("free_qr", qr).navigator();
    }

    /**
     * 展示二级分类
     */
    public static void showSecondaryCategory(Activity activity) {
        Routers.secondaryCategory.newRouter().navigator(activity);
    }

    /**
     * 展示二级列表
     */
    public static void showCategoryActivity(Activity activity, long id, String title) {
        Routers.categoryActivity.newRouter().withLong("cid", id)
                .withString("catName", title)
                .navigator(activity);
    }


    public static void showWhaleActive(Context context) {
        // Launches from a plain Context with request code -1; Android treats a negative request
        // code as asking for no result.
        Routers.whaleActive.newRouter().navigator(context, -1);
    }

    /**
     * 鲸选海报
     */
    public static void showWhalePoster(Context context, ArrayList allPosters) {
        Bundle bundle = new Bundle();
        // The raw ArrayList is stored as Serializable, so its elements must be serializable when
        // the bundle is written.
        bundle.putSerializable("model", allPosters);
        // withTransition(0, 0) sets no enter or exit animation for this route.
        Routers.whalePoster.withTransition(0, 0).newRouter().with(bundle).navigator(context, -1);
    }


    /**
     * 导航
     */
    public static void showNav(Activity activity, Double d_lat, Double d_lon, String name) {
        Bundle bundle = new Bundle();
        // d_lat and d_lon are boxed Doubles, and putDouble unboxes them, so a null coordinate
        // throws NullPointerException.
        bundle.putDouble("key_d_lat", d_lat);
        bundle.putDouble("key_d_lon", d_lon);
        bundle.putString("key_d_name", name);
        Routers.nav.newRouter().with(bundle).navigator(activity);
    }

    /**
     * 淘口令转换
     */
    public static void showLinkConvert(Activity activity, String clipText) {
        Routers.linkConvert.newRouter().withString("clipText", clipText).navigator(activity);
    }

    /**
     * App内找折扣搜索页
     */
    public static void startSuperRebateSearch(String keyword, int platform) {
        Routers.superRebateSearch.newRouter().withString("keyword", keyword).withInt("platform", platform).navigator();
    }

    /**
     * 通用海报页面
     */
    public static void showCommonPoster(Activity activity, String picUrl, String qr) {
        Routers.commonPoster.newRouter().withString("bgPicUrl", picUrl).withString("qrCode", qr).navigator(activity);
    }

    /**
     * 刷新淘口令
     */
    public static void showTaoTokenRefresh() {
        Routers.taoTokenRefresh.newRouter().navigator();
    }

    /**
     * 打开剪辑页面
     */
    public static void showVideoClip(Activity activity, String videoPath, int requestCode) {
        // The request code is passed through to the launch so the caller can match the result to
        // this request.
        Routers.videoClip.newRouter().withString("videoPath", videoPath).navigator(activity, requestCode);
    }

    public static void showVideoCoverChange(Activity activity, String videoPath, String videoCover, int requestCode) {
        Routers.videoCoverChange.newRouter().withString("videoPath", videoPath).withString("videoCoverPath", videoCover).navigator(activity, requestCode);
    }

    /**
     * 投诉
     */
    public static void showComplain(int materialId) {
        // Marked needLogin, like showMyPost and showPublishMaterial.
        Routers.complain.newRouter().needLogin().withInt("materialId", materialId).navigator();
    }

    /**
     * 我的需求
     */
    public static void showMyPost() {
        Routers.myPost.newRouter().needLogin().navigator();
    }

    /**
     * 选择商品
     */
    public static void showSelectGoods(int platform) {
        Routers.selectGoods.newRouter().withInt("platform", platform).navigator();
    }

    /**
     * 发布素材
     */
    public static void showPublishMaterial(Context context, int materialType, Serializable materialData) {
        // Launches from a Context with request code -1, the same way as showWhaleActive, and also
        // requires login.
        Routers.publishMaterial.newRouter().needLogin().withInt("material_type", materialType)
                .withSerializable("material_data", materialData)
                .navigator(context, -1);
    }

    /**
     * 素材详情
     */
    public static void showMaterialDetail(int id) {
        Routers.materialDetail.newRouter().withInt("materialId", id).navigator();
    }

    /**
     * 素材搜索页面
     */
    public static void showMaterialSearch() {
        Routers.materialSearch.newRouter().navigator();
    }


}

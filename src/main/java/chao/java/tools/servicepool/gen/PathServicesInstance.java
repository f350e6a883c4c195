/*
 * Fills the inherited PathServices with 89 fixed pairs. Each pair links a route string to a class
 * literal, and all are added inside the constructor, so a new instance already holds every entry.
 * Most keys are slash paths whose first segment groups them, such as /app, /share, /thirdparty,
 * /storage or /ad. Four bare words, pushPage, logout, pop and exitRN, sit beside them. Targets are
 * written as fully qualified names, so the file needs no import for them, and the pairs follow no
 * sorted order.
 */
package chao.java.tools.servicepool.gen;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.PathServices;

//自动生成的类，请勿修改
public class PathServicesInstance extends PathServices implements IService{
   
    /**
     * Every put here passes a Class object, not an instance. A class literal does not run the
     * target's static initializer, so building these entries constructs none of the target
     * classes.
     */
    public PathServicesInstance() {
        // No key string occurs twice among these 89 calls, so how put treats a repeated key never
        // matters here. Target classes, unlike keys, can repeat.
        this.put("/app/router", com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution.class);
        // ShowStepChallengeAlert is the one target from the rn executions package whose name
        // contains no Execution at all. Its sibling key /step/showStepChallengeDoubleAlert uses
        // ShowStepChallengeDoubleAlertExecution.
        this.put("/step/showStepChallengeAlert", com.aldenix.zmjx.rn.serviceimpl.executions.ShowStepChallengeAlert.class);
        this.put("/user/tbWordRefreshPage", com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class);
        this.put("/app/categoryActivity", com.aldenix.zmjx.home.ui.CategoryActivity.class);
        // pushPage has no leading slash and is a separate key from /app/pushPage further down.
        // That key names PushPageExecutionMap, while this one names RouterExecution.
        this.put("pushPage", com.aldenix.zmjx.serviceimpl.execution.RouterExecution.class);
        this.put("/app/main", com.aldenix.zmjx.main.MainActivity.class);
        // logout and /user/logout both name LogoutExecution, so two strings reach the same class,
        // and changing that class affects both keys.
        this.put("logout", com.aldenix.zmjx.rn.serviceimpl.executions.LogoutExecution.class);
        this.put("/app/materialSearch", com.aldenix.zmjx.find.ui.MaterialSearchActivity.class);
        // /app/convertLink and /thirdparty/convertLink share their last segment but are different
        // keys with different classes: LinkConvertActivity here, and LinkConvertExecution in the
        // /thirdparty group.
        this.put("/app/convertLink", com.aldenix.zmjx.ui.LinkConvertActivity.class);
        this.put("/app/secondaryCategory", com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class);
        // Poster targets from com.aldenix.zmjx.home.ui.poster are spread over several /app keys
        // and one /poster key, /poster/simplePoster. The group segment of a key therefore does not
        // follow the target's package.
        this.put("/app/posterFree", com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class);
        this.put("/app/showLoading", com.aldenix.zmjx.rn.serviceimpl.executions.ShowLoadingExecution.class);
        this.put("/nav/showNavigationSheet", com.aldenix.zmjx.rn.serviceimpl.executions.ShowNavigationSheetExecution.class);
        this.put("/diskCache/clearCache", com.aldenix.zmjx.rn.serviceimpl.executions.ClearCacheExecution.class);
        this.put("/step/showStepChallengeDoubleAlert", com.aldenix.zmjx.rn.serviceimpl.executions.ShowStepChallengeDoubleAlertExecution.class);
        this.put("/app/showJoinNowView", com.aldenix.zmjx.rn.serviceimpl.executions.ShowJoinNowViewExecution.class);
        this.put("/share/shareLinkToWx", com.aldenix.zmjx.rn.serviceimpl.executions.ShareLinkToWxExecution.class);
        // /dialog/singlePic and /dialog/wxForm are the only /dialog keys, and their targets come
        // from two different packages, base and ui.
        this.put("/dialog/singlePic", com.aldenix.zmjx.base.SinglePicDialog.class);
        this.put("/calendar/addReminder", com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution.class);
        this.put("/share/shareDailyFreePoster", com.aldenix.zmjx.rn.serviceimpl.executions.ShareDailyFreePosterExecution.class);
        this.put("/dialog/wxForm", com.aldenix.zmjx.ui.WXFormDialog.class);
        this.put("/app/showWhaleGiftPoster", com.aldenix.zmjx.rn.serviceimpl.executions.ShowWhaleGiftPosterExecution.class);
        this.put("/app/complain", com.aldenix.zmjx.find.ui.ComplainActivity.class);
        this.put("/app/videoClip", com.aldenix.zmjx.videoclip.VideoClipActivity.class);
        this.put("/app/showErrorWithStatus", com.aldenix.zmjx.rn.serviceimpl.executions.ShowErrorWithStatusExecution.class);
        this.put("/app/showSuccessWithStatus", com.aldenix.zmjx.rn.serviceimpl.executions.ShowSuccessWithStatusExecution.class);
        this.put("/app/login", com.aldenix.zmjx.login.ui.LoginActivity.class);
        this.put("/thirdparty/showTaobaoAuthView", com.aldenix.zmjx.rn.serviceimpl.executions.ShowTaobaoAuthViewExecution.class);
        this.put("/share/showImg", com.aldenix.zmjx.rn.serviceimpl.executions.ShowImgExecution.class);
        this.put("/storage/deleteFromPrefs", com.aldenix.zmjx.rn.serviceimpl.executions.DeleteFromPrefsExecution.class);
        // /media/video, /media/fullVideo and /app/playVideo are three separate keys with three
        // separate targets, so renaming one does not move the others.
        this.put("/media/video", com.aldenix.zmjx.media.PlayVideoActivity.class);
        this.put("/search/nativeSearchResult", com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution.class);
        // /app/versionCheck and /app/version further down differ only by a suffix. They name
        // different classes, AppUpgradeExecution and GetAppVersionExecution.
        this.put("/app/versionCheck", com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution.class);
        this.put("/app/publishMaterial", com.aldenix.zmjx.find.ui.PublishMaterialActivity.class);
        this.put("/ad/showSleepAlertView", com.aldenix.zmjx.activities.SleepDialog.class);
        this.put("/thirdparty/pinduoduoOpen", com.aldenix.zmjx.rn.serviceimpl.executions.PDDOpenExecution.class);
        this.put("/app/materialDetail", com.aldenix.zmjx.find.ui.MaterialDetailActivity.class);
        this.put("/app/posterCharge", com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class);
        this.put("/alibc/liveList", com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution.class);
        this.put("/storage/saveToPrefs", com.aldenix.zmjx.rn.serviceimpl.executions.SaveToPrefsExecution.class);
        this.put("/app/share", com.aldenix.zmjx.share.ShareActivity.class);
        this.put("/share/launchWeChatMini", com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution.class);
        this.put("/thirdparty/jdOpen", com.aldenix.zmjx.rn.serviceimpl.executions.JDOpenExecution.class);
        this.put("/thirdparty/convertLink", com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution.class);
        this.put("/app/whaleVipPoster", com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class);
        this.put("/app/videoCoverChange", com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class);
        // /app/tiktok/video is registered separately from /app/tiktok, even though the shorter
        // string is a prefix of this one. Each key has its own target.
        this.put("/app/tiktok/video", com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class);
        this.put("/thirdparty/wxPay", com.aldenix.zmjx.rn.serviceimpl.executions.WXPayExecution.class);
        this.put("/vip/showWhaleVipPayDialog", com.aldenix.zmjx.rn.serviceimpl.executions.ShowWhaleVipPayDialogExecution.class);
        this.put("/app/showGallery", com.aldenix.zmjx.rn.serviceimpl.executions.ShowGalleryExecution.class);
        this.put("/app/whaleActive", com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class);
        this.put("/app/privateSchool", com.aldenix.zmjx.serviceimpl.PrivateSchoolFragmentExecution.class);
        this.put("/app/myPost", com.aldenix.zmjx.find.ui.MyPostActivity.class);
        // pop is stored as a bare word, and no slash form of it, such as /app/pop, is registered
        // in this list.
        this.put("pop", com.aldenix.zmjx.rn.serviceimpl.executions.PopExecution.class);
        this.put("/app/pushPage", com.aldenix.zmjx.rn.serviceimpl.executions.PushPageExecutionMap.class);
        this.put("/poster/simplePoster", com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class);
        this.put("/app/shareMaterial", com.aldenix.zmjx.serviceimpl.execution.ShareExecution.class);
        this.put("/ad/showRewardView", com.aldenix.zmjx.activities.RewardDialog.class);
        this.put("/app/nav", com.aldenix.zmjx.location.NavActivity.class);
        this.put("/app/webview", com.aldenix.zmjx.web.ui.WebActivity.class);
        this.put("/storage/getFromPrefs", com.aldenix.zmjx.rn.serviceimpl.executions.GetFromPrefsExecution.class);
        this.put("/app/superRebateSearch", com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class);
        this.put("/media/fullVideo", com.aldenix.zmjx.media.FullPlayVideoActivity.class);
        this.put("/app/playVideo", com.aldenix.zmjx.rn.serviceimpl.executions.PlayVideoExecution.class);
        this.put("/app/selectGoods", com.aldenix.zmjx.find.ui.SelectGoodsActivity.class);
        this.put("/app/hideLoading", com.aldenix.zmjx.rn.serviceimpl.executions.HideLoadingExecution.class);
        this.put("/app/tiktok", com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class);
        this.put("/alibc/openByCode", com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution.class);
        this.put("/diskCache/cacheDiskSize", com.aldenix.zmjx.rn.serviceimpl.executions.CacheDiskSizeExecution.class);
        // /tools/download is the only key in the /tools group, and its target lives in
        // com.aldenix.zmjx.business.util.
        this.put("/tools/download", com.aldenix.zmjx.business.util.UpgradeDownloadingDialog.class);
        this.put("/share/livePoster", com.aldenix.zmjx.share.ShareLiveActivity.class);
        this.put("/share/showShare", com.aldenix.zmjx.rn.serviceimpl.executions.ShowShareExecution.class);
        // /ad/playRewardedVideo is one of two keys whose target ends in ExecutionMap; the other is
        // /app/pushPage.
        this.put("/ad/playRewardedVideo", com.aldenix.zmjx.rn.serviceimpl.executions.PlayRewardedVideoExecutionMap.class);
        this.put("/ad/showBottomFloatAd", com.aldenix.zmjx.rn.serviceimpl.executions.ShowBottomFloatAdExecution.class);
        this.put("/thirdparty/aliPay", com.aldenix.zmjx.rn.serviceimpl.executions.AliPayExecution.class);
        this.put("/vip/showUplevelSucceedView", com.aldenix.zmjx.rn.serviceimpl.executions.ShowUplevelSucceedViewExecution.class);
        this.put("/thirdparty/tbOpenDetail", com.aldenix.zmjx.rn.serviceimpl.executions.TbOpenDetailExecution.class);
        this.put("/thirdparty/tbOpenWeb", com.aldenix.zmjx.rn.serviceimpl.executions.TbOpenWebExecution.class);
        this.put("/app/showInfoWithStatus", com.aldenix.zmjx.rn.serviceimpl.executions.ShowInfoWithStatusExecution.class);
        this.put("/app/version", com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution.class);
        this.put("/ad/showWalkingBeanAlert", com.aldenix.zmjx.activities.WalkDialog.class);
        this.put("/app/posterCard", com.aldenix.zmjx.home.ui.poster.CardPoster.class);
        this.put("/user/logout", com.aldenix.zmjx.rn.serviceimpl.executions.LogoutExecution.class);
        this.put("/step/getTodaySteps", com.aldenix.zmjx.rn.serviceimpl.executions.TodayStepsExecution.class);
        this.put("/user/showLogin", com.aldenix.zmjx.rn.serviceimpl.executions.ShowLoginExecution.class);
        // /app/showImages and /share/showImg are distinct keys with different targets:
        // ShowImgActivity here, and ShowImgExecution earlier.
        this.put("/app/showImages", com.aldenix.zmjx.find.ui.ShowImgActivity.class);
        this.put("/app/commonPoster", com.aldenix.zmjx.home.ui.poster.CommonPosterActivity.class);
        this.put("/alibc/liveRoom", com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution.class);
        // exitRN is the last entry and, unlike the slash paths, has no group segment.
        this.put("exitRN", com.aldenix.zmjx.rn.serviceimpl.executions.ExitRNExecution.class);
    }
}

/*
 * Base class for the content shown inside the share screen, where each subclass performs the share
 * in share(int) for the chosen target id. It keeps the id last passed to setCurrentPlatform. When
 * that id is the Weibo one, it owns a WeiboShare and turns results arriving through onNewIntent or
 * onActivityResult into a tip on ShareDialogActivity. The platform-list helpers forward to the
 * bound ShareComponent, so bindShareComponent must run first.
 */
package com.aldenix.zmjx.sharecomponent;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.aldenix.thirdparty.weibo.WeiboShare;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.List;

public abstract class ShareContentFragment extends Fragment {
    protected ShareComponent shareComponent;
    /**
     * Defaults to 0 (PLATFORM_WX) until setCurrentPlatform runs, so both Weibo result handlers do
     * nothing before then.
     */
    private int platform;

    private WeiboShare weiboShare;

    public abstract void share(int platform);

    public void bindShareComponent(ShareComponent shareComponent) {
        this.shareComponent = shareComponent;
    }

    public void addPlatform(SharePlatform platform){
        shareComponent.addPlatform(platform);
    }

    public void setPlatformList(List<SharePlatform> platformList){
        shareComponent.setPlatformList(platformList);
    }

    /**
     * Acts only when the current platform is Weibo and a WeiboShare exists. Success, cancel and
     * failure each show their own message.
     */
    public void onNewIntent(Intent intent){
        if(SharePlatform.PLATFORM_WB == platform){
            if(weiboShare != null){
                weiboShare.doResultIntent(intent, new WbShareCallback() {
                    @Override
                    public void onWbShareSuccess() {
                        showSuccess("分享成功");
                    }

                    @Override
                    public void onWbShareCancel() {
                        showSuccess("分享取消");
                    }

                    @Override
                    public void onWbShareFail() {
                        showSuccess("分享失败");
                    }
                });
            }
        }
    }


    /**
     * Same handling as onNewIntent, applied to the result intent given to the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(SharePlatform.PLATFORM_WB == platform){
            if(weiboShare != null){
                weiboShare.doResultIntent(data, new WbShareCallback() {
                    @Override
                    public void onWbShareSuccess() {
                        showSuccess("分享成功");
                    }

                    @Override
                    public void onWbShareCancel() {
                        showSuccess("分享取消");
                    }

                    @Override
                    public void onWbShareFail() {
                        showSuccess("分享失败");
                    }
                });
            }
        }
    }

    /**
     * All three Weibo outcomes go through this method, so each message appears as a success tip.
     * Nothing is shown when the activity is null.
     */
    private void showSuccess(String msg){
        ShareDialogActivity shareDialogActivity = shareComponent.getActivity();
        if(shareDialogActivity != null){
            shareDialogActivity.showSuccess(msg);
        }
    }

    public WeiboShare getWeiboShare() {
        return weiboShare;
    }

    /**
     * Each call with id 3 creates a new WeiboShare and replaces any earlier one. Any other id
     * leaves the previous instance in place.
     */
    public void setCurrentPlatform(int platform){
        this.platform = platform;
        if(platform == SharePlatform.PLATFORM_WB){
            this.weiboShare   = new WeiboShare(shareComponent.getActivity());
        }
    }
}

/*
 * Share service that hands each ShareOption to the share helpers. Videos always go through
 * ShareHelper. For images, the platform value picks the helper that receives the activity, the
 * image list and the forwords text.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.thirdparty.weibo.WeiboShare;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.share.qqshare.QQShareHelper;
import com.aldenix.zmjx.share.wbshare.WbShareHelper;
import com.aldenix.zmjx.share.wxshare.WXShareHelper;
import com.aldenix.zmjx.sharecomponent.ShareOption;
import com.aldenix.zmjx.sharecomponent.ShareService;

@Service(scope = -268435456)
public class ShareServiceImpl implements ShareService, IService {

    @Override
    public void shareVideo(ShareOption shareOption) {
        // Uses only the activity, videoUrl and forwords fields and ignores platform.
        ShareHelper.shareVideoV2(shareOption.activity, shareOption.videoUrl, shareOption.forwords);
    }

    @Override
    public void shareImages(ShareOption shareOption) {

        // 0: WeChat, 1: timeline, 2: QQ, 3: Weibo, 4: system share, 5: save to gallery and share to WeChat
        switch (shareOption.platform) {
            case 0:
                WXShareHelper.sharePicsToWx(shareOption.activity, shareOption.imageList, shareOption.forwords);
                break;
            case 1:
                WXShareHelper.sharePicsToTimeLine(shareOption.activity, shareOption.imageList, shareOption.forwords);
                break;
            case 2:
                QQShareHelper.sharePicsToQQ(shareOption.activity, shareOption.imageList, shareOption.forwords);
                break;
            case 3:
                // Only this branch reads weiboShare from the option, so callers must set it when
                // platform is 3.
                WeiboShare weiboShare = shareOption.weiboShare;
                WbShareHelper.sharePicsToWB(shareOption.activity, weiboShare, shareOption.imageList, shareOption.forwords);
                break;
            case 4:
                ShareHelper.shareToSys(shareOption.activity, shareOption.imageList, shareOption.forwords);
                break;
            case 5:
                // Goes through ShareHelper rather than the chat-app helper used for case 0.
                ShareHelper.saveGalleryAndShareWxV2(shareOption.activity, shareOption.imageList, shareOption.forwords);
                break;
        }
    }
}

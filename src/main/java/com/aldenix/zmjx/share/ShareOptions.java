/*
 * Holds one share request's settings, built through the nested Builder and sent to
 * ShareHelper.shareMultiPlatform by share(). ZMShare.with creates the Builder with a context.
 * There are no setters, and the constructor copies every Builder field. Unset fields keep Java
 * defaults (0, false or null) without checks, and lists are kept as given, not copied.
 */
package com.aldenix.zmjx.share;

import android.content.Context;

import com.aldenix.thirdparty.weibo.WeiboShare;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.business.share.WaterMaskParams;

import java.util.List;

public class ShareOptions {

    /**
     * Platform code passed through unchanged; it is 0 when the builder never set it.
     */
    private int platform;
    private List<SharePicParam> paramList;
    private List<String> imgList;
    private String forwords;
    private WeiboShare weiboShare;
    private int shareType;
    private boolean isLocalPic;
    private String qrStr;

    private Context context;
    private WaterMaskParams waterMaskParams;

    /**
     * Public, so it can also be called directly with any Builder; values are read from the Builder
     * at construction time.
     */
    public ShareOptions(Builder builder) {
        this.context = builder.context;
        this.platform = builder.platform;
        this.paramList = builder.paramList;
        this.imgList = builder.imgList;
        this.forwords = builder.forwords;
        this.weiboShare = builder.weiboShare;
        this.shareType = builder.shareType;
        this.isLocalPic = builder.isLocalPic;
        this.qrStr = builder.qrStr;
        this.waterMaskParams = builder.waterMaskParams;
    }

    public Context getContext() {
        return context;
    }

    public WaterMaskParams getWaterMaskParams() {
        return waterMaskParams;
    }

    public int getPlatform() {
        return platform;
    }

    public List<SharePicParam> getParamList() {
        return paramList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getForwords() {
        return forwords;
    }

    public WeiboShare getWeiboShare() {
        return weiboShare;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isLocalPic() {
        return isLocalPic;
    }

    public String getQrStr() {
        return qrStr;
    }

    /**
     * Each call starts a new share with the same options.
     */
    public void share() {
        ShareHelper.shareMultiPlatform(this);
    }

    /**
     * Only the context is required, through the constructor. Every setter returns this for
     * chaining, and calling one twice keeps the last value.
     */
    public static final class Builder {
        private int platform;
        private List<SharePicParam> paramList;
        private List<String> imgList;
        private String forwords;
        private WeiboShare weiboShare;
        private int shareType;
        private boolean isLocalPic;
        private String qrStr;
        private Context context;
        private WaterMaskParams waterMaskParams;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder waterParams(WaterMaskParams params) {
            this.waterMaskParams = params;
            return this;
        }

        public Builder platform(int platform) {
            this.platform = platform;
            return this;
        }

        public Builder params(List<SharePicParam> params) {
            this.paramList = params;
            return this;
        }

        public Builder imgs(List<String> imgs) {
            this.imgList = imgs;
            return this;
        }

        public Builder forwords(String forwords) {
            this.forwords = forwords;
            return this;
        }

        public Builder weibo(WeiboShare weibo) {
            this.weiboShare = weibo;
            return this;
        }

        public Builder isLocalPic(boolean isLocalPic) {
            this.isLocalPic = isLocalPic;
            return this;
        }

        public Builder shareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder qrStr(String qrStr) {
            this.qrStr = qrStr;
            return this;
        }

        /**
         * Can be called repeatedly; each ShareOptions takes the builder's values at that moment
         * but shares the same list objects.
         */
        public ShareOptions build() {
            return new ShareOptions(this);
        }
    }
}

/*
 * Builds WeChat share requests and sends them through the IWXAPI instance held by WXManager.
 * Callers wrap their data in a ShareContent subclass that reports a share way: text 1, picture 2,
 * webpage 3 or mini program 4. shareWX dispatches on that value to a builder, which copies the
 * content's fields into a WXMediaMessage and wraps it in a SendMessageToWX.Req with a time-stamped
 * transaction id before sending it. The target scene chooses a friend chat (0) or moments (1), but
 * mini program shares always go to a chat session. The ShareContent types are inner classes, so
 * they must be created through a WXShare instance, for example wxShare.new ShareContentText(text).
 */
package com.aldenix.thirdparty.wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.aldenix.thirdparty.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXShare {
    /**
     * 微信分享类型：文字、图片、h5链接、小程序
     */
    public static final int WEIXIN_SHARE_WAY_TEXT = 1;
    /**
     * These values must match what each ShareContent subclass returns from getShareWay, because
     * shareWX switches on them.
     */
    public static final int WEIXIN_SHARE_WAY_PIC = 2;
    public static final int WEIXIN_SHARE_WAY_WEBPAGE = 3;
    public static final int WEIXIN_SHARE_WAY_APP_MINI = 4;


    /**
     * 微信分享到好友和朋友圈
     */
    public static final int WEIXIN_SHARE_TYPE_FRENDS = 1;//微信朋友圈
    /**
     * Passed to shareWX as targetScene and copied unchanged into req.scene; 0 and 1 are the SDK's
     * session and timeline scene values.
     */
    public static final int WEIXIN_SHARE_TYPE_TALK = 0;//微信好友


    private static final int THUMB_SIZE = 150;

    /**
     * May be null if WXManager has no API; every builder checks this first and then returns
     * without sending anything or showing a toast.
     */
    private IWXAPI wxApi;
    private Context context;

    public WXShare(Context context) {
        // Only the application context is kept in the field, so an activity passed in is not held
        // by this object, though the original context still goes to WXManager.getInstance.
        this.context = context.getApplicationContext();
        this.wxApi = WXManager.getInstance(context).getWXApi();
    }

    //分享内容设置
    public void shareWX(ShareContent shareContent, int targetScene) {
        // A share way that matches no case falls to default and nothing is sent.
        switch (shareContent.getShareWay()) {
            case WEIXIN_SHARE_WAY_TEXT:
                // 分享文本信息
                shareText(targetScene, shareContent);
                break;
            case WEIXIN_SHARE_WAY_WEBPAGE:
                // 分享网页信息
                shareWebPage(targetScene, shareContent);
                break;
            case WEIXIN_SHARE_WAY_PIC:
                // 分享图片信息
                sharePicture(targetScene, shareContent);
                break;
            case WEIXIN_SHARE_WAY_APP_MINI:
                // The mini program branch ignores targetScene, because shareMiniApp sets the scene
                // itself.
                shareMiniApp(shareContent);
            default:
                break;

        }
    }

    /**
     * 分享文本
     */
    private void shareText(int targetScene, ShareContent shareContent) {
        if (wxApi == null) {
            return;
        }
        // The toast is only a notice: when the check fails, the request below is still built and
        // sent.
        if (!WXManager.getInstance(context).isSupportTimeLine()) {
            Toast.makeText(context, "未安装微信或者微信版本过低", Toast.LENGTH_SHORT).show();
        }
        String text = shareContent.getContent();
        // 初始化WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same string serves as both the text object's body and the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the current milliseconds gives an id such as "textshare12345" at time
        // 12345.
        req.transaction = buildTransaction("textshare"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = targetScene;// 发送给朋友圈， WXSceneTimeline ;发送给微信好友
        wxApi.sendReq(req);
    }

    /**
     * 分享图片
     */
    private void sharePicture(int targetScene, ShareContent shareContent) {
        if (wxApi == null) {
            return;
        }
        if (!WXManager.getInstance(context).isSupportTimeLine()) {
            Toast.makeText(context, "未安装微信或者微信版本过低", Toast.LENGTH_SHORT).show();
        }
        // 初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject();
        // The image is sent by file path. Content whose path is null sends the bytes from
        // getOriginalImage instead.
        imgObj.setImagePath(shareContent.getPicPath());
        if (shareContent.getPicPath() == null) {
            imgObj.imageData = shareContent.getOriginalImage();
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail bytes are passed through as given, with no resizing done here.
        msg.thumbData = shareContent.getThumb();


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");// transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = targetScene;// 发送给朋友圈， WXSceneTimeline ;发送给微信好友
        wxApi.sendReq(req);
    }

    private void shareWebPage(int targetScene, ShareContent shareContent) {
        if (wxApi == null) {
            return;
        }
        if (!WXManager.getInstance(context).isSupportTimeLine()) {
            Toast.makeText(context, "未安装微信或者微信版本过低", Toast.LENGTH_SHORT).show();
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // The URL comes from getURL, which only ShareContentWebpage fills.
        webpage.webpageUrl = shareContent.getURL();

        // This constructor sets the web page object as the message's mediaObject.
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        // Only the byte[] constructor of ShareContentWebpage sets thumb, so content built from a
        // Bitmap or a resource id arrives with null thumbData; this builder never reads getBitmap
        // or getPicResource.
        msg.thumbData = shareContent.getThumb();

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = buildTransaction("webpage");// transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = targetScene; // 发送给朋友圈， WXSceneTimeline ;发送给微信好友
        wxApi.sendReq(req);
    }

    private void shareMiniApp(ShareContent shareContent) {
        if (wxApi == null) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://share.example/"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // getPach supplies the mini program page path; only ShareMiniApp returns a value here.
        miniProgramObj.path = shareContent.getPach();            // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareContent.getTitle();                    // 小程序消息title
        byte[] imageData = shareContent.getThumb();          // 小程序消息封面图片
        // With no cover image the user sees a toast, but the request is still sent, just without
        // thumbData.
        if (imageData == null) {
            Toast.makeText(context, "图片不能为空", Toast.LENGTH_SHORT).show();
        } else {
            msg.thumbData = imageData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");// transaction字段用于唯一标识一个请求
        req.message = msg;
        // The targetScene argument does not reach this method, so mini program cards always go to
        // a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        wxApi.sendReq(req);

    }

    //唯一标识一个请求
    private String buildTransaction(final String type) {
        // With a null type only the milliseconds are used: "webpage" at time 12345 gives
        // "webpage12345", and null gives "12345". Two calls with the same type in the same
        // millisecond produce the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }

    /**
     * 分享内容基类
     */
    public abstract class ShareContent {
        /**
         * A private constructor lets only the classes nested in WXShare extend ShareContent.
         */
        private ShareContent() {
        }

        /**
         * Each builder reads only some of these getters: text uses getContent, picture uses
         * getPicPath, getOriginalImage and getThumb, webpage uses getURL, getTitle, getContent and
         * getThumb, and mini program uses getTitle, getPach and getThumb.
         */
        protected abstract String getContent();

        protected abstract Bitmap getBitmap();

        protected abstract byte[] getOriginalImage();

        /**
         * 缩略图
         */
        protected abstract byte[] getThumb();

        /**
         * 图片路径
         */
        protected abstract String getPicPath();

        /**
         * No builder in WXShare reads getPicResource or getBitmap.
         */
        protected abstract int getPicResource();

        /**
         * 获得分享方式
         *
         * @return 分享方式：“WEIXIN_SHARE_WAY_TEXT=1” 文本
         * 分享方式：“WEIXIN_SHARE_WAY_PIC=2” 图片
         * 分享方式：“WEIXIN_SHARE_WAY_WEBPAGE=3” H5页面
         * 分享方式：“WEIXIN_SHARE_WAY_APP_MINI= 4” 小程序
         */
        protected abstract int getShareWay();

        protected abstract String getURL();

        protected abstract String getTitle();

        protected abstract String getPach();
    }

    /**
     * 文字分享
     */
    public class ShareContentText extends ShareContent {
        /**
         * The only data this type carries; shareText reads it back through getContent.
         */
        private String content;

        public ShareContentText(String content) {
            this.content = content;
        }


        @Override
        protected int getShareWay() {
            // Routes this content to shareText in shareWX.
            return WEIXIN_SHARE_WAY_TEXT;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected Bitmap getBitmap() {
            Bitmap defaultIcon = null;
            return defaultIcon;
        }

        @Override
        protected byte[] getOriginalImage() {
            // The empty arrays and null strings returned here are never read by shareText.
            return new byte[0];
        }

        @Override
        protected byte[] getThumb() {
            return new byte[0];
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected int getPicResource() {
            return -1;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getPach() {
            return null;
        }

        @Override
        protected String getPicPath() {
            return null;
        }
    }

    /**
     * 网页地址分享
     */
    public class ShareContentWebpage extends ShareContent {
        /**
         * Each constructor sets title, content and url plus one image source; the other image
         * fields keep their defaults of null or 0.
         */
        private String content;
        private String url;
        private Bitmap bitmap;
        private int picResource;
        private byte[] thumb;
        private String title;

        /**
         * This Bitmap is kept only for getBitmap, which shareWebPage does not call.
         */
        public ShareContentWebpage(String title, String content, String url, Bitmap bitmap) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.bitmap = bitmap;
        }

        /**
         * This resource id is kept only for getPicResource, which shareWebPage does not call.
         */
        public ShareContentWebpage(String title, String content, String url, int picResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.picResource = picResource;
        }

        /**
         * The only constructor whose image reaches the request, because shareWebPage sends
         * getThumb as thumbData.
         */
        public ShareContentWebpage(String title, String content, String url, byte[] thumb) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.thumb = thumb;
        }

        @Override
        protected int getShareWay() {
            // Routes this content to shareWebPage in shareWX.
            return WEIXIN_SHARE_WAY_WEBPAGE;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected String getURL() {
            return this.url;
        }

        @Override
        protected int getPicResource() {
            return picResource;
        }

        @Override
        protected Bitmap getBitmap() {
            Bitmap defaultIcon = bitmap;
            return defaultIcon;
        }

        @Override
        protected byte[] getThumb() {
            return thumb;
        }

        @Override
        protected byte[] getOriginalImage() {
            return new byte[0];
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getPach() {
            return null;
        }

        @Override
        protected String getPicPath() {
            return null;
        }
    }


    /**
     * 图片分享
     */
    public class ShareContentPic extends ShareContent {

        /**
         * picResource is never assigned, so getPicResource returns 0.
         */
        private byte[] thumb;
        private int picResource;
        private String path;
        private byte[] originalBitmap;


        /**
         * 原始图为字节byte[]
         */
        public ShareContentPic(byte[] originalBitmap, byte[] thumb) {
            // This constructor leaves path null, so sharePicture sends originalBitmap instead.
            this.originalBitmap = originalBitmap;
            // The thumbnail is sent as thumbData whichever constructor is used.
            this.thumb = thumb;
        }
        /**
         * With a file path set, sharePicture sends the image by path and never reads
         * originalBitmap, which stays null.
         */
        public ShareContentPic(byte[] thumb, String path) {
            this.thumb = thumb;
            this.path = path;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getPach() {
            return null;
        }

        @Override
        protected String getPicPath() {
            return path;
        }


        @Override
        protected String getContent() {
            return null;
        }


        @Override
        protected int getPicResource() {
            return picResource;
        }

        @Override
        protected int getShareWay() {
            // Routes this content to sharePicture in shareWX.
            return WEIXIN_SHARE_WAY_PIC;
        }


        @Override
        protected Bitmap getBitmap() {
            Bitmap defaultIcon = null;
            return defaultIcon;
        }

        /**
         * 缩略图
         */
        @Override
        protected byte[] getThumb() {
            return thumb;
        }

        /**
         * 原始图
         */
        @Override
        protected byte[] getOriginalImage() {
            return originalBitmap;
        }


    }

    /**
     * 小程序分享
     */
    public class ShareMiniApp extends ShareContent {

        /**
         * picPath is never assigned, so getPicPath returns null; shareMiniApp does not read it.
         */
        private String title;
        private String path;
        private byte[] thumb;
        private String picPath;

        /**
         * title becomes the card title, path the page path, and thumb the cover image that
         * shareMiniApp checks for null.
         */
        public ShareMiniApp(String title, String path, byte[] thumb) {
            this.title = title;
            this.path = path;
            this.thumb = thumb;
        }

        @Override
        protected String getContent() {
            // shareMiniApp never reads getContent or getURL, so these empty strings do not reach
            // the request.
            return "";
        }

        @Override
        protected Bitmap getBitmap() {
            return null;
        }

        @Override
        protected byte[] getOriginalImage() {
            return new byte[0];
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getPach() {
            return path;
        }

        @Override
        protected byte[] getThumb() {
            return thumb;
        }

        @Override
        protected String getPicPath() {
            return picPath;
        }

        @Override
        protected String getURL() {
            return "";
        }


        @Override
        protected int getShareWay() {
            // Routes this content to shareMiniApp in shareWX.
            return WEIXIN_SHARE_WAY_APP_MINI;
        }

        @Override
        protected int getPicResource() {
            return 0;
        }
    }
}

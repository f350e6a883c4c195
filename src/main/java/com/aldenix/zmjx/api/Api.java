/*
 * Declares the app's server endpoints for Retrofit, which builds the implementation from the
 * annotations. Each method names an HTTP verb and a path relative to the Retrofit base URL. Each
 * returns an RxJava `Observable` of the response converted to the declared type; `downloadFile`
 * keeps the raw `ResponseBody`. Most POST methods take the Content-Type header as a parameter, so
 * the caller must pass it alongside the `@Body` object. `downloadFile` and `getActivityV2` use
 * `@Url`, so the caller supplies the address. The two `@Multipart` methods send parts the caller
 * has already built.
 */
package com.aldenix.zmjx.api;

import com.aldenix.zmjx.activities.model.FileModel;
import com.aldenix.zmjx.activities.model.SignWatchAdModel;
import com.aldenix.zmjx.activities.model.TaskWatchAdModel;
import com.aldenix.zmjx.activities.model.WatchAdModel;
import com.aldenix.zmjx.activities.params.AttendParams;
import com.aldenix.zmjx.activities.params.BeanWatchADParams;
import com.aldenix.zmjx.activities.params.WatchADParams;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.cart.entry.CartItemsEntry;
import com.aldenix.zmjx.cart.entry.ConvertEntry;
import com.aldenix.zmjx.cart.param.CartItemParam;
import com.aldenix.zmjx.cart.param.ConvertParam;
import com.aldenix.zmjx.find.entry.CollegeItemsEntry;
import com.aldenix.zmjx.find.entry.CollegeLabelEntry;
import com.aldenix.zmjx.find.entry.ContentItemsEntry;
import com.aldenix.zmjx.find.entry.MaterialItemsEntry;
import com.aldenix.zmjx.find.params.SaveParam;
import com.aldenix.zmjx.home.entry.ActivityItemsEntry;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.entry.IntelligenceEntry;
import com.aldenix.zmjx.home.entry.SearchEntry;
import com.aldenix.zmjx.home.entry.StringEntry;
import com.aldenix.zmjx.home.model.NewComerFreeOrder;
import com.aldenix.zmjx.home.model.NewComerRegister;
import com.aldenix.zmjx.home.ui.msg.entry.JXNotifyEntry;
import com.aldenix.zmjx.home.ui.poster.model.FreeGoodsItemModel;
import com.aldenix.zmjx.home.ui.sale.entry.SalesEntry;
import com.aldenix.zmjx.home.ui.sort.entry.ItemsEntry;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPInfo;
import com.aldenix.zmjx.login.entry.LoginEntry;
import com.aldenix.zmjx.login.entry.LoginInviterEntry;
import com.aldenix.zmjx.login.entry.SwitchEntry;
import com.aldenix.zmjx.login.entry.TokenEntry;
import com.aldenix.zmjx.login.param.AuctCode;
import com.aldenix.zmjx.login.param.BindMobileParam;
import com.aldenix.zmjx.login.param.GetSmsCodeParam;
import com.aldenix.zmjx.login.param.InviterUserIdParam;
import com.aldenix.zmjx.main.SearchParam;
import com.aldenix.zmjx.mine.entry.PersonalFansEntry;
import com.aldenix.zmjx.mine.entry.PersonalIndexEntry;
import com.aldenix.zmjx.mine.entry.PersonalProfitEntry;
import com.aldenix.zmjx.msg.entry.NotifyCenterEntry;
import com.aldenix.zmjx.point.PointParams;
import com.aldenix.zmjx.share.entity.InviteQrCodeEntry;
import com.aldenix.zmjx.share.entity.ShareCompositeEntry;
import com.aldenix.zmjx.share.params.ShareCountParam;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Query parameters declared as `Integer`, such as `minId` and `sortBy`, may be null, and Retrofit
 * then leaves that key out of the URL. For example, a first page of `categoryItems` can be
 * requested with `minId` null. Parameters declared as `int` or `long` are always sent, even when
 * 0. Some endpoints share a path: `getAdverstPositions` and `getAdverstPositionsByPosition` both
 * call `queryAdverstPositions`. The second sends only `position`, as a string, and no `catId`.
 */
public interface Api {


    /**
     * 首页分类item 接口
     *
     * @param catId    分类Id
     * @param catName  分类名称
     * @param minId    上一个分类中的最后一个id
     * @param pageSize 页大小
     * @return observable
     */
    @GET("item-center/category/items")
    Observable<ItemsEntry> categoryItems(@Query("catId") long catId, @Query("catName") String catName,
                                         @Query("minId") Integer minId, @Query("pageSize") int pageSize,
                                         @Query("sortType") int sortType, @Query("sortBy") Integer sortBy);


    /**
     * 首页分类
     *
     * @return observable
     */
    @GET("itemcenter/category/getCategory")
    Observable<CategoryEntry> getCategoryList();


    /**
     * =================================登录相关==========================================
     */

    /**
     * 获取授权token
     *
     * @return
     */
    @GET("usercenter/tb/token/get")
    Observable<TokenEntry> getToken(@Query("code") String code);


    /**
     * 微信登录
     *
     * @param contentType
     * @param authcode
     * @return
     */
    @POST("usercenter/wxlogin/login/wx/auth")
    Observable<LoginEntry> postLogin(@Header("Content-Type") String contentType, @Body AuctCode authcode);


    /**
     * 绑定手机号
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("usercenter/wxlogin/login/mobile/binding")
    Observable<LoginEntry> bindMobile(@Header("Content-Type") String contentType, @Body BindMobileParam param);


    /**
     * 手机号登录
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("usercenter/wxlogin/login/mobile")
    Observable<LoginEntry> mobileLogin(@Header("Content-Type") String contentType, @Body BindMobileParam param);

    /**
     * 获取验证码
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("usercenter/wxlogin/smsCode/get")
    Observable<BaseEntry> getMobileCode(@Header("Content-Type") String contentType, @Body GetSmsCodeParam param);


    /**
     * 获取邀请人的信息
     *
     * @param userId
     * @return
     */
    @GET("usercenter/wxlogin/login/inviteruser/get")
    Observable<LoginInviterEntry> getInviterInfo(@Query("account") String userId);

    /**
     * 绑定邀请人
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("usercenter/wxlogin/login/invite/binding")
    Observable<LoginEntry> bindInviter(@Header("Content-Type") String contentType, @Body InviterUserIdParam param);


    /**
     * 根据活动ID 获取活动商品列表
     *
     * @return
     */
    @GET("itemcenter/activityItem/queryActivityItemPage")
    Observable<ActivityItemsEntry> getActivityItems(@Query("activityId") long activityId, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 根据分类ID 获取广告位
     *
     * @return
     */
    @GET("itemcenter/adverstPositions/queryAdverstPositions")
    Observable<AdvertstEntry> getAdverstPositions(@Query("catId") long catId, @Query("position") int position);

    /**
     * 获取首页专题的广告位
     *
     * @return
     */
    @GET("itemcenter/adverstPositions/queryAdverstPositions")
    Observable<AdvertstEntry> getAdverstPositionsByPosition(@Query("position") String position);


    /**
     * 通过分类id获取商品列表
     *
     * @param catId    分类id
     * @param sort     排序类型
     * @param pageNo   页号
     * @param pageSize 页大小
     * @return observable
     */
    @GET("itemcenter/item/queryItemListPageByCatId")
    Observable<ItemsEntry> getItemList(@Query("catId") long catId, @Query("sort") int sort, @Query("page") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 通过品牌/商品 id获取商品列表
     *
     * @param brandId
     * @param type     0：品牌 1：商品 activeId
     * @param sort     排序类型
     * @param pageNo   页号
     * @param pageSize 页大小
     * @return observable
     */
    @GET("itemcenter/item/queryItemListPageByType")
    Observable<ItemsEntry> getItemListByType(@Query("brandId") String brandId, @Query("type") String type
            , @Query("sort") int sort, @Query("activityId") String activityId, @Query("page") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取素材列表
     *
     * @param contentType 0：新闻资讯 1：穿搭 2：美妆护肤
     * @param pageNo      页号
     * @param pageSize    页大小
     * @return
     */

    @GET("itemcenter/contentMaterial/queryContentMaterialPage")
    Observable<MaterialItemsEntry> getMaterialItemList(@Query("contentType") int contentType, @Query("page") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取文章列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("itemcenter/contentItems/queryContentItemsPage")
    Observable<ContentItemsEntry> getContentItemList(@Query("page") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Overload of the previous `getContentItemList` on the same path that adds a `platForm` query
     * key. Since `platform` is an int, that key is always sent, even as 0, while the two-argument
     * form sends no such key.
     */
    @GET("itemcenter/contentItems/queryContentItemsPage")
    Observable<ContentItemsEntry> getContentItemList(@Query("page") int pageNo, @Query("pageSize") int pageSize, @Query("platForm") int platform);

    /**
     * 获取智能选品数据
     *
     * @return
     */
    @GET("itemcenter/intelligence/queryIntelligencePage")
    Observable<IntelligenceEntry> getIntelligenceList(@Query("page") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取搜索链接
     *
     * @param model
     * @return
     */
    @POST("item-center/cpsItem/text/parse")
    Observable<SearchEntry> getSearchText(@Body SearchParam model);


    /**
     * 获取合成图片
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("itemcenter/share/shareImage/composite/get")
    Observable<ShareCompositeEntry> getShareComposite(@Header("Content-Type") String contentType, @Body SharePicParam param);

    /**
     * 销量榜
     *
     * @return
     */
    @GET("item-center/cpsTbItem/salesList")
    Observable<ItemsEntry> getTodayItemList(@Query("saleType") int saleType, @Query("minId") Integer minId, @Query("pageSize") int pageSize);

    /**
     * 获取邀请二维码
     *
     * @return
     */
    @GET("usercenter/invite/qrcode/get")
    Observable<InviteQrCodeEntry> getInviteQrCode();

    /**
     * 保存收藏
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("itemcenter/contentCollege/saveInteractive")
    Observable<BaseEntry> saveInteractive(@Header("Content-Type") String contentType, @Body SaveParam param);

    /**
     * 统计分享次数
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("itemcenter/find/common/share")
    Observable<BaseEntry> statisticShareCount(@Header("Content-Type") String contentType, @Body ShareCountParam param);

    /**
     * Sends the cart query as a JSON-style body rather than as query parameters. The caller
     * supplies the Content-Type, and the response is converted to `CartItemsEntry`.
     */
    @POST("itemcenter/item/shopping/cart/getItemShoppingCarts")
    Observable<CartItemsEntry> getCartList(@Header("Content-Type") String contentType, @Body CartItemParam model);


    /**
     * 判断版本是否具有限制
     *
     * @return
     */
    @GET("usercenter/version/controlSwitch")
    Observable<SwitchEntry> getControlSwitch();


    /**
     * 获取今日商品列表
     *
     * @return
     */
    @GET("itemcenter/item/queryTodayItemListPage")
    Observable<ItemsEntry> getFabList(@Query("activityId") long activityId, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取分享图片
     *
     * @param contentType
     * @param model
     * @return
     */
    @POST("itemcenter/share/shareImage/composite/get/temp")
    Observable<StringEntry> getShareImage(@Header("Content-Type") String contentType, @Body SharePicParam model);


    /**
     * 获取分享长链接
     *
     * @param model
     * @return
     */
    @POST("itemcenter/link/convert")
    Observable<ConvertEntry> getConvertLink(@Header("Content-Type") String contentType, @Body ConvertParam model);


    /**
     * 文件上传(RN商品评论)
     *
     * @param model
     * @return
     */
    @Multipart
    @POST("marketing/file/bacthFileUpload")
    Observable<CommonListEntry<String>> uploadFiles(@Part List<MultipartBody.Part> model);


    /**
     * 用户信息获取
     *
     * @rn
     */
    @GET("usercenter/personal/myinfo/baseInfo/get")
    Observable<PersonalIndexEntry> getPersonalIndex();

    /**
     * 用户收益数据
     *
     * @rn
     */
    @GET("settlecenter/income/my/income/get")
    Observable<PersonalProfitEntry> getPersonalProfit();


    /**
     * 用户粉丝
     *
     * @rn
     */
    @GET("usercenter/personal/myinfo/fans/get")
    Observable<PersonalFansEntry> getPersonalFansInfo();

    /**
     * 获取授权URL
     *
     * @param url
     * @return
     */
    @GET("usercenter/user/getActivityUrl")
    Observable<StringEntry> getActivityEntry(@Query("url") String url);

    /**
     * 下载文件
     *
     * @param url
     * @return
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * app启动发送一条消息
     *
     * @return
     */
    @GET("usercenter/loginRecord/doRecord")
    Observable<BaseEntry> doLoginRecord();

    /**
     * 图片上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("usercenter/img/upload")
    Observable<CommonEntry<FileModel>> upLoadImg(@Part MultipartBody.Part file);

    /**
     * 获取消息中心
     *
     * @return
     */
    @GET("usercenter/notifyCenter/get")
    Observable<NotifyCenterEntry> getNotifyCenterList();


    /**
     * 上报点数据
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("marketing/point/data")
    Observable<BaseEntry> poin(@Header("Content-Type") String contentType, @Body PointParams param);


    /**
     * 积分商城签到奖励存储
     *
     * @param contentType
     * @param param
     * @return
     */
    @POST("marketing/attend/record")
    Observable<BaseEntry> recordAttend(@Header("Content-Type") String contentType, @Body AttendParams param);

    /**
     * 视频佣金 观看广告
     *
     * @param params adType 广告类型 1 插屏 2 banner 3 激励 4 全屏
     */
    @POST("marketing/seizeCoupon/watchAD")
    Observable<CommonEntry<WatchAdModel>> watchAD(@Header("Content-Type") String contentType, @Body WatchADParams params);

    /**
     * 钻石推广获取vip信息
     */
    @GET("usercenter/vip/getVipInfo")
    Observable<CommonEntry<WhaleVIPInfo>> getVipInfo();

    //首页的精选活动
    @GET
    Observable<StringEntry> getActivityV2(@Url String url);

    /**
     * 获取新人注册京豆弹窗信息
     *
     * @return
     */
    @GET("usercenter/task/jingbean/getNewComerRegisterJingBeanPopupVO")
    Observable<CommonEntry<NewComerFreeOrder>> getNewComerRegisterJingBeanPopupVO();

    /**
     * 新人注册任务完成
     *
     * @return
     */
    @POST("usercenter/task/jingbean/finishNewComerReigster")
    Observable<CommonEntry<NewComerRegister>> finishNewComerReigster();

    /**
     * 完成每日分享任务
     *
     * @return
     */
    @POST("usercenter/task/jingbean/finishDailyShareTask")
    Observable<BaseEntry> finishDailyShareTask();

    /**
     * 观看签到广告
     * @return
     */
    @POST("marketing/jingbeansignin/watchAD")
    Observable<CommonEntry<SignWatchAdModel>> watchRewardADSign();

    /**
     * 观看任务广告
     * @param contentType
     * @param params
     * @return
     */
    @POST("marketing/jingbean/task/watchAD")
    Observable<CommonEntry<TaskWatchAdModel>> watchRewardADTask(@Header("Content-Type") String contentType, @Body BeanWatchADParams params);

    /**
     * 获取新人免单商品item
     * @param size
     * @return
     */
    @GET("marketing/activity/item/randoms")
    Observable<CommonListEntry<FreeGoodsItemModel>> getRandomFreeGoods(@Query("size") int size);

    /**
     * 每日分享任务
     * @return
     */
    @POST("marketing/jingbean/task/dailyShare")
    Observable<BaseEntry> shareDailyTask();


    /**
     * 查询消息
     * @return
     */
    @GET("usercenter/dealNotify/get")
    Observable<JXNotifyEntry> getJXNotifyList();

    /**
     * 获取热销商品列表
     * @param page 页码
     * @param pageSize 页大小
     * @return
     */
    @GET("itemcenter/item/hot/sale/list")
    Observable<SalesEntry> getSaleList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取 鲸推科大纲列表
     * @param contentType 大纲类型：穿搭=1，美妆=2
     * @param labelId 标签ID
     * @param page 页码
     * @param pageSize 页大小
     * @return
     */
    @GET("itemcenter/contentCollege/queryContentCollegePage")
    Observable<CollegeItemsEntry> getCollegeItemsList(@Query("contentType") int contentType, @Query("labelId") String labelId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取 鲸推科大纲列表展示标签
     * @param contentType 大纲类型：穿搭=1，美妆=2
     * @return
     */
    @GET("itemcenter/contentCollegeLabel/queryContentCollegeLabel")
    Observable<CollegeLabelEntry> getCollegeLabelList(@Query("contentType") int contentType);
}

/*
 * Declares the HTTP endpoints for home feeds, categories, articles and materials, products,
 * sharing, wish lists, link conversion and VIP features as a Retrofit interface, so each method is
 * only a request template: its annotation gives the verb and path, @Query parameters become URL
 * parameters, @Body objects go through the registered converter, and @Header sets Content-Type per
 * call. Every method returns an ObservableCall, produced through the call adapter factory
 * RequestServer registers for this interface, around one of three envelopes: CommonEntry for one
 * value, CommonListEntry for lists, BaseEntry for status only. Paging uses page and pageSize or a
 * minId cursor.
 */
package com.aldenix.zmjx.api;

import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.mock.annotation.LocalMock;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.find.entry.SlideBarEntry;
import com.aldenix.zmjx.find.model.CheckOnline;
import com.aldenix.zmjx.find.model.ComplainParam;
import com.aldenix.zmjx.find.model.ComplainType;
import com.aldenix.zmjx.find.model.FindMultiModel;
import com.aldenix.zmjx.find.model.FollowParam;
import com.aldenix.zmjx.find.model.FollowUser;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.find.model.MaterialShareModel;
import com.aldenix.zmjx.find.model.NewCollegeLevelLock;
import com.aldenix.zmjx.find.model.NewCollegeModel;
import com.aldenix.zmjx.find.model.OneClickPublishParam;
import com.aldenix.zmjx.find.model.ShareComment;
import com.aldenix.zmjx.find.model.TbLabelModel;
import com.aldenix.zmjx.find.model.VIPGoodsCategory;
import com.aldenix.zmjx.find.params.ShareCommentParam;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.BrandModel;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.model.FreeChargeModel;
import com.aldenix.zmjx.home.model.InviterRequest;
import com.aldenix.zmjx.home.model.NewComerRedPackets;
import com.aldenix.zmjx.home.model.SecondaryItemModel;
import com.aldenix.zmjx.home.model.SecondaryModel;
import com.aldenix.zmjx.home.model.SpikeModel;
import com.aldenix.zmjx.home.model.SuperRebateItem;
import com.aldenix.zmjx.home.model.ThirdPartyConvertLink;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.home.model.VipRenewInfo;
import com.aldenix.zmjx.home.model.VipUpgradeInfo;
import com.aldenix.zmjx.home.model.VipUpgradeInfoGet;
import com.aldenix.zmjx.home.model.VipUserTask;
import com.aldenix.zmjx.home.model.WeatherInfo;
import com.aldenix.zmjx.home.ui.sort.entry.ItemsEntry;
import com.aldenix.zmjx.home.ui.tiktok.adapter.AutoScrollAdapter;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.aldenix.zmjx.home.ui.tiktok.params.WishListParam;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleCategoryModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleMovieModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhalePrivilegeInfo;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleSavedModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleTTDBItem;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPInfo;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPRightsModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVipModel;
import com.aldenix.zmjx.home.ui.whalevip.param.WhaleVIPActiveParam;
import com.aldenix.zmjx.mine.model.TaskBrieflyEntry;
import com.aldenix.zmjx.share.entity.TBLiveInfo;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.ui.home.model.LinkConvertModel;
import com.aldenix.zmjx.ui.home.model.SuperRebateGoodsModel;
import com.aldenix.zmjx.ui.home.model.SuperRebateModel;
import com.aldenix.zmjx.ui.home.model.SuperRebateTabModel;
import com.aldenix.zmjx.ui.home.query.LinkConvertQuery;
import com.aldenix.zmjx.ui.home.query.PersonalEditQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 封装新的订阅者方式而使用的请求接口
 */
public interface NewApi {
    /**
     * 分页请求，请求列表的默认每页数量
     */
    int PAGE_SIZE = 20;

    /*=================================== 首页相关接口 BEGIN ===================================*/

    /**
     * 发现页分页列表：itemcenter/find/common/getPage
     *
     * @return
     */
    @GET("itemcenter/find/common/getPage")
    ObservableCall<CommonListEntry<FindMultiModel>> getFindPage(
            @Query("tab") int tab,
            @Query("platForm") int platForm,
            @Query("itemLabel") int itemLabel,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 按位置查询广告位
     */
    @GET("itemcenter/adverstPositions/queryAdverstPositions")
    ObservableCall<AdvertstEntry> getAdverstPositionsByPosition(
            @Query("position") String bannerIndex);

    /**
     * 按分类和位置查询广告位
     */
    @GET("itemcenter/adverstPositions/queryAdverstPositions")
    ObservableCall<AdvertstEntry> getAdverstPositions(
            @Query("catId") long categoryId,
            @Query("position") int position);

    /**
     * 按分类和位置查询广告位
     */
    @GET("itemcenter/adverstPositions/queryAdverstPositions")
    ObservableCall<AdvertstEntry> getAdverstPositionsByPosition(
            @Query("catId") long categoryId,
            @Query("position") String position);
    /**
     * 抖货分类：item-center/cps/douhuo/category
     *
     * @return
     */
    @GET("item-center/cps/douhuo/category")
    ObservableCall<CategoryEntry> getTiktokCategory();

    /**
     * 虚拟用户（抖货首页）：item-center/cps/douhuo/invented/user
     *
     * @return
     */
    @GET("item-center/cps/douhuo/invented/user")
    ObservableCall<CommonListEntry<AutoScrollAdapter.Viewer>> getVirtualUsers();

    /**
     * 分类商品列表：item-center/category/items
     *
     * @param categoryId    上级分类的 id
     * @param categoryName  上级分类的标题
     * @param minId         上截分页最小 id
     * @param pageSize      每页的条数
     * @param sortType      排序类型
     * @param sortBy        排序方式
     * @return
     */
    @GET("item-center/category/items")
    ObservableCall<CommonListEntry<CommonCommodityModel>>
    categoryItems(
            @Query("catId") long categoryId,
            @Query("catName") String categoryName,
            @Query("minId") Integer minId,
            @Query("pageSize") int pageSize,
            @Query("sortType") int sortType,
            @Query("sortBy") Integer sortBy);

    /**
     * 猜你喜欢：item-center/cpsTbItem/guessLike
     *
     * @return
     */
    @GET("item-center/cpsTbItem/guessLike")
    ObservableCall<CommonListEntry<CommonCommodityModel>>
    guessLike(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 销量榜：item-center/cpsTbItem/salesList
     *
     * @return
     */
    @GET("item-center/cpsTbItem/salesList")
    ObservableCall<ItemsEntry>
    getTodayItemList(
            @Query("saleType") int saleType,
            @Query("minId") Integer minId,
            @Query("pageSize") int pageSize);

    /**
     * 活动商品分页列表：itemcenter/item/queryTodayItemListPage
     *
     * @return
     */
    @GET("itemcenter/item/queryTodayItemListPage")
    ObservableCall<ItemsEntry>
    getFabList(
            @Query("activityId") long activityId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 品牌商品列表：itemcenter/item/jxdp/v2/queryBrandItemList
     *
     * @return
     */
    @GET("itemcenter/item/jxdp/v2/queryBrandItemList")
    ObservableCall<BrandModel>
    queryBrandItemList(
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 免单商品列表：marketing/activity/item/typeitems
     *
     * @return
     */
    @GET("marketing/activity/item/typeitems")
    ObservableCall<CommonListEntry<FreeChargeModel>> randomFreeChargeNew(
            @Query("freeType") int freeType,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /*=================================== 首页相关接口 END ===================================*/

    @GET("item-center/app/super/item/list")
    ObservableCall<CommonListEntry<SuperRebateItem>>
    getSuperRebateList(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Sends a bare GET with no query or body on the settlecenter prefix, unlike the item-center
     * paths of the other super-rebate calls, and parses a single SuperRebateModel inside
     * CommonEntry. The list path item-center/app/super/item/list is reached by getSuperRebateList,
     * getSuperRebateList2 and getSuperRebateList3, and its items are mapped to SuperRebateItem or
     * SuperRebateGoodsModel depending on which method is called, so a change to that server
     * response has to be checked against both model classes.
     */
    @GET("settlecenter/superrebate/info/get")
    ObservableCall<CommonEntry<SuperRebateModel>> getSuperRebateInfo();

    /*=================================== 文章相关接口 BEGIN ===================================*/

    /**
     * 首页分类：item-center/category/index
     */
    @GET("item-center/category/index")
    ObservableCall<CategoryEntry> getCategoryList();

    /**
     * 二级及以后分类列表：item-center/category/nextList
     */
    @GET("item-center/category/nextList")
    ObservableCall<CommonListEntry<SecondaryModel>> nextList(
            @Query("catId") long categoryId
    );

    /**
     * 二级列表：item-center/category/subList
     */
    @GET("item-center/category/subList")
    ObservableCall<CommonListEntry<SecondaryItemModel>> subList(
            @Query("catId") long categoryId
    );

    /**
     * 文章分类属性：/item-center/material/category/list
     */
    @GET("item-center/material/category/list")
    ObservableCall<CommonListEntry<CategoryModel>> getMaterialCategory(
            @Query("materialType") int materialType
    );

    /**
     * 文章:/item-center/material/list
     */
    @GET("item-center/material/list")
    ObservableCall<CommonListEntry<MaterialItemModelNew>> getMaterialList(
            @Query("materialType") int materialType,
            @Query("catId") long catId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 文章搜索：item-center/material/search/list
     */
    @GET("item-center/material/search/list")
    ObservableCall<CommonListEntry<MaterialItemModelNew>> getSearchedMaterials(
            @Query("nickName") String nickName,
            @Query("itemId") String itemId,
            @Query("tjRemark") String tjRemark,
            @Query("categoryType") int categoryType,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 替换转发的文案：item-center/share/material/getShareComment
     *
     * @return
     */
    @POST("item-center/share/material/getShareComment")
    ObservableCall<CommonEntry<ShareComment>>
    getShareComment2(@Body ShareCommentParam item);

    /**
     * 文章详情：/item-center/material/detail
     */
    @GET("item-center/material/detail")
    ObservableCall<CommonEntry<MaterialItemModelNew>> getMaterialDetail(
            @Query("materialId") int materialId
    );

    /*=================================== 文章相关接口 END ===================================*/

    /*=================================== 我的界面的相关接口 BEGIN ===================================*/

    /**
     * 我关注的文章列表：/item-center/material/myAttention/list
     *
     * @return
     */
    @GET("item-center/material/myAttention/list")
    ObservableCall<CommonListEntry<MaterialItemModelNew>>
    getMyFollowMaterialList(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 关注/取关：/item-center/material/attention
     *
     * @return
     */
    @POST("item-center/material/attention")
    ObservableCall<BaseEntry>
    followOrCancel(
            @Header("Content-Type") String valueType,
            @Body FollowParam item);

    /**
     * 推荐用户列表：item-center/my/material/recommend/user/list
     *
     * @return
     */
    @GET("item-center/my/material/recommend/user/list")
    ObservableCall<CommonListEntry<FollowUser>>
    getRecommendFollowList(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 我发布的文章：item-center/my/material/list
     *
     * @return
     */
    @GET("item-center/my/material/list")
    ObservableCall<CommonListEntry<MaterialItemModelNew>>
    getMyPosts(
            @Query("materialStatus") int materialStatus,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 编辑个人信息：usercenter/personal/edit
     *
     * @return
     */
    @POST("usercenter/personal/edit")
    ObservableCall<CommonEntry<Void>>
    personalEdit(@Body PersonalEditQuery query);

    /*=================================== 我的界面的相关接口 END ===================================*/

    /*=================================== 素材相关接口 BEGIN ===================================*/

    /**
     * 发布素材：/item-center/material/publishMaterial
     *
     * @return
     */
    @POST("item-center/material/publishMaterial")
    ObservableCall<BaseEntry>
    publishMaterial(
            @Header("Content-Type") String valueType,
            @Body MaterialItemModelNew item
    );

    /**
     * 删除素材：/item-center/material/del
     *
     * @return
     */
    @DELETE("item-center/material/del")
    ObservableCall<BaseEntry>
    deleteMaterial(@Query("materialId") int materialId);

    /**
     * 素材分享：/item-center/share/material/user
     *
     * @return
     */
    @GET("item-center/share/material/user")
    ObservableCall<CommonEntry<MaterialShareModel>>
    shareMaterialUser(@Query("id") int materialId);

    /*=================================== 素材相关接口 END ===================================*/

    /*=================================== 商品相关接口 BEGIN ===================================*/

    /**
     * 商品搜索：item-center/cpsItem/search/list
     *
     * @param platform  平台
     * @param searchKey 搜索内容
     * @return
     */
    @GET("item-center/cpsItem/search/list")
    ObservableCall<CommonListEntry<CommonCommodityModel>>
    getSearchGoodsList(
            @Query("platform") int platform,
            @Query("searchKey") String searchKey,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 商品推荐列表：/item-center/material/recommend/list
     *
     * @param platForm 平台
     * @return
     */
    @GET("item-center/material/recommend/list")
    ObservableCall<CommonListEntry<CommonCommodityModel>>
    getRecommendGoodsList(
            @Query("platform") int platForm,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /*=================================== 商品相关接口 END ===================================*/


    /**
     * 一键发圈:/robot/fd/material/clickcircle
     *
     * @return
     */
    @POST("robot/fd/material/clickcircle")
    ObservableCall<BaseEntry>
    oneClickPublishMoment(
            @Header("Content-Type") String valueType,
            @Body OneClickPublishParam item
    );

    /**
     * 判断是否在线：robot/login/checkOnline
     *
     * @return
     */
    @GET("robot/login/checkOnline")
    ObservableCall<CommonEntry<CheckOnline>>
    checkOnline();

    /**
     * 查看文章申诉类型
     * item-center/material/complaint/type/list
     */
    @GET("item-center/material/complaint/type/list")
    ObservableCall<CommonListEntry<ComplainType>>
    getComplainTypes();

    /**
     * 文章申述：/item-center/material/complaint
     *
     * @return
     */
    @POST("item-center/material/complaint")
    ObservableCall<BaseEntry>
    submitComplain(
            @Header("Content-Type") String valueType,
            @Body ComplainParam item
    );

    /**
     * 小程序码:/item-center/share/miniCode/get
     *
     * @return
     */
    @GET("item-center/share/miniCode/get")
    ObservableCall<CommonEntry<String>>
    getMiniCode(
            @Query("pathParam") String item
    );

    /**
     * 下载图片验证码：usercenter/imgcode/download
     *
     * @return
     */
    @GET("usercenter/imgcode/download")
    ObservableCall<CommonEntry<String>>
    downloadImageCode();


    /**
     * 获取验证码
     */
    @POST("usercenter/sms/smsCode/send")
    ObservableCall<CommonEntry<String>>
    getMobileCode(@Header("Content-Type") String valueType);

    /**
     * 查询淘宝授权信息  :/usercenter/tb/isauth
     *
     * @return
     */
    @GET("usercenter/tb/isauth")
    ObservableCall<CommonEntry<Boolean>> getTaoBaoAuth();

    /**
     * itemcenter/zmjx/item/category/appGetCategoryList
     * 大额券分类列表：查询需要的分类
     *
     * @return
     */
    @GET("itemcenter/zmjx/item/category/appGetCategoryList")
    ObservableCall<CommonListEntry<VIPGoodsCategory>>
    appGetCategoryList();

    /**
     * itemcenter/zmjx/item/appQueryItemPage
     * 大额券分类列表：查询一些商品
     *
     * @return
     */
    @GET("itemcenter/zmjx/item/appQueryItemPage")
    ObservableCall<CommonEntry<List<VipItemPage>>>
    appQueryItemPage(@Query("shopId") int shopId,
                     @Query("page") int page,
                     @Query("pageSize") int pageSize);

    /**
     * 智购课堂：/itemcenter/zmjx/course/queryAppCourseHome
     *
     * @return
     */
    @GET("itemcenter/zmjx/course/queryAppCourseHome")
    ObservableCall<CommonListEntry<NewCollegeModel>>
    queryAppCourseHome();

    /**
     * 智购课堂：/itemcenter/zmjx/course/appUnLockGroup
     *
     * @return
     */
    @GET("itemcenter/zmjx/course/appUnLockGroup")
    ObservableCall<CommonListEntry<NewCollegeLevelLock>>
    appUnLockGroup();

    /**
     * 获取待领取的新人补贴
     */
    @POST("usercenter/user/redpackets/getNewComerRedPackets")
    ObservableCall<CommonEntry<NewComerRedPackets>> getNewComerRedPackets();


    /**
     * 侧边栏内容：/marketing/redpacket/suspend
     *
     * @param freeType 免单类型
     * @return
     */
    @GET("marketing/redpacket/suspend")
    ObservableCall<CommonEntry<SlideBarEntry>>
    getSlideBarContent(@Query("freeType") int freeType);

    /**
     * 淘宝标签：itemcenter/items/jrbk/getTbLabel
     *
     * @return
     */
    @GET("itemcenter/items/jrbk/getTbLabel")
    ObservableCall<CommonListEntry<TbLabelModel>>
    getTbLabel();

    /**
     * 获取用户 relationId：usercenter/user/relationId/get
     *
     * @return
     */
    @GET("usercenter/user/relationId/get")
    ObservableCall<CommonEntry<String>>
    getRelationId();

    /**
     * 出单啦（十分钟）：/itemcenter/item/fastBuy/v2/list
     *
     * @return
     */
    @GET("itemcenter/item/fastBuy/v2/list")
    ObservableCall<CommonEntry<SpikeModel>>
    fastBuy();

    /**
     * 获取随机的免单商品 list
     *
     * @return
     */
    @GET("marketing/activityitem/randoms")
    ObservableCall<CommonListEntry<FreeChargeModel>>
    randomFreeCharge(@Query("size") int size);

    /**
     * 天气查询
     *
     * @param city 城市名
     * @return
     */

    @GET("itemcenter/weather/getWeather")
    ObservableCall<CommonEntry<WeatherInfo>>
    getWeather(@Query("city") String city);


    /********************************************************分享接口**************************************************************/

    /**
     * 获取图片文案：itemcenter/find/common/getShareComment
     *
     * @return
     */
    @POST("itemcenter/find/common/getShareComment")
    ObservableCall<CommonEntry<String>>
    getShareComment(@Body ShareCommentParam item);

    /**
     * 同意隐私协议：usercenter/agreeAgreement/agree
     *
     * @return
     */
    @POST("usercenter/agreeAgreement/agree")
    ObservableCall<CommonEntry<Void>>
    privacyAgree();

    /********************************************************tiktok新增*******************************************************/
    /**
     * 加入心愿单：item-center/wishList/save
     *
     * @return
     */
    @POST("item-center/wishList/save")
    ObservableCall<BaseEntry>
    addToWishList(
            @Header("Content-Type") String valueType,
            @Body WishListParam item
    );

    /**
     * 移除心愿单：item-center/wishList/cancle
     *
     * @return
     */
    @POST("item-center/wishList/cancle")
    ObservableCall<BaseEntry>
    removeFromWishList(
            @Header("Content-Type") String valueType,
            @Body WishListParam item
    );

    /**
     * 心愿单是否存在：item-center/wishList/collect
     *
     * @return
     */
    @GET("item-center/wishList/collect")
    ObservableCall<CommonEntry<Boolean>>
    queryCollect(
            @Query("itemId") String itemId,
            @Query("platform") int platform
    );

    /**
     * 视频列表:`/item-center/cps/douhuo/list`
     *
     * @return
     */
    @GET("item-center/cps/douhuo/list")
    ObservableCall<CommonListEntry<TiktokListItem>>
    getTiktokList2(
            @Query("pageSize") int pageSize
    );

    /**
     * 分类视频列表:`/item-center/cps/douhuo/list`
     *
     * @return
     */
    @GET("item-center/cps/douhuo/list")
    ObservableCall<CommonListEntry<TiktokListItem>>
    getTiktokList(
            @Query("catId") long categoryId,
            @Query("minId") Integer minId,
            @Query("pageSize") int pageSize);

    /**
     * tb链接变成淘口令`/item-center/tpwd/refresh`
     *
     * @return
     */
    @GET("item-center/tpwd/refresh")
    ObservableCall<CommonEntry<String>>
    refreshTaoToken(@Query("tpwd") String oldToken);

    /**
     * 第三方联盟链接转换
     * `item-center/cpsItem/union/link/convert`
     *
     * @return
     */
    @GET("item-center/cpsItem/union/link/convert")
    ObservableCall<CommonEntry<ThirdPartyConvertLink>>
    thirdPartyLinkConvert(
            @Query("platform") int platform);

    /**
     * 第三方链接转换
     *
     * @return
     */
    @POST("/item-center/cpsItem/text/convert")
    ObservableCall<CommonEntry<LinkConvertModel>>
    linkConvert(@Body LinkConvertQuery item);

    /**
     * 拼多多直播转链接口
     *
     * @return
     */
    @POST("item-center/cpsPddItem/url/convert")
    ObservableCall<CommonEntry<String>>
    liveLinkConvert(@Body LinkConvertQuery item);

    /*============================================WHALE============================================*/

    @POST("usercenter/vipcard/activation")
    ObservableCall<CommonEntry<String>>
    vipActivation(@Body WhaleVIPActiveParam item);

    @POST("usercenter/vip/upgradeVip")
    @Deprecated
    ObservableCall<CommonEntry<HashMap<String, String>>>
    upgradeWhaleVip();

    /**
     * POSTs to usercenter/vip/upgradeinfo with an empty body, while getUpgradeInfo reads
     * usercenter/vip/upgradeinfo/get with GET; the two differ by path, verb and model
     * (VipUpgradeInfo versus VipUpgradeInfoGet), so a change to one server response means updating
     * only its matching class.
     */
    @POST("usercenter/vip/upgradeinfo")
    ObservableCall<CommonEntry<VipUpgradeInfo>>
    upgrade();

    /**
     * Because the path has no leading slash, Retrofit resolves it relative to baseUrl, keeping any
     * path segment baseUrl carries, which is how most endpoints here are written, unlike taskInfo
     * and taskBriefly below.
     */
    @GET("usercenter/vip/upgradeinfo/get")
    ObservableCall<CommonEntry<VipUpgradeInfoGet>>
    getUpgradeInfo();

    /**
     * Uses the hyphenated user-center prefix rather than the usercenter prefix of most VIP calls
     * here; to Retrofit these are distinct paths, so each must be kept exactly as written. Like
     * upgradeWhaleVip it POSTs an empty body and yields a string-to-string map, but declared
     * through the Map interface rather than HashMap.
     */
    @POST("user-center/vip/exchangeVip")
    ObservableCall<CommonEntry<Map<String, String>>>
    exchangeVip();

    /**
     * Parameterless GET on the user-center prefix; the whole VIP state arrives as one WhaleVIPInfo
     * inside CommonEntry.
     */
    @GET("user-center/vip/getVipInfo")
    ObservableCall<CommonEntry<WhaleVIPInfo>>
    getVipInfo();

    /**
     * The InviterRequest body is serialized by the converter registered in RequestServer, and no
     * Content-Type header parameter is taken, unlike followOrCancel or publishMaterial. Only the
     * BaseEntry status comes back, so success or failure is all the caller learns from this call.
     */
    @POST("usercenter/vip/invitecode/upgrade")
    ObservableCall<BaseEntry>
    upgradeInvite(@Body InviterRequest request);

    /**
     * The list is wrapped as CommonEntry<List<VipUserTask>> rather than CommonListEntry, the same
     * shape appQueryItemPage uses, so the JSON is mapped through a different envelope than the
     * other list endpoints, and switching the return type would change how the response is parsed.
     */
    @GET("usercenter/task/jingbean/getUserTaskList")
    ObservableCall<CommonEntry<List<VipUserTask>>>
    getUserTaskList();

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in baseUrl. taskInfo and taskBriefly both parse into TaskBrieflyEntry but use
     * different prefixes, usercenter here and user-center below, so they reach separate server
     * paths.
     */
    @GET("/usercenter/community/taskInfo/get")
    ObservableCall<CommonEntry<TaskBrieflyEntry>> taskInfo();

    /**
     * Also rooted at the host by its leading slash; it shares TaskBrieflyEntry with taskInfo, so
     * any field added to that class affects the parsing of both responses.
     */
    @GET("/user-center/community/taskBriefly/get")
    ObservableCall<CommonEntry<TaskBrieflyEntry>> taskBriefly();

    /**
     * POSTs with an empty body like the other parameterless VIP actions and returns a typed
     * VipRenewInfo inside CommonEntry.
     */
    @POST("usercenter/vip/renewVip")
    ObservableCall<CommonEntry<VipRenewInfo>>
    renew();

    /**
     * 鲸鱼特权首页：item-center/app/privilege/info/home/list
     */
    @GET("item-center/app/privilege/info/home/list")
    ObservableCall<CommonListEntry<WhaleCategoryModel>>
    privilegeInfoList();

    /**
     * 鲸鱼特权详情：item-center/app/privilege/info/show
     */
    @GET("item-center/app/privilege/info/show")
    ObservableCall<CommonEntry<WhalePrivilegeInfo>>
    privilegeInfoShow(@Query("id") String id);

    /**
     * VIP中心：item-center/app/privilege/config/list
     */
    @GET("item-center/app/privilege/config/list")
    ObservableCall<CommonListEntry<WhaleVIPRightsModel>>
    privilegeList();

    //vip推荐
    @GET("/item-center/app/privilege/recommend/whales")
    ObservableCall<CommonListEntry<WhaleCategoryModel>>
    privilegeRecommendList(@Query("clientType") int clientType);

    /**
     * 鲸鱼邀约首页：item-center/app/super/category/list
     */
    @GET("item-center/app/super/category/list")
    ObservableCall<CommonListEntry<SuperRebateTabModel>>
    superRebateCategoryList();

    /**
     * item-center/app/super/item/list
     *
     * @return
     */
    @GET("item-center/app/super/item/list")
    ObservableCall<CommonListEntry<SuperRebateGoodsModel>>
    getSuperRebateList2(
            @Query("categoryId") int categoryId,
            @Query("field") String field,
            @Query("platform") int platform,
            @Query("sortType") String sortType,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("item-center/app/super/item/list")
    ObservableCall<CommonListEntry<SuperRebateGoodsModel>>
    getSuperRebateList3(
            @Query("keyword") String keyWord,
            @Query("platform") int platform,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 鲸品推荐：item-center/whaleVip
     */
    @LocalMock(path = "item-center/whaleVip")
    @GET("item-center/whaleVip")
    ObservableCall<CommonEntry<WhaleVipModel>>
    whaleVip();

    /**
     * 鲸享吧发起秒抢：marketing/seize/list
     */
    @GET("marketing/seize/list")
    ObservableCall<CommonListEntry<WhaleTTDBItem>>
    seizeList(@Query("pageNo") int pageNo,
              @Query("pageSize") int pageSize);

    /**
     * 直播分享信息： item-center/tbkLive/share
     */
    @GET("item-center/tbkLive/share")
    ObservableCall<CommonEntry<TBLiveInfo>>
    getTbLiveInfo(@Query("liveId") String id,
                  @Query("liveType") String type);

    /**
     * 热映电影：item-center/movie/getUserHotMovie
     */
    @GET("item-center/movie/getUserHotMovie")
    ObservableCall<CommonEntry<WhaleMovieModel>>
    getUserHotMovie(@Query("latitude") double latitude,
                    @Query("longitude") double longitude);

    /**
     * 鲸鱼省钱计算器：user-center/vip/saveMoneyCalculator
     */
    @GET("user-center/vip/saveMoneyCalculator")
    ObservableCall<CommonEntry<WhaleSavedModel>>
    saveMoneyCalculator();
}

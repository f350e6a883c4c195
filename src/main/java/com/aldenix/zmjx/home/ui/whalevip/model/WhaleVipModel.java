/*
 * Aggregates the section models into one object: card info, rights, lists of deal and free items,
 * a movie section, tabs, categories both as a list and as a string-keyed map, and purchase, gift
 * and banner models. There are only getters and no constructor, so fields can be filled only by
 * reflection, as deserialization does. Each field stays null when its data is absent.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.aldenix.zmjx.business.http.mock.annotation.MockList;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.model.FreeChargeModel;

import java.util.List;
import java.util.Map;

public class WhaleVipModel {

    private WhaleVIPInfo cardModel;

    @MockList(minSize = 16)
    private List<WhaleVIPRightsModel> rightsModel;
    private List<WhaleTTDBItem> ttdbModel;

    private List<FreeChargeModel> freeModel;
    private WhaleMovieModel movieModel;

    /**
     * tabModel holds plain strings, not a WhaleTabModel. The categoryModel map and the
     * categoryModels list are separate fields, and nothing keeps the map keys in step with the tab
     * names.
     */
    private List<String> tabModel;
    @MockList(minSize = 6)
    private List<WhaleCategoryModel> categoryModels;

    private Map<String, List<WhaleCategoryItem>> categoryModel;
    private WhalePurchaseModel purchaseModel;

    private WhaleGiftModel giftModel;
    private AdvertstModel bannerModel;

    public WhaleVIPInfo getCardModel() {
        return cardModel;
    }

    public List<WhaleVIPRightsModel> getRightsModel() {
        return rightsModel;
    }

    public List<WhaleTTDBItem> getTtdbModel() {
        return ttdbModel;
    }

    public WhaleMovieModel getMovieModel() {
        return movieModel;
    }

    public List<FreeChargeModel> getFreeModel() {
        return freeModel;
    }

    public Map<String, List<WhaleCategoryItem>> getCategoryModel() {
        return categoryModel;
    }

    public List<String> getTabModel() {
        return tabModel;
    }

    public List<WhaleCategoryModel> getCategoryModels() {
        return categoryModels;
    }

    public WhalePurchaseModel getPurchaseModel() {
        return purchaseModel;
    }

    public WhaleGiftModel getGiftModel() {
        return giftModel;
    }

    public AdvertstModel getBannerModel() {
        return bannerModel;
    }
}

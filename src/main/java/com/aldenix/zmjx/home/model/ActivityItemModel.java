/*
 * Data holder pairing activity-level fields for one product with the product's own display data in
 * the nested ItemModel, reached through itemVO. The activity-level fields are ids, the
 * participation int and its text, a corner image, recommendation text and a participation link.
 * Every member is a plain field with a getter and setter and no validation, so values are exactly
 * what was set.
 */
package com.aldenix.zmjx.home.model;

public class ActivityItemModel {
    /**
     * 已参加
     */
    private String participationStr;
    private String cornerImgUrl;
    private String recommended;
    /**
     * Note the widths: activityId and itemId are long, while activityItemId is int, with a maximum
     * of 2147483647.
     */
    private long activityId;
    private int activityItemId;
    private long itemId;
    /**
     * Kept as an int next to the separate participationStr text. The two are set independently,
     * and nothing here keeps them in agreement.
     */
    private int participation;
    /**
     * Nested product data. It is null until set, so callers must check it before reading its
     * fields.
     */
    private ItemModel itemVO;
    /**
     * A String like the other URLs here; it is stored as given, without parsing or checking.
     */
    private String participationUrl;

    public String getParticipationStr() {
        return participationStr;
    }

    public void setParticipationStr(String participationStr) {
        this.participationStr = participationStr;
    }

    public String getCornerImgUrl() {
        return cornerImgUrl;
    }

    public void setCornerImgUrl(String cornerImgUrl) {
        this.cornerImgUrl = cornerImgUrl;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getParticipation() {
        return participation;
    }

    public void setParticipation(int participation) {
        this.participation = participation;
    }

    public ItemModel getItemVO() {
        return itemVO;
    }

    public void setItemVO(ItemModel itemVO) {
        this.itemVO = itemVO;
    }

    public String getParticipationUrl() {
        return participationUrl;
    }

    public void setParticipationUrl(String participationUrl) {
        this.participationUrl = participationUrl;
    }

    public int getActivityItemId() {
        return activityItemId;
    }

    public void setActivityItemId(int activityItemId) {
        this.activityItemId = activityItemId;
    }

    /**
     * Static, so it can be created on its own without an enclosing ActivityItemModel. It holds the
     * product fields shown for an activity item.
     */
    public static class ItemModel {
        /**
         * Platform identifier as an int; this class does not interpret it.
         */
        private int platForm;
        private String mainImgUrl;
        /**
         * All the price and label fields below are Strings, so any arithmetic on them needs
         * parsing first. itemSale is the only numeric field after platForm.
         */
        private String itemTitle;
        /**
         * 短标题
         */
        private String itemShortTitle;
        /**
         * 价格
         */
        private String priceView;
        /**
         * 佣金标签
         */
        private String commissionView;
        /**
         * 券后价
         */
        private String couponPriceView;
        /**
         * 优惠标签
         */
        private String discountPriceView;
        /**
         * 券后价
         */
        private String itemEndPriceView;
        /**
         * 销量
         */
        private int itemSale;

        public int getPlatForm() {
            return platForm;
        }

        public void setPlatForm(int platForm) {
            this.platForm = platForm;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemShortTitle() {
            return itemShortTitle;
        }

        public void setItemShortTitle(String itemShortTitle) {
            this.itemShortTitle = itemShortTitle;
        }

        /**
         * Returns the text exactly as stored; no formatting or currency sign is added here.
         */
        public String getPriceView() {
            return priceView;
        }

        public void setPriceView(String priceView) {
            this.priceView = priceView;
        }

        public String getCommissionView() {
            return commissionView;
        }

        public void setCommissionView(String commissionView) {
            this.commissionView = commissionView;
        }

        public String getCouponPriceView() {
            return couponPriceView;
        }

        public void setCouponPriceView(String couponPriceView) {
            this.couponPriceView = couponPriceView;
        }

        public String getDiscountPriceView() {
            return discountPriceView;
        }

        public void setDiscountPriceView(String discountPriceView) {
            this.discountPriceView = discountPriceView;
        }

        public String getItemEndPriceView() {
            return itemEndPriceView;
        }

        public void setItemEndPriceView(String itemEndPriceView) {
            this.itemEndPriceView = itemEndPriceView;
        }

        /**
         * An int that reads 0 when never set, which is indistinguishable from a real zero.
         */
        public int getItemSale() {
            return itemSale;
        }

        public void setItemSale(int itemSale) {
            this.itemSale = itemSale;
        }
    }
}

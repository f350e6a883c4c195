/*
 * Binds a CommonCommodityModel to a commodity item view. Child views are looked up by fixed ids
 * and filled by their type: text for a TextView, an image load for an ImageView, the second text
 * for a TwoSizeTextView. After that bulk pass it hides a zero commission, sets the shop logo, the
 * DIN font on the price number and a strike-through on the original price. Finally it makes the
 * whole view open the productDetail page through NewPageUtil.pushRN.
 */
package com.aldenix.zmjx.utils;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;

public class CommodityViewUtil {
    public static void setupCommodityView(View commodityView, CommonCommodityModel model) {
        // Prefixes are concatenated with the raw value, so a null value shows as "null", for
        // example "返 ¥null"; ids absent from the layout are skipped silently.
        setupViewById(commodityView, R.id.commodity_commission, "返 ¥", model.getCommission());
        setupViewById(commodityView, R.id.commodity_title, "           ", model.getItemTitle());
        setupViewById(commodityView, R.id.commodity_coupon, "券 ¥", model.getCouponPrice());
        setupViewById(commodityView, R.id.commodity_end_price, model.getItemEndPrice());
        setupViewById(commodityView, R.id.commodity_id, model.getItemId());
        setupViewById(commodityView, R.id.commodity_sale2, model.getItemSale2());
        setupViewById(commodityView, R.id.commodity_short_title, model.getItemShortTitle());
        setupViewById(commodityView, R.id.commodity_main_image, model.getMainImgUrl());
        setupViewById(commodityView, R.id.commodity_platform, model.getPlatForm());
        // The original price is built as "¥" + price + " 原价", for example "¥59.9 原价".
        setupViewById(commodityView, R.id.commodity_price, "¥" + model.getPrice() + " 原价");
        setupViewById(commodityView, R.id.commodity_search_id, model.getSearchId());
        setupViewById(commodityView, R.id.commodity_shop_name, model.getShopName());
        // The sale count goes through number2W, so 12345 shows as "已售 1.23万".
        setupViewById(commodityView, R.id.commodity_today_sale, "已售 ", BusinessUtil.number2W(model.getTodaySale()));
        setupViewById(commodityView, R.id.commodity_video, model.getVideoUrl());

        // 设置佣金值，为空或0时不显示
        TextView commissionView = commodityView.findViewById(R.id.commodity_commission);
        // setupCommission runs after the text is set, so visibility follows the raw commission
        // value, not the prefixed text.
        if (commissionView != null) {
            BusinessUtil.setupCommission(commissionView, model.getCommission());
        }

        // 设置店铺类型图标
        ImageView shopTypeView = commodityView.findViewById(R.id.commodity_shop_type);
        setShopLogoByShopType(model.getShopType(), shopTypeView);

        // 设置现售价字体
        TwoSizeTextView endPriceTextView = commodityView.findViewById(R.id.commodity_end_price);
        // Unlike the other lookups this result is used without a null check, so the layout must
        // contain commodity_end_price as a TwoSizeTextView.
        TextView endPriceNumber = endPriceTextView.getSecondTextView();
        BusinessUtil.setupDingFont(endPriceNumber);

        // 设置原价中划线
        TextView priceTextView = commodityView.findViewById(R.id.commodity_price);
        if (priceTextView != null) {
            // OR-ing the flag keeps the paint's existing flags and adds the strike-through.
            priceTextView.getPaint().setFlags(priceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // 点击打开商品详情
        commodityView.setOnClickListener(v -> {
            // Each bind replaces the view's click listener, so a reused view opens the item it was
            // last bound to.
            pushCommodityDetail(v.getContext(), model.getPlatForm(), model.getItemId(), model.getCommission(), model.getItemType());
        });
    }

    /**
     * 根据店铺类型设置图标
     *
     * @param shopType          店铺类型
     * @param shopTypeImageView 要设置图标的视图
     */
    public static void setShopLogoByShopType(int shopType, ImageView shopTypeImageView) {
        if (shopTypeImageView != null) {
            // Shop types 1 to 5 each map to a logo. Any other value clears the view's image.
            if (1 == shopType) {
                shopTypeImageView.setImageResource(R.drawable.tm_logo);
            } else if (2 == shopType) {
                shopTypeImageView.setImageResource(R.drawable.tb_logo);
            } else if (3 == shopType) {
                shopTypeImageView.setImageResource(R.drawable.jd_logo);
            } else if (4 == shopType) {
                shopTypeImageView.setImageResource(R.drawable.pdd_logo);
            } else if (5 == shopType) {
                shopTypeImageView.setImageResource(R.drawable.suning_logo);
            } else {
                shopTypeImageView.setImageDrawable(null);
            }
        }
    }

    public static void pushCommodityDetail(Context context, int platForm, String itemId, String commission, int itemType) {
        Bundle params = new Bundle();
        params.putInt("platForm", platForm);
        params.putString("platItemId", itemId);
        params.putString("commission", commission);
        params.putInt("itemType", itemType);

        // Platform and item type go in as ints and item id and commission as strings, under fixed
        // keys, and the page is opened by name through NewPageUtil.pushRN.
        NewPageUtil.pushRN(context, "productDetail", params);
    }

    private static void setupViewById(View commoditView, int viewId, String text, Object value) {
        // Prefix and value are joined into one string before binding, so the three-argument form
        // is meant for text views.
        setupViewById(commoditView, viewId, text + value);
    }

    private static void setupViewById(View commoditView, int viewId, Object value) {
        View view = commoditView.findViewById(viewId);
        // The type checks run in order, so a view that matches TextView never reaches the later
        // branches; String.valueOf turns a null value into the text "null".
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(String.valueOf(value));
        } else if (view instanceof ImageView) {
            ImageLoader.displayImage((ImageView) view, String.valueOf(value));
        } else if (view instanceof TwoSizeTextView) {
            TwoSizeTextView sizeTextView = (TwoSizeTextView) view;
            sizeTextView.setSecondText(String.valueOf(value));
        }
    }
}

/*
 * Binds one product card per ItemInfoModel in a vlayout grid section. Each card shows an image
 * with two rounded corners, a platform logo picked by shop type, the title, the prices, the
 * commission, the coupon, the sales and the shop name. Tapping a card reads the item from mDatas
 * again by position and opens the productDetail page with its platform, item id and coupon URL.
 * Every card reports view type 15, apart from the title section's 14.
 */
package com.aldenix.zmjx.home.ui.recommand;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.SubSidyUtil;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class RecommandGridAdapter extends CommonAdapter<ItemInfoModel> {

    public RecommandGridAdapter(Context context, int layoutId, List<ItemInfoModel> allItems, LayoutHelper layoutHelper) {
        super(context, layoutId, allItems, layoutHelper);
    }

    @Override
    protected void convert(final ViewHolder holder, ItemInfoModel item, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.goods_img);
        TextView tv_title = (TextView) holder.getView(R.id.goods_title);
        ImageView platform_logo = (ImageView) holder.getView(R.id.platform_logo);
        TextView rate_tv = (TextView) holder.getView(R.id.rate_tv);
        TextView yong_tv = (TextView) holder.getView(R.id.yong_tv);
        TextView quan_txt = (TextView) holder.getView(R.id.quan_txt);
        TextView sale_tv = (TextView) holder.getView(R.id.sale_tv);
        TextView price = (TextView) holder.getView(R.id.price);
        TextView shop_name = (TextView) holder.getView(R.id.shop_name);
        SubSidyUtil.setupSubSidy(holder.itemView, item);
        // Sizes the image to the view's layout-param width and height, and rounds the first two
        // corner arguments by the qb_px_10 dimension while the last two stay zero.
        ImageLoader.with(mContext)
                .source(item.getMainImgUrl())
                .target(imageView)
                .resize(imageView.getLayoutParams().width, imageView.getLayoutParams().height)
                .setCorner(mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_10),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_10), 0, 0)
                .build().show();
        // Shop types 1 to 4 each pick a platform logo. Any other value clears the logo.
        if (1 == item.getShopType()) {
            platform_logo.setImageResource(R.drawable.tm_logo);
        } else if (2 == item.getShopType()) {
            platform_logo.setImageResource(R.drawable.tb_logo);
        } else if (3 == item.getShopType()) {
            platform_logo.setImageResource(R.drawable.jd_logo);
        } else if (4 == item.getShopType()) {
            platform_logo.setImageResource(R.drawable.pdd_logo);
        } else {
            platform_logo.setImageDrawable(null);
        }
        //商品名
        tv_title.setText("         " + item.getItemTitle());
        //券后价
        rate_tv.setText(item.getItemEndPrice());
        //设置返利金额
        BusinessUtil.setupCommission(yong_tv, item.getCommission());
        yong_tv.setText("返 ¥" +item.getCommission());
        quan_txt.setText("券 ¥" + item.getCouponPrice());
        //商品销量
        sale_tv.setText("已售 " + BusinessUtil.number2W(item.getTodaySale()));
        //店铺名称
        shop_name.setText(item.getShopName());
        //商品原价
        price.setText(ResourceUtils.getString(R.string.format_s_rmb, item.getPrice()) + " 原价");
        //设置券后价字体
        rate_tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/AGLettericaCondensed.Ttf"));
        // The listener keeps the bound position and reads mDatas at click time, so the list must
        // still hold the item at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", mDatas.get(position).getPlatForm());
                bundle.putLong("platItemId", mDatas.get(position).getItemId());
                bundle.putString("couponUrls", mDatas.get(position).getCouponUrl());
                NewPageUtil.pushRN(mContext, "productDetail", bundle);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Same type at every position, so all cards of this section share one view pool.
        return 15;
    }
}

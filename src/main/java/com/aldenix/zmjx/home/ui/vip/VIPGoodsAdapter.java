/*
 * Renders goods as a two-column grid section. Binding sets each item's image, title, price,
 * gift-bean label, sold-out mark and commission label, and a tap opens the item's detail page. The
 * adapter keeps its own reference to the item list, so appendDatas and clearData change the shown
 * items in place. It also reports its start position in the combined list, which the fragment uses
 * for scrolling.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class VIPGoodsAdapter extends CommonAdapter<VipItemPage> {
    private GridLayoutHelper layoutHelper;
    private List<VipItemPage> mData;
    private int vipLevel;

    public VIPGoodsAdapter(Context context, List<VipItemPage> datas, int level) {
        // The grid has 2 columns with equal vertical and horizontal gaps. Its item count is taken
        // from the initial list size, so datas must not be null.
        super(context, R.layout.vip_goods, datas,
                new GridLayoutHelper(2, datas.size(), ResourceUtils.getSize(R.dimen.qb_px_13),
                        ResourceUtils.getSize(R.dimen.qb_px_13)));
        layoutHelper = (GridLayoutHelper) getLayoutHelper();
        layoutHelper.setIgnoreExtra(true);
        // With auto-expand off, a last row holding a single item keeps the width of one column
        // instead of stretching.
        layoutHelper.setAutoExpand(false);
        // The list is kept here so appendDatas and clearData can change it directly.
        mData = datas;
        vipLevel = level;
    }

    @Override
    protected void convert(ViewHolder holder, VipItemPage item, int position) {
        TextView bean = holder.getView(R.id.vip_goods_bean);
        ImageView image = holder.getView(R.id.vip_goods_image);
        TextView title = holder.getView(R.id.vip_goods_title);
        TextView price = holder.getView(R.id.vip_goods_price);
        TextView award = holder.getView(R.id.vip_goods_awards);
        ImageView dingzhi = holder.getView(R.id.vip_goods_dingzhi);
        View sellOut = holder.getView(R.id.vip_goods_sell_out);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Even positions form the left column and get only an outer left margin, while odd
        // positions get only an outer right margin. For example, position 4 is in the left column
        // and position 5 in the right.
        if (position % 2 == 0) {
            layoutParams.leftMargin = ResourceUtils.getSize(R.dimen.qb_px_27);
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = ResourceUtils.getSize(R.dimen.qb_px_27);
        }
        // make the font number text follow font DIN display
        Typeface typeface =
                Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN.otf");
        price.setTypeface(typeface);
        if (item.getGiftWhaleBeansNum() > 0) {
            bean.setVisibility(View.VISIBLE);
            bean.setText("送" + item.getGiftWhaleBeansNum());

        } else {
            bean.setVisibility(View.GONE);
        }
        ImageLoader.displayImage(image, item.getMainImgUrl());
        // Type 1 items show an overlay icon, and the leading spaces push the title text past it.
        if (item.getItemType() == 1) {
            dingzhi.setVisibility(View.VISIBLE);
            title.setText("         " + item.getItemTitle());
        } else {
            dingzhi.setVisibility(View.GONE);
            title.setText(item.getItemTitle());
        }
        if (item.getStockNum() == 0) {
            sellOut.setVisibility(View.VISIBLE);
        } else {
            sellOut.setVisibility(View.GONE);
        }
        price.setText(String.valueOf(item.getMoney()));
        if (vipLevel == 4) {
            award.setVisibility(View.GONE);
        } else {
            award.setVisibility(View.VISIBLE);
        }
        // This check decides the final visibility: the label shows only for levels other than 4
        // with a positive commission. Level 4, or a commission of 0, hides it.
        if (vipLevel != 4 && item.getCommissionAmount() > 0) {
            award.setVisibility(View.VISIBLE);
            BusinessUtil.setupCommission(award, item.getCommissionAmount() + "");
            award.setText("返 ¥" + item.getCommissionAmount());
        } else {
            award.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(
                v -> NewPageUtil.pushPage(mContext, "zhimajx://ownCommodityDetails?itemId=%1$s",
                        item.getItemId()));
    }

    @Override
    public int getItemViewType(int position) {
        return VIPFragment.VIP_ITEM_TYPE_GOODS;
    }

    /**
     * A null or empty page changes nothing. Otherwise the items go to the end of the list and the
     * whole section is redrawn.
     */
    public void appendDatas(List<VipItemPage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mData == null) {
            mData = list;
        } else {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the lower bound of the range the layout helper covers, which is this section's first
     * position in the combined list that VIPFragment scrolls to.
     */
    public int getOffset() {
        return getLayoutHelper().getRange().getLower();
    }
}

/*
 * Displays cart items in a RecyclerView and always appends one footer row after them. getItemCount
 * reports one more than the data size, and getItemViewType gives the last position the footer
 * type, which is inflated from cart_footer and never bound. Every other row is filled in
 * convertHolder with image, platform logo, title, prices, commission and coupon. The row's coupon
 * button reports its position through ConvertListerner.
 */
package com.aldenix.zmjx.cart.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.BusinessUtil;

import java.util.List;

public class CartListAdapter extends CommonAdapter<ItemInfoModel> {

    /**
     * Footer and normal rows are told apart only by these two view-type values.
     */
    private static final int TYPE_FOOTER = 1;

    private static final int TYPE_NORMAL = 2;
    private ConvertListerner listerner;

    /**
     * CartListActivity implements this and converts the item at the reported position.
     */
    public interface ConvertListerner {
        void onSelected(int position);
    }

    public CartListAdapter(Context context, int layoutId, List<ItemInfoModel> datas, ConvertListerner listerner) {
        super(context, layoutId, datas);
        this.listerner = listerner;

    }

    @Override
    protected void convert(ViewHolder holder, ItemInfoModel itemInfoModel, final int position) {
        // Binding is done in convertHolder.
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1)
            return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return createFooter(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private ViewHolder createFooter(ViewGroup parent) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.cart_footer);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            convertHolder(holder,mDatas.get(position),position);
        }

    }

    /**
     * The position is captured when the row is bound and is what the coupon button later reports.
     */
    private void convertHolder(ViewHolder holder,ItemInfoModel model, final int position) {
        ImageView itemImg = holder.getView(R.id.item_img);
        TextView goodsTitle = holder.getView(R.id.goods_title);
        ImageView platformLogo = holder.getView(R.id.platform_logo);
        TextView priceTxt = holder.getView(R.id.price_txt);
        TextView originalPriceTxt = holder.getView(R.id.original_price_txt);
        TextView yongTv = holder.getView(R.id.yong_tv);
        TextView quanTxt = holder.getView(R.id.quan_txt);

        ImageLoader.with(mContext).source(model.getMainImgUrl()).target(itemImg).build().show();
        // Shop types 1 to 4 each select a platform logo; any other value clears it.
        if (1 == model.getShopType()) {
            platformLogo.setImageResource(R.drawable.tm_logo);
        } else if (2 == model.getShopType()) {
            platformLogo.setImageResource(R.drawable.tb_logo);
        } else if (3 == model.getShopType()) {
            platformLogo.setImageResource(R.drawable.jd_logo);
        } else if (4 == model.getShopType()) {
            platformLogo.setImageResource(R.drawable.pdd_logo);
        } else {
            platformLogo.setImageDrawable(null);
        }
        goodsTitle.setText("         "+model.getItemTitle());
        priceTxt.setText("¥" + model.getItemEndPrice());
        originalPriceTxt.setText("¥" + model.getPrice());
        BusinessUtil.setupCommission(yongTv, model.getCommission());
        yongTv.setText("返" + "¥" + model.getCommission());
        quanTxt.setText("券" + "¥" + model.getCouponPrice());

        // The listener is replaced on every bind, so a recycled row reports its newest position.
        holder.setOnClickListener(R.id.coupon_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listerner != null) {
                    listerner.onSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }
}

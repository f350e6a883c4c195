/*
 * Binds each TiktokListItem to a goods-list row. It loads the cover image with rounded corners and
 * shortens large like counts. It sets a shop-type icon, enlarges the price after the coupon, and
 * passes row clicks with their position to an optional listener.
 */
package com.aldenix.zmjx.home.ui.tiktok.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.aldenix.util.DensityUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.text.DecimalFormat;

/**
 * 商品列表的adapter
 */

public class TiktokGoodsAdapter extends CommonAdapter<TiktokListItem> {

    /**
     * Always keeps two decimals, used only for like counts above 10000.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public TiktokGoodsAdapter(Context context) {
        // Passes the row layout and a null initial data list to CommonAdapter.
        super(context, R.layout.tiktok_list_item,null);

    }


    @Override
    protected void convert(ViewHolder holder, TiktokListItem item , final int position) {
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_video_cover);
        Context context = imageView.getContext();
        ImageLoader.with(context)
                .source(item.getFirstFrame())
                .actualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .imageRadiusDp(DensityUtils.px2dip(context, context.getResources().getDimension(R.dimen.qb_px_12)))
                .target(imageView)
                .build()
                .show();
        // Counts above 10000 are shown in units of 10000 with a " w" suffix, so 12345 shows as
        // "1.23 w". Exactly 10000 stays "10000".
        holder.setText(R.id.tv_like_num, item.getLikeCount() > 10000 ? decimalFormat.format(item.getLikeCount()/10000.0f) + " w" :String.valueOf(item.getLikeCount()));
        holder.setText(R.id.tv_video_title, item.getItemShortTitle());
        TextView title = (TextView) holder.getView(R.id.tv_video_title);
        // Shop type 1 and 2 each get their own leading icon. Any other type clears it, so a
        // recycled row shows no stale icon.
        if (item.getShopType() == 1 ){
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tmall_round,0,0,0);
        }else if (item.getShopType() == 2){
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_taobao_round,0,0,0);
        }else{
            title.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        String price = "券后￥ " + item.getItemEndPrice();
        // The price is the tail of the string, so it is cut by its own length. For an end price
        // "19.9" the last four characters are scaled to 1.4x.
        holder.setText(R.id.tv_price_after_coupon, getDoubleSizedString(price, price.substring(price.length() - item.getItemEndPrice().length()), 1.4f));
        holder.setText(R.id.tv_coupon, "券 ￥" + item.getCouponPrice());
        // The listener is read at click time, so one set after binding still works. The position
        // is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null){
                clickListener.onClick(v, position);
            }
        });
    }

    /**
     * Scales the first occurrence of substring within str. If either one is empty, or substring is
     * not found, it returns unstyled text instead of setting a span.
     */
    public SpannableString getDoubleSizedString(String str,String substring, float scale) {
        SpannableString msp = new SpannableString(str);
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(substring)) {
            return msp;
        }
        int startIndex = msp.toString().indexOf(substring);
        if(startIndex == -1){
            return msp;
        }
        int endIndex = startIndex + substring.length() ;
        // Exclusive-exclusive means text typed at either edge of the span does not take on the
        // larger size.
        msp.setSpan(new RelativeSizeSpan(scale), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    private OnClickListener clickListener;

    public void setOnClickListener(OnClickListener listener){
        clickListener = listener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}

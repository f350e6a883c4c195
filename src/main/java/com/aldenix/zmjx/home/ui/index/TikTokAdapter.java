/*
 * Renders the home page's short-video goods section as one vlayout block holding a horizontal
 * list. convert installs a new item adapter on every bind, adds the spacing decoration only once,
 * and sends the "more" button to the "/app/tiktok" route. The inner adapter reads the enclosing
 * adapter's mData entries and shows like counts above 10000 in "w" units with two decimals.
 * Tapping a cell starts TiktokGoodsVideoActivity with the whole list and the tapped position.
 */
package com.aldenix.zmjx.home.ui.index;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * <p>
 * home首页的抖货
 */
public class TikTokAdapter extends SingleItemTypeAdapter<CommonListEntry<TiktokListItem>> {

    /**
     * The "0.00" pattern always prints two decimal places; one instance is reused by every bind.
     */
    private DecimalFormat decimalFormat;

    public TikTokAdapter(Context context) {
        super(context, R.layout.index_tiktok, null,new SingleLayoutHelper());
        decimalFormat = new DecimalFormat("0.00");
    }

    @Override
    protected void convert(ViewHolder holder, CommonListEntry<TiktokListItem> data) {

        RecyclerView rv = holder.getView(R.id.recycler_view);
        LinearLayoutManager ll = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        rv.setLayoutManager(ll);
        rv.setAdapter(new TikTokItemAdapter());
        // The same RecyclerView is bound again on later converts, so this check keeps decorations
        // from stacking; without it every bind would add another left gap.
        if (rv.getItemDecorationCount() == 0)
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // Layout position 0 gets no left offset, and every later cell gets qb_px_13 of
                // space before it.
                if(viewLayoutPosition != 0) {
                    // 第一个不设置
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_13);
                }
            }
        });
        holder.setOnClickListener(R.id.index_tiktok_title_more,v -> {

            RouterDefine.instance("/app/tiktok")
                    .newRouter()
                    .navigator();
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the constant 28, distinct from the 29 used by SuperRebateAdapter.
        return 28;
    }

    private class TikTokItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext,parent, R.layout.index_tiktok_item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            TextView title = holder.getView(R.id.index_tiktok_item_title);
            ImageView image = holder.getView(R.id.index_tiktok_item_image);
            TextView heart = holder.getView(R.id.index_tiktok_item_heart);
            TwoSizeTextView price = holder.getView(R.id.index_tiktok_item_price);
            TwoSizeTextView coupon = holder.getView(R.id.index_tiktok_item_coupon);

            // Only reached when getItemCount found mData and its entry list non-null.
            TiktokListItem item = mData.getEntry().get(position);
            title.setText(item.getItemShortTitle());
            ImageLoader.displayImage(image,item.getFirstFrame());

            int likeCount = item.getLikeCount();
            // Example: 123456 likes gives 12.3456, shown as "12.35 w". Exactly 10000 is not
            // greater than 10000, so it is shown as plain "10000".
            if(likeCount > 10000) {
                float aFloat = (float) likeCount / 10000;
                String format = decimalFormat.format(aFloat) + " w";
                heart.setText(format);
            }else {
                heart.setText(String.valueOf(likeCount));
            }
            price.setSecondText(item.getItemEndPrice());
            coupon.setSecondText(item.getCouponPrice());

            holder.itemView.setOnClickListener(v -> {
                // The entry list is cast to Serializable and passed with its size and the tapped
                // position, so the activity can open on the tapped video.
                TiktokGoodsVideoActivity.start(mContext,false,position,0L,(Serializable) mData.getEntry(),mData.getEntry().size());
            });
        }

        @Override
        public int getItemCount() {
            if(mData != null && mData.getEntry() != null) {
                return mData.getEntry().size();
            }
            return 0;
        }
    }
}

/*
 * Shows a horizontal strip of item cards inside a nested RecyclerView, with a "more" button in the
 * section header. onCreateViewHolder creates the inner TTDBAdapter, its layout manager and a
 * spacing decoration. convert only tells the inner adapter to refresh, because that adapter reads
 * the outer mData list itself. The header button and each card open the same page through
 * NewPageUtil.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleTTDBItem;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class WhaleVIPTTDBAdapter extends SingleItemTypeAdapter<List<WhaleTTDBItem>> {

    /**
     * Assigned in onCreateViewHolder. convert uses adapter, so it depends on the holder having
     * been created first.
     */
    private RecyclerView recyclerView;

    private TTDBAdapter adapter;

    public WhaleVIPTTDBAdapter(Context context) {
        super(context, R.layout.whale_vip_ttdb, null, new SingleLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        recyclerView = holder.getView(R.id.recycler_view);
        adapter = new TTDBAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                // The first card gets no left offset. Every later card is pushed right by
                // qb_px_10, which yields a gap between cards only.
                if (position == 0) return;
                outRect.left = ResourceUtils.getSize(R.dimen.qb_px_10);
            }
        });
        holder.setOnClickListener(R.id.whale_ttdb_more, v -> NewPageUtil.pushPage(mContext, "https://h5.shop.example/NASA/ttdb/index.html"));
        return holder;
    }

    @Override
    protected void convert(ViewHolder holder, List<WhaleTTDBItem> buble) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This section always reports view type 4.
        return 4;
    }

    /**
     * Inner (non-static) adapter that binds cards straight from the outer mData.
     */
    private class TTDBAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.whale_vip_ttdb_item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView imageView = holder.getView(R.id.whale_ttdb_item_image);
            TextView titleView = holder.getView(R.id.whale_ttdb_item_title);
            TextView descView = holder.getView(R.id.whale_ttdb_item_desc);
            TextView priceView = holder.getView(R.id.whale_ttdb_item_price);
            ProgressBar progressBar = holder.getView(R.id.whale_ttdb_item_progress);
            WhaleTTDBItem item = mData.get(position);
            ImageLoader.displayImage(imageView, item.getImageUrl());
            titleView.setText(item.getTitle());
            // item.getDesc() is substituted into the fixed text through %s.
            descView.setText(String.format("还差%s张夺宝券可开奖", item.getDesc()));
            priceView.setText(String.valueOf(item.getPrice()));
            // The DIN font is loaded from assets and applied to the price on each bind.
            priceView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN.otf"));
            // Progress is taken as a fraction, scaled by 100 and truncated. For example, 0.375
            // becomes 37.
            progressBar.setProgress((int) (item.getProgress() * 100F));
            holder.itemView.setOnClickListener(v -> NewPageUtil.pushPage(mContext, "https://h5.shop.example/NASA/ttdb/index.html"));
        }

        @Override
        public int getItemCount() {
            // The card count follows mData exactly, with no padding.
            return mData.size();
        }
    }
}

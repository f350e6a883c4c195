/*
 * Shows VIP rights as a horizontally scrolling grid inside a nested RecyclerView, with an
 * indicator below it. onCreateViewHolder wires the inner RecyclerView, RightsAdapter, a spacing
 * decoration and a scroll listener that forwards each dx to the indicator. convert picks the row
 * count, pads the cell count and builds a DefaultInstructed. The inner adapter, the decoration and
 * the click handler all rely on that object to map cell positions to data indices and to give cell
 * widths. convert must therefore run before the inner list lays out or binds.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.IBuble;
import com.aldenix.zmjx.home.ui.indicator.DefaultInstructed;
import com.aldenix.zmjx.home.ui.indicator.IndicatorView;
import com.aldenix.zmjx.home.ui.whalevip.WhaleRightsDialogFragment;
import com.aldenix.zmjx.home.ui.whalevip.WhaleVIPFragment;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPRightsModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class WhaleVIPRightsAdapater extends SingleItemTypeAdapter<List<WhaleVIPRightsModel>> {

    /**
     * Threshold for a single row: five items or fewer get spanCount 1. Also passed to
     * DefaultInstructed.
     */
    private static final int SHOW_COUNT = 5;

    /**
     * Row count of the horizontal grid. Recomputed on every convert.
     */
    private int spanCount = SPAN_COUNT;

    private static final int SPAN_COUNT = 2;

    private RecyclerView recyclerView;

    private IndicatorView indicatorView;

    private RightsAdapter rightsAdapter;

    private DefaultInstructed instructed;

    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Number of cells the inner adapter lays out. It can exceed the data size when convert pads it
     * up to 10.
     */
    private int itemCount;

    public WhaleVIPRightsAdapater(Context context) {
        super(context, R.layout.whale_vip_rights, null, new SingleLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        recyclerView = holder.itemView.findViewById(R.id.recycler_view);
        rightsAdapter = new RightsAdapter();
        recyclerView.setAdapter(rightsAdapter);
        recyclerView.addItemDecoration(createItemDecoration());
        indicatorView = holder.itemView.findViewById(R.id.indicator);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                indicatorView.instructedMoved(dx);
            }
        });
        return holder;
    }

    @Override
    protected void convert(ViewHolder holder, List<WhaleVIPRightsModel> rightsModels) {
        // Worked cases: 3 items give one row and 3 cells. 7 items give two rows and 10 cells, the
        // last three showing EmptyBuble. 12 items give two rows and 12 cells, and the indicator is
        // shown.
        itemCount = rightsModels.size();
        spanCount = SPAN_COUNT;
        if (itemCount <= SHOW_COUNT) {
            //一个
            spanCount = 1;
        } else if (itemCount <= 10) {
            //两个
            itemCount = 10;
        }
        // A new horizontal GridLayoutManager is set on each bind. With HORIZONTAL orientation,
        // spanCount is the number of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount, RecyclerView.HORIZONTAL, false));

        // Rebuilt with the current counts. getData, the click handler and the decoration all read
        // this instance.
        instructed = new DefaultInstructed(mContext, itemCount, spanCount, SHOW_COUNT);
        instructed.setViewWidth(ResourceUtils.getSize(R.dimen.qb_px_674));
        indicatorView.bindInstructed(instructed);
        // Clears the offset the indicator built up from earlier scroll events, so it starts fresh
        // for the new data.
        indicatorView.resetOffset();
        // itemCount exceeds 10 only when there are more than 10 real items. Otherwise it was left
        // at the real count or padded to exactly 10.
        if (itemCount > 10) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
        rightsAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the decoration once and returns the cached instance on later calls.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        if (itemDecoration != null) return itemDecoration;
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                // Free space between the slot width from instructed and the view's own width,
                // split evenly to centre the cell. Example: slot 200 and view 160 give 20 left and
                // 20 right. When the view is wider, no offsets are set, including the bottom gap.
                float spaceIm = (instructed.itemWidth() - layoutParams.width);
                if (spaceIm < 0) return;
                outRect.left = outRect.right = (int) (spaceIm / 2.0F);
                outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_33);
            }
        };
        return itemDecoration;
    }

    @Override
    public int getItemViewType(int position) {
        // This section always reports view type 2.
        return 2;
    }

    /**
     * Inner (non-static) adapter. It reads the outer mData, instructed and itemCount directly.
     */
    private class RightsAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.whale_vip_rights_item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView imageView = holder.getView(R.id.whale_rights_item_image);
            TextView titleView = holder.getView(R.id.whale_rights_item_title);
            TextView subtitleView = holder.getView(R.id.whale_rights_item_subtitle);
            // Padded cells get an EmptyBuble from getData, so binding never indexes past mData.
            IBuble buble = getData(position);
            ImageLoader.displayImage(imageView, buble.getMainImage());
            titleView.setText(buble.getName());
            subtitleView.setText(buble.getSubtitle());
            holder.itemView.setOnClickListener(v -> {
                // Position is read at click time rather than captured at bind, so it reflects any
                // shift since binding.
                int position1 = holder.getAdapterPosition();
                int targetPosition = instructed.fixedItemPosition(position1);
                // Padded cells beyond the real data have no image to show.
                if (targetPosition >= mData.size()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("position", targetPosition);
                ArrayList<String> urls = new ArrayList<>();
                // Collects every real item's image URL in data order. The "position" value indexes
                // into this list. The cast holds because mData holds WhaleVIPRightsModel entries.
                for (IBuble buble1 : mData) {
                    String url = ((WhaleVIPRightsModel) buble1).getImageUrl();
                    urls.add(url);
                }
                bundle.putStringArrayList("urls", urls);
                // The cast requires the adapter's context to be a FragmentActivity.
                WhaleVIPFragment.showWhaleDialogFragment((FragmentActivity) mContext, WhaleRightsDialogFragment.class, bundle);
            });
        }

        public IBuble getData(int position) {
            // Before any data is set, every cell binds an EmptyBuble.
            if (mData == null) return new IBuble.EmptyBuble();
            int targetPosition = instructed.fixedItemPosition(position);
            if (targetPosition >= mData.size()) return new IBuble.EmptyBuble();
            return mData.get(targetPosition);
        }

        @Override
        public int getItemCount() {
            // Returns the padded count rather than mData.size(). This is why getData must handle
            // indices beyond the data.
            return itemCount;
        }
    }
}

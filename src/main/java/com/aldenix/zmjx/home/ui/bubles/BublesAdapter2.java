/*
 * Renders a list of IBuble entries as a horizontally scrolling grid inside one vlayout section,
 * with an indicator that follows the scroll. convert picks one or two rows from the list size,
 * pads the item count to two full rows when needed, and rebuilds the layout manager and the
 * DefaultInstructed indicator model. The inner Adapter asks that model to map each grid position
 * to a data index, and binds an empty IBuble where the index falls past the list.
 * onCreateViewHolder adds a shared item decoration, which centres items within the indicator's
 * item width, and a scroll listener that feeds horizontal scroll distance to the indicator. Taps
 * are reported to the supplied listener with the position and entry.
 */
package com.aldenix.zmjx.home.ui.bubles;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class BublesAdapter2 extends SingleItemTypeAdapter<List<? extends IBuble>> {
    /**
     * Rows used once the list is longer than one visible row.
     */
    private static final int DEFAULT_SPAN_COUNT = 2;
    /**
     * Columns visible at once; also the row-length threshold for the span choice.
     */
    private static final int DEFAULT_SHOW_COUNT = 5;

    private int spanCount = DEFAULT_SPAN_COUNT;
    private int showCount = DEFAULT_SHOW_COUNT;
    private IndicatorView indicatorView;
    private DefaultInstructed instructed;
    private Context context;
    /**
     * Number of grid cells the inner Adapter reports. It can exceed the data size because of
     * padding, and the extra cells are bound to an empty IBuble.
     */
    private int itemCount;
    private GridLayoutManager layoutManager;
    /**
     * A single inner adapter reused across binds; its contents follow mData and itemCount.
     */
    private final Adapter adapter;
    private RecyclerView recyclerView;
    /**
     * Created lazily and then shared, so every RecyclerView gets the same decoration instance.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private OnBubleItemClickListener itemClickListener;

    public BublesAdapter2(Context context, int layoutId, List<? extends IBuble> dataList, OnBubleItemClickListener itemClickListener) {
        super(context, layoutId, dataList, new SingleLayoutHelper());
        this.context = context;
        adapter = new Adapter();
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setData(List<? extends IBuble> dataList) {
        // Replaces the list and triggers a rebind, which recomputes itemCount and the indicator in
        // convert.
        this.mData = dataList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, List<? extends IBuble> data) {
        recyclerView = holder.getView(R.id.recycler_view);
        if (recyclerView == null) {
            return;
        }

        itemCount = data.size();
        spanCount = DEFAULT_SPAN_COUNT;
        // Span choice: 4 items give one row of 4 cells, 7 items give two rows padded to 10 cells,
        // and 13 items keep two rows with 13 cells.
        if (itemCount <= showCount) {
            spanCount = 1;
        } else if (itemCount <= showCount * spanCount) {
            itemCount = showCount * spanCount;
        }

        // A new manager is created on each bind so that a changed span count takes effect.
        layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        indicatorView = holder.getView(R.id.indicator);
        instructed = new DefaultInstructed(context, itemCount, spanCount, showCount);
        indicatorView.bindInstructed(instructed);
        indicatorView.resetOffset();
        // Shows the indicator only above ten cells, which is when two rows of five cannot hold
        // every entry.
        if (itemCount > 10) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        recyclerView = holder.getView(R.id.recycler_view);

        // Added here rather than in convert, so each created RecyclerView gets one decoration and
        // one scroll listener however often it is rebound.
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the indicatorView field, so it moves the indicator bound most recently by
                // convert.
                indicatorView.instructedMoved(dx);
            }
        });
        return holder;
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        if (itemDecoration != null) {
            return itemDecoration;
        }

        return itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int itemPosition = layoutParams.getViewLayoutPosition();

                // The gap between the indicator's item width and the cell's declared width; a cell
                // wider than that item width gets no offsets.
                final float margin = instructed.itemWidth() - layoutParams.width;
                if (margin < 0) {
                    return;
                }

                // Splits the gap evenly; for example, an item width of 120 and a cell width of 100
                // give 10 pixels on each side.
                outRect.left = outRect.right = (int) (margin / 2);
                // For lists of at most ten entries, items the indicator model places in row 1 get
                // no bottom spacing; all other items get qb_px_25.
                if (mData != null && mData.size() <= 10 && instructed.getRowNumberByPosition(itemPosition) == 1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_25);
                }
            }
        };
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(context, LayoutInflater.from(context).inflate(R.layout.bubles_grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            ImageView itemImg = viewHolder.itemView.findViewById(R.id.item_img);
            TextView itemTxt = viewHolder.itemView.findViewById(R.id.item_txt);
            ImageView itemCorner = viewHolder.itemView.findViewById(R.id.item_corner);

            final IBuble buble = getData(position);
            if (buble == null) {
                return;
            }

            // The corner image is hidden when empty, so a recycled view does not keep a previous
            // entry's corner.
            if (!TextUtils.isEmpty(buble.getCornerImage())) {
                itemCorner.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(itemCorner, buble.getCornerImage());
            } else {
                itemCorner.setVisibility(View.GONE);
            }

            // Reads the layout position at click time, so the reported index follows the view's
            // current place rather than the bind-time position.
            viewHolder.itemView.setOnClickListener(v-> {
                if (itemClickListener != null) {
                    itemClickListener.onBubleClicked(viewHolder.getLayoutPosition(), buble);
                }
            });

            itemTxt.setText(buble.getName());
            final String mainImage = buble.getMainImage();
            // A "gif" suffix selects animated loading; a null or empty main image skips loading
            // entirely.
            if (mainImage != null && mainImage.endsWith("gif")) {
                ImageLoader.with(context).source(mainImage).asGif(true).target(itemImg).build().show();
            } else if (!TextUtils.isEmpty(mainImage)) {
                ImageLoader.with(context).source(mainImage).target(itemImg).build().show();
            }
        }

        public IBuble getData(int position) {
            if (mData == null) {
                return new IBuble.EmptyBuble();
            }

            // DefaultInstructed translates grid order into data order; positions that map past the
            // list, such as padding cells, get an empty entry.
            final int mapToPosition = instructed.fixedItemPosition(position);
            if (mapToPosition >= mData.size()) {
                return new IBuble.EmptyBuble();
            }

            return mData.get(mapToPosition);
        }

        @Override
        public int getItemCount() {
            // The padded count computed in convert, not mData.size().
            return itemCount;
        }
    }

    /**
     * Implemented by the host to react to a tapped entry.
     */
    public interface OnBubleItemClickListener {
        void onBubleClicked(int position, IBuble IBuble);
    }
}

/*
 * Renders one home-page row holding a horizontally scrolling strip of movie cards plus a "more"
 * entry. The outer row and the inner MovieAdapter share the outer adapter's mData model.
 * onCreateViewHolder builds the inner list, its spacing and the "more" click handlers once.
 * convert then only asks the inner adapter to re-read mData. Tapping a card or a "more" view opens
 * the URL carried by the model through NewPageUtil.
 */
package com.aldenix.zmjx.home.ui;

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
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleMovieItem;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleMovieModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

/**
 * Row that shows a horizontal movie strip. The inner list and the "more" clicks read mData
 * directly; convert only tells the inner list to reload it.
 */
public class IndexMovieAdapter extends SingleItemTypeAdapter<WhaleMovieModel> {
    /**
     * Holds the inner list from the most recently created row holder; convert looks the list up
     * from its own holder instead of using this field.
     */
    private RecyclerView recyclerView;

    public IndexMovieAdapter(Context context) {
        // Data starts as null, which the inner getItemCount turns into zero cards until a model is
        // set.
        super(context, R.layout.index_movie, null, new SingleLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        recyclerView = holder.getView(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        MovieAdapter adapter = new MovieAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = lp.getViewLayoutPosition();
                // Every card except the one at position 0 gets a left gap of qb_px_8, so spacing
                // appears only between cards; for example, three cards get two gaps.
                if (0 == position) {
                    return;
                }
                outRect.left = ResourceUtils.getSize(R.dimen.qb_px_8);
            }
        });
        ImageLoader.displayImage((ImageView) holder.getView(R.id.index_movie_more), "asset:///ic_superior_header.gif");
        // The image and the title open the same URL, and mData is read at click time, so the link
        // follows whatever model is current when tapped.
        holder.setOnClickListener(R.id.index_movie_more, v -> {
            NewPageUtil.pushPage(mContext, mData.getMoreUrl());
        });
        holder.setOnClickListener(R.id.index_movie_more_title,v -> {
            NewPageUtil.pushPage(mContext, mData.getMoreUrl());
        });
        return holder;
    }

    @Override
    protected void convert(ViewHolder holder, WhaleMovieModel entry) {
        RecyclerView strip = holder.getView(R.id.recycler_view);
        // The inner adapter was attached in onCreateViewHolder, so rebinding only needs a refresh;
        // entry goes unused because MovieAdapter reads mData itself.
        strip.getAdapter().notifyDataSetChanged();
    }

    private class MovieAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, R.layout.index_movie_item);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.whale_movie_item_image);
            TextView score = (TextView) holder.getView(R.id.whale_movie_item_score);
            TextView title = (TextView) holder.getView(R.id.whale_movie_item_title);
            // Position indexes straight into the model's item list, the same list getItemCount
            // sizes, so both read one source.
            WhaleMovieItem movieItem = mData.getItems().get(position);
            ImageLoader.displayImage(imageView, movieItem.getImageUrl());
            score.setText(movieItem.getScore());
            title.setText(movieItem.getTitle());
            // The listener captures movieItem, so a recycled holder gets a fresh listener on each
            // bind that points at its new item.
            holder.itemView.setOnClickListener(v -> NewPageUtil.pushPage(mContext, movieItem.getLinkUrl()));
        }

        @Override
        public int getItemCount() {
            // Returns zero when either the model or its item list is null, so onBindViewHolder is
            // never asked to index a missing list.
            return (null == mData || null == mData.getItems()) ? 0 : mData.getItems().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same fixed view type for every position, whatever its index.
        return 27;
    }
}

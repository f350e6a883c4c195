/*
 * Displays a movie model as one list section. An inner horizontal list shows one cell per item
 * with image, score and title; tapping a cell opens that item's link, and the header image and
 * header title both open the model's more URL. The cells and header handlers read mData when they
 * run instead of capturing a model, so they follow whatever model setData last stored.
 */
package com.aldenix.zmjx.home.ui.index;

import android.content.Context;
import android.graphics.Rect;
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
 * Horizontal movie strip. The inner list, spacing and header clicks are set up once per holder in
 * onCreateViewHolder; convert only tells the inner list to reload mData.
 */
public class IndexMovieAdapter extends SingleItemTypeAdapter<WhaleMovieModel> {

    /**
     * Points at the inner list of the most recently created holder. convert does not use it and
     * instead reads the list from the holder it is binding.
     */
    private RecyclerView recyclerView;

    public IndexMovieAdapter(Context context) {
        super(context, R.layout.index_movie, null, new SingleLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        recyclerView = viewHolder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new MovieAdapter());
        // Adding the decoration here rather than in convert gives each inner list exactly one
        // decoration. Items after the first get a left gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                if (position != 0) {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_8);
                }
            }
        });

        // The header image loads a bundled GIF asset, once per created holder.
        ImageLoader.displayImage((ImageView) viewHolder.getView(R.id.index_movie_more), "asset:///ic_superior_header.gif");
        viewHolder.setOnClickListener(R.id.index_movie_more, view -> NewPageUtil.pushPage(mContext, mData.getMoreUrl()));
        viewHolder.setOnClickListener(R.id.index_movie_more_title, view -> NewPageUtil.pushPage(mContext, mData.getMoreUrl()));
        return viewHolder;
    }

    @Override
    protected void convert(ViewHolder holder, WhaleMovieModel data) {
        RecyclerView strip = holder.getView(R.id.recycler_view);
        // Reloading the existing inner adapter rebuilds the cells from the current mData. With
        // null items it reports zero rows.
        strip.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 27;
    }

    private class MovieAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.index_movie_item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView imageView = holder.getView(R.id.whale_movie_item_image);
            TextView textScore = holder.getView(R.id.whale_movie_item_score);
            TextView textTitle = holder.getView(R.id.whale_movie_item_title);
            // The position stays in range because getItemCount reports items.size() for the same
            // mData.
            WhaleMovieItem movieItem = mData.getItems().get(position);

            ImageLoader.displayImage(imageView, movieItem.getImageUrl());
            textScore.setText(movieItem.getScore());
            textTitle.setText(movieItem.getTitle());

            // Captures this item's link at bind time, so a recycled cell opens the link of the
            // item it currently shows.
            holder.itemView.setOnClickListener(v -> {
                NewPageUtil.pushPage(mContext, movieItem.getLinkUrl());
            });
        }

        @Override
        public int getItemCount() {
            if (mData != null && mData.getItems() != null) {
                return mData.getItems().size();
            }
            return 0;
        }
    }
}

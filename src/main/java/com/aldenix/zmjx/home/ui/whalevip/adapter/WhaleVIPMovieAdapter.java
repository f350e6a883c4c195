/*
 * Shows a horizontal strip of movie entries, each with an image, a score and a title, under a more
 * button whose label and target come from WhaleMovieModel. The caller supplies the layout id, so
 * that layout must contain recycler_view and whale_movie_more. The whole section reports zero
 * items until the model has a non-empty item list, and one item after that. The inner MovieAdapter
 * keeps no list of its own and reads the outer mData on every bind and count.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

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

public class WhaleVIPMovieAdapter extends SingleItemTypeAdapter<WhaleMovieModel> {

    /**
     * List from the most recently created holder; convert reaches the list through the holder
     * instead.
     */
    private RecyclerView recyclerView;
    public WhaleVIPMovieAdapter(Context context, int layoutId) {
        super(context, layoutId, null, new SingleLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new MovieAdapter());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = lp.getViewLayoutPosition();
                // Every item except the first gets a left gap of qb_px_8. With four items, items 1
                // to 3 each get one.
                if (position != 0) {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_8);
                }
            }
        });
        holder.setOnClickListener(R.id.whale_movie_more, v -> {
            // mData is read at tap time, so the button follows whichever model is stored when it
            // is tapped.
            NewPageUtil.pushPage(mContext, mData.getMoreUrl());
        });
        return holder;
    }

    @Override
    protected void convert(ViewHolder holder, WhaleMovieModel mData) {
        TextView more = holder.getView(R.id.whale_movie_more);
        more.setText(mData.getMoreButtonName());
        RecyclerView list = holder.getView(R.id.recycler_view);
        // The inner adapter reads mData itself, so a redraw is all it needs to pick up the new
        // items.
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null model, null items and empty items all give 0, which removes the section. Any
        // non-empty list gives exactly 1.
        if (mData == null) {
            return 0;
        }

        if (mData.getItems() == null) {
            return 0;
        }

        if (mData.getItems().size() == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getItemViewType(int orientation) {
        return 7;
    }

    private class MovieAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.whale_vip_movie_item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView image = holder.getView(R.id.whale_movie_item_image);
            TextView score = holder.getView(R.id.whale_movie_item_score);
            TextView title = holder.getView(R.id.whale_movie_item_title);

            final WhaleMovieItem item = mData.getItems().get(position);

            ImageLoader.displayImage(image, item.getImageUrl());
            score.setText(item.getScore());
            title.setText(item.getTitle());
            holder.itemView.setOnClickListener(v -> {
                // Each entry opens its own link URL, taken from the item captured at bind time.
                NewPageUtil.pushPage(mContext, item.getLinkUrl());
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a missing model or item list, so the inner list stays empty instead of
            // reading through null.
            if (mData == null || mData.getItems() == null) {
                return 0;
            }
            return mData.getItems().size();
        }
    }
}

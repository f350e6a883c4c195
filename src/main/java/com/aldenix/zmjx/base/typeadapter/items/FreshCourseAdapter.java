/*
 * Renders the fresh-course section: a title and a "more" link above a horizontal strip of course
 * cards built from the model's course list. Unlike the level-aware sections, every click opens its
 * target directly: the "more" link goes to the info URL and each card goes to its details URL. The
 * inner adapter uses a fixed card layout and binds the cover, play marker, title and description
 * itself.
 */
package com.aldenix.zmjx.base.typeadapter.items;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.base.typeadapter.TypeItemAdapter;
import com.aldenix.zmjx.base.typeadapter.TypeViewHolder;
import com.aldenix.zmjx.find.model.NewCollegeItemModel;
import com.aldenix.zmjx.find.model.NewCollegeModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class FreshCourseAdapter extends TypeItemAdapter<NewCollegeModel> {

    @Override
    public TypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        TypeViewHolder viewHolder = TypeViewHolder.createViewHolder(parent, R.layout.college_fresh_course);
        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Same spacing as the other strips: only layout position 0 gets the left inset,
                // and every card gets the right inset.
                if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() == 0) {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_23);
                }
                outRect.right = ResourceUtils.getSize(R.dimen.qb_px_19);
            }
        });

        return viewHolder;
    }

    @Override
    public void bindViewHolder(TypeViewHolder holder, NewCollegeModel model, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // Set before the null check so the cards show even without header info.
        recyclerView.setAdapter(new Adapter(model.getZmjxCourseVoList()));

        TextView title = holder.getView(R.id.college_fresh_title);
        TextView more = holder.getView(R.id.college_fresh_more);

        // Without info, the title text, the "more" text and the "more" listener are not set.
        if (model.getInfoVo() == null) {
            return;
        }

        title.setText(model.getInfoVo().getTitle());
        more.setText(model.getInfoVo().getName());

        more.setOnClickListener(v -> NewPageUtil.pushPage(getContext(), model.getInfoVo().getUrl()));
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        private List<NewCollegeItemModel> list;

        public Adapter(List<NewCollegeItemModel> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Fixed layout that must hold the college_fresh_item views looked up when binding.
            return ViewHolder.createViewHolder(getContext(), parent, R.layout.college_fresh_course_item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView image = holder.getView(R.id.college_fresh_item_image);
            TextView title = holder.getView(R.id.college_fresh_item_title);
            TextView desc = holder.getView(R.id.college_fresh_item_desc);
            View play = holder.getView(R.id.college_fresh_item_play);

            NewCollegeItemModel item = list.get(position);
            ImageLoader.displayImage(image, item.getCoverImgUrl());
            // Content type 1 shows the play marker and any other value hides it. The explicit GONE
            // matters because a recycled holder can keep the previous card's visibility.
            if (item.getContentType() == 1) {
                play.setVisibility(View.VISIBLE);
            } else {
                play.setVisibility(View.GONE);
            }

            ImageLoader.with(image.getContext())
                    .source(item.getCoverImgUrl())
                    .placeHolderScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .actualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .target(image).build().show();
            title.setText(item.getContentTitle());
            desc.setText(item.getDesc());


            // The lambda captures this card's item, so the click opens the URL of the model bound
            // at this position.
            holder.itemView.setOnClickListener(v -> NewPageUtil.pushPage(getContext(), item.getDetailsURL()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

}

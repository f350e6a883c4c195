/*
 * Renders one college section: a header with a title, a "more" link and a subtitle, above a
 * horizontal strip of course cards built from the model's course list. This shared base fills the
 * strip through an inner adapter, and the subclass supplies the card layout through
 * getItemLayout(). hasUserLevelPop() decides whether clicks first compare the stored user level
 * with a course's lock level. When that check applies and the user level is greater, a LiveBus
 * event is published instead of opening the course or section page.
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
import com.aldenix.util.LiveBus;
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

public abstract class CollegeCommonAdapter extends TypeItemAdapter<NewCollegeModel> {

    /**
     * Written by every bindViewHolder call and read later by the click listeners, so a click
     * compares against the level of the model bound most recently to this adapter.
     */
    private int userLevel;

    @Override
    public TypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        TypeViewHolder viewHolder = TypeViewHolder.createViewHolder(parent, R.layout.college_common);
        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Only the card at layout position 0 gets the left inset of qb_px_23, and every card gets
        // a right inset of qb_px_19, so the strip starts indented and the cards are spaced evenly.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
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
        // The strip adapter is set before the null check, so the cards are still filled when the
        // section has no header info.
        recyclerView.setAdapter(new Adapter(model.getZmjxCourseVoList()));

        TextView title = holder.getView(R.id.college_common_title);
        TextView more = holder.getView(R.id.college_common_more);
        TextView subtitle = holder.getView(R.id.college_common_subtitle);

        userLevel = model.getUserLevel();

        if (model.getInfoVo() == null) {
            return;
        }

        if (model.getInfoVo() != null) {
            title.setText(model.getInfoVo().getTitle());
            more.setText(model.getInfoVo().getName());
            subtitle.setText(model.getInfoVo().getLockLevelName());
        }

        // The "more" check uses the first course's lock level. With an empty list it stays -1, so
        // any user level of 0 or more passes the comparison. For example, user level 3 against a
        // first lock level of 2 gives 3 > 2, and the event is published when the subclass enables
        // the check.
        more.setOnClickListener(v -> {
            // Level not reached: publish the level event instead of opening the page
            List<NewCollegeItemModel> list = model.getZmjxCourseVoList();
            int reachUserLevel = -1;
            if (list.size() > 0) {
                reachUserLevel = list.get(0).getLockUserLevel();
            }
            if (hasUserLevelPop() && userLevel > reachUserLevel) {
                onUserLevelUnreach();
            } else {
                NewPageUtil.pushPage(getContext(), model.getInfoVo().getUrl());
            }
        });

    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        private List<NewCollegeItemModel> list;

        public Adapter(List<NewCollegeItemModel> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout comes from the subclass and must contain the college_common_item views
            // that onBindItemViewHolder looks up.
            return ViewHolder.createViewHolder(getContext(), parent, getItemLayout());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindItemViewHolder(holder, list.get(position), position);

            // Each card repeats the check with its own lock level. For example, user level 1
            // against lock level 2 fails, so the card's details URL is opened.
            holder.itemView.setOnClickListener(v -> {
                // Level not reached: publish the level event instead of opening the page
                if (hasUserLevelPop() && userLevel > list.get(position).getLockUserLevel()) {
                    onUserLevelUnreach();
                } else {
                    NewPageUtil.pushPage(getContext(), list.get(position).getDetailsURL());
                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Overridable hook that binds a single card. Content type 1 shows the play marker and any
     * other value hides it, and the cover is center-cropped for both the placeholder and the final
     * image.
     */
    protected void onBindItemViewHolder(ViewHolder holder, NewCollegeItemModel item, int position) {
        ImageView image = holder.getView(R.id.college_common_item_image);
        TextView title = holder.getView(R.id.college_common_item_title);
        View play = holder.getView(R.id.college_common_item_play);
        TextView count = holder.getView(R.id.college_common_item_count);
        if (item.getContentType() == 1) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }

        count.setText(item.getDesc());
        ImageLoader.with(image.getContext())
                .source(item.getCoverImgUrl())
                .placeHolderScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .actualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .target(image).build().show();
        title.setText(item.getContentTitle());
    }

    /**
     * Event 36 carries no payload. Its subscriber reacts in place of the page being opened.
     */
    private void onUserLevelUnreach() {
        LiveBus.publish(36, null);
    }

    /**
     * Layout resource inflated for every card in the strip.
     */
    protected abstract int getItemLayout();

    /**
     * When false, both the "more" link and the cards open their pages without comparing levels.
     */
    protected abstract boolean hasUserLevelPop();

}

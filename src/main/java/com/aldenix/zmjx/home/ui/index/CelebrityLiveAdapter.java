/*
 * One list section holding a horizontal inner list, whose row count follows the entries of the
 * current mData. The constructor starts with no data and a single-item layout helper. convert sets
 * up the inner list and its spacing on each bind, and the inner rows inflate a fixed item layout
 * without binding item content.
 */
package com.aldenix.zmjx.home.ui.index;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.aldenix.zmjx.utils.ResourceUtils;

public class CelebrityLiveAdapter extends SingleItemTypeAdapter<CommonListEntry<TiktokListItem>> {

    public CelebrityLiveAdapter(Context context) {
        super(context, R.layout.index_celebrity_live, null, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, CommonListEntry<TiktokListItem> data) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are set on every bind, so the inner list always
        // counts its rows from the current mData.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new LiveItemAdapter());
        // The decoration is added only once per inner list. Without this check, each rebind would
        // stack another offset and the gaps would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int position = layoutParams.getViewLayoutPosition();
                    // Only items after the first get a left gap, so the row starts flush; for
                    // example, three items get two gaps.
                    if (position != 0) {
                        outRect.left = ResourceUtils.getSize(R.dimen.qb_px_15);
                    }
                }
            });
        }

        holder.setOnClickListener(R.id.index_live_title_more, v -> {

        });
    }

    @Override
    public int getItemViewType(int position) {
        return 30;
    }

    private class LiveItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.index_celebrity_live_item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.itemView.setOnClickListener(view -> {

            });
        }

        @Override
        public int getItemCount() {
            // Returns zero rows when data has not been set or has no entries, which covers the
            // null the constructor passes.
            if (mData != null && mData.getEntry() != null) {
                return mData.getEntry().size();
            }
            return 0;
        }
    }
}

/*
 * Shows a horizontal strip of free-charge items, each with an image, a title and a struck-through
 * cost price, plus a more button. The outer adapter builds the inner RecyclerView and its
 * FreeAdapter once per holder creation. setData stores the list, and convert only tells the inner
 * adapter to redraw, because FreeAdapter reads the outer mData directly at bind time instead of
 * keeping a copy. The more button and every item open the same fixed free-order page.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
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
import com.aldenix.zmjx.home.model.FreeChargeModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class WhaleVIPFreeAdapter extends SingleItemTypeAdapter<List<FreeChargeModel>> {

    /**
     * Inner adapter and list of the most recently created holder; convert notifies this adapter.
     */
    private FreeAdapter adapter;
    private RecyclerView recyclerView;

    public WhaleVIPFreeAdapter(Context context) {
        super(context, R.layout.whale_vip_free, null, new SingleLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        recyclerView = holder.getView(R.id.recycler_view);
        adapter = new FreeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Every item except the first gets a left gap of qb_px_10. With three items, the
                // gaps sit before items 1 and 2 only.
                if (lp.getViewLayoutPosition() != 0) {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_10);
                }
            }
        });

        holder.setOnClickListener(R.id.whale_free_more, v -> {
                    NewPageUtil.pushPage(mContext, "https://h5.company.example/NASA/free-order/index.html?needLogin=1");
                });
        return holder;
    }

    @Override
    public void setData(List<FreeChargeModel> list) {
        super.setData(list);
    }

    @Override
    protected void convert(ViewHolder holder, List<FreeChargeModel> mData) {
        // No data is passed to the inner adapter, because it reads mData on bind. A redraw is
        // enough to show the list stored by setData.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int orientation) {
        return 8;
    }

    private class FreeAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.whale_vip_free_item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final FreeChargeModel model = mData.get(position);
            ImageView banner = holder.getView(R.id.whale_free_item_image);
            TextView name = holder.getView(R.id.whale_free_item_title);
            TextView price = holder.getView(R.id.whale_free_item_price);

            ImageLoader.displayImage(banner, model.getItemImg());
            name.setText(model.getItemTitle());
            // setFlags replaces the paint's whole flag set with strike-through and anti-aliasing,
            // rather than adding to the existing flags.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            price.setText(ResourceUtils.getString(R.string.format_s_rmb, model.getCostPrice()));
            // The DIN typeface is loaded from assets again on every bind.
            price.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN.otf"));

            holder.itemView.setOnClickListener(v -> {
                NewPageUtil.pushPage(mContext, "https://h5.company.example/NASA/free-order/index.html?needLogin=1");
            });
        }

        @Override
        public int getItemCount() {
            // Counts the outer adapter's current list, so the count changes whenever setData
            // stores a new one.
            return mData.size();
        }
    }
}

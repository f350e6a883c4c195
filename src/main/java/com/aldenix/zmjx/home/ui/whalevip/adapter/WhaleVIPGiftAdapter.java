/*
 * Shows the member gift items in a horizontal strip with an action button. It also provides
 * GiftAdapter, a reusable item adapter that serves layouts with a checkable gift as well. The
 * outer adapter keeps two forms of the data: mData from the base class, handed to the inner
 * adapter, and a private ArrayList copy refreshed by setData and convert, which the share action
 * passes on. setWhaleStrategy must run before the first holder is created, because
 * onCreateViewHolder reads the strategy to choose the button's label and action.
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
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.home.ui.whalevip.WhaleCardStrategy;
import com.aldenix.zmjx.home.ui.whalevip.WhaleVIPFragment;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>鲸灵商品</p>
 */
public class WhaleVIPGiftAdapter extends SingleItemTypeAdapter<List<VipItemPage>> {

    private GiftAdapter giftAdapter;
    private WhaleCardStrategy strategy;
    /**
     * Copy of the latest list, passed to the poster when a permanent member taps share.
     */
    private ArrayList<VipItemPage> data;
    public WhaleVIPGiftAdapter(Context context) {
        super(context, R.layout.whale_vip_gift, null, new SingleLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The inner adapter starts with whatever mData holds at creation. convert later points it
        // at the current list through replaceData.
        giftAdapter = new GiftAdapter(mContext, R.layout.whale_vip_gift_item, mData);
        recyclerView.setAdapter(giftAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = lp.getViewLayoutPosition();
                // Position 0 gets a wide left gap of qb_px_38, the others qb_px_19, and the last
                // item also gets a qb_px_38 right gap. With three items that is 38 before item 0,
                // 19 before items 1 and 2, and 38 after item 2, while a single item gets 38 on
                // both sides.
                if (position == 0) {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_38);
                } else {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_19);
                }

                if (position == mData.size() - 1) {
                    outRect.right = ResourceUtils.getSize(R.dimen.qb_px_38);
                }

            }
        });
        TextView open = holder.getView(R.id.whale_gift_open);
        // Label and action are fixed when the holder is created, so a strategy set later does not
        // change an existing holder. Permanent members get the share label and the poster; others
        // get the open label and the purchase dialog starting at index 0.
        open.setText(strategy.isPermanentMember() ? "去分享" : "去开通");
        if (strategy.isPermanentMember()) {
            holder.setOnClickListener(R.id.whale_gift_open, v -> {
                AppRouter.showWhalePoster(mContext, data);
            });
        } else {
            holder.setOnClickListener(R.id.whale_gift_open, v -> {
                WhaleVIPFragment.showPurchaseDialog(mContext, (List<VipItemPage>) getData(), 0);
            });
        }

        return holder;
    }

    @Override
    public void setData(List<VipItemPage> list) {
        super.setData(list);
        this.data = new ArrayList<>(list);
    }

    @Override
    protected void convert(ViewHolder holder, List<VipItemPage> mData) {
       // Refreshing the copy here too keeps the share action in step with the list actually bound.
       this.data = new ArrayList<>(mData);
       giftAdapter.replaceData(mData);
    }


    public void setWhaleStrategy(WhaleCardStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public int getItemViewType(int position) {
        return 6;
    }

    public interface GiftItemClickListener {
        void onItemClicked(View view, VipItemPage pages, int index);
    }

    public static class GiftAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Position of the checked gift. It starts at 0, so the first item shows as checked until
         * another is picked.
         */
        private int checkIndex;
        private int giftLayout;
        private Context context;
        private List<VipItemPage> data;
        private GiftItemClickListener itemClickListener;
        public GiftAdapter(Context context, int layout, List<VipItemPage> data) {
            this.giftLayout = layout;
            this.context = context;
            this.data = data;
        }

        public GiftAdapter(Context context, int layout, List<VipItemPage> data, GiftItemClickListener listener) {
            this.giftLayout = layout;
            this.context = context;
            this.data = data;
            this.itemClickListener = listener;
        }

        public void setCheckIndex(int index) {
            this.checkIndex = index;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(context, parent, giftLayout);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView banner = holder.getView(R.id.whale_gift_image);
            TextView title = holder.getView(R.id.whale_gift_title);
            TextView originPrice = holder.getView(R.id.whale_gift_origin_price);
            TextView price = holder.getView(R.id.whale_gift_price);
            CheckedTextView giftCheck = holder.getView(R.id.whale_pay_gift_check);

            final VipItemPage itemPage = data.get(position);
            ImageLoader.displayImage(banner, itemPage.getMainImgUrl());
            title.setText(itemPage.getItemTitle());
            originPrice.setText(context.getString(R.string.format_f_rmb, itemPage.getRetailPrice()));
            originPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            price.setText(String.valueOf(itemPage.getMoney()));
            price.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN.otf"));

            // The check view is optional, and layouts without it show no selection state.
            if (giftCheck != null) {
                if (this.checkIndex == position) {
                    giftCheck.setChecked(true);
                } else {
                    giftCheck.setChecked(false);
                }
            }

            holder.itemView.setOnClickListener(v -> {
                CheckedTextView check = holder.getView(R.id.whale_pay_gift_check);
                // The position is read at tap time rather than captured at bind, so it reflects
                // the holder's current place in the adapter.
                int currentPosition = holder.getAdapterPosition();
                boolean isPay = check != null;
                // With a check view, a tap moves the selection and redraws every row so the old
                // one unchecks. Without it, the tap opens the item's detail page with its item id
                // filled into the route. The listener is told in both cases.
                if (isPay) {
                    this.checkIndex = currentPosition;
                    notifyDataSetChanged();
                } else {
                    NewPageUtil.pushPage(context, "zhimajx://ownCommodityDetails?itemId=%1$s", itemPage.getItemId());
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(holder.itemView, itemPage, currentPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void replaceData(List<VipItemPage> data) {
            // The list is stored by reference, so later changes to the caller's list show up on
            // the next redraw.
            this.data = data;
            notifyDataSetChanged();
        }
    }
}

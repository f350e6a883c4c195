/*
 * Shows a row of three BrandItem views and flips them to the next group of three entries every
 * 3000 ms. The Handler sends START_ANIMATOR back to this class. handleMessage advances index,
 * starts each item's animation with its new entry, and reposts itself. The cycle begins when a
 * view holder is created and runs until onDetachedFromRecyclerView cancels it. index and item1 to
 * item3 are shared by convert and handleMessage, and setData stores model for the handler to read.
 */
package com.aldenix.zmjx.home.ui.majorband;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.BrandItemModel;
import com.aldenix.zmjx.home.model.BrandModel;

import java.util.List;

public class BrandAdapter extends SingleItemTypeAdapter<BrandModel> implements Handler.Callback {
    private static final int START_ANIMATOR = 0;

    private BrandModel model;
    /**
     * index is the group number. Group g covers entries 3g, 3g+1 and 3g+2.
     */
    private int index = 0;
    /**
     * Built with this class as its callback. It runs on the looper of the thread that constructs
     * the adapter.
     */
    private Handler mHandler = new Handler(this);
    private BrandItem item1;
    private BrandItem item2;
    private BrandItem item3;

    /**
     * The adapter starts with no data, the index_brand layout and a LinearLayoutHelper.
     */
    public BrandAdapter(Context context) {
        super(context, R.layout.index_brand, null, new LinearLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // The tick loop is scheduled here. postAnimator cancels any pending tick first, so
        // creating more holders does not stack timers.
        postAnimator();
        return super.onCreateViewHolder(parent, itemType);
    }

    @Override
    protected void convert(ViewHolder holder, BrandModel brandModel) {
        // With fewer than three entries the row is hidden, and handleMessage keeps polling for data.
        if (brandModel == null || brandModel.getEntry() == null || brandModel.getEntry().size() < 3) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // The index is reset when the current group would run past the list. For example, index 2
        // with 7 entries gives 9 > 7, so index becomes 0.
        if ((index + 1) * 3 > brandModel.getEntry().size()) {
            index = 0;
        }
        item1 = holder.getView(R.id.index_brand_item_1);
        item2 = holder.getView(R.id.index_brand_item_2);
        item3 = holder.getView(R.id.index_brand_item_3);

        item1.bindData(brandModel.getEntry().get(index * 3));
        item2.bindData(brandModel.getEntry().get(index * 3 + 1));
        item3.bindData(brandModel.getEntry().get(index * 3 + 2));
    }

    private void postAnimator() {
        cancelAnimator();
        // At most one START_ANIMATOR is pending at a time, because earlier ones are removed first.
        mHandler.sendEmptyMessageDelayed(START_ANIMATOR, 3000);
    }

    private void cancelAnimator() {
        mHandler.removeMessages(START_ANIMATOR);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No data has arrived yet, so the loop keeps polling every 3000 ms.
        if (model == null) {
            postAnimator();
            return true;
        }
        // Too few entries, so poll again in 3000 ms until enough entries arrive.
        if (model.getEntry() == null || model.getEntry().size() < 3) {
            postAnimator();
            return true;
        }
        // Other message codes return false, which leaves them to the Handler's own handleMessage.
        if (msg.what != START_ANIMATOR) {
            return false;
        }
        List<BrandItemModel> list = model.getEntry();
        if (list.size() == 0) {
            return true;
        }
        // The index advances only if the next group fits completely, and wraps to 0 otherwise.
        // With 7 entries, index 0 becomes 1 (entries 3 to 5), and then 9 > 7 wraps it back to 0.
        // Trailing entries that do not fill a group are skipped.
        if ((index + 2) * 3 > list.size()) {
            index = 0;
        } else {
            index++;
        }
        item1.startAnimator(list.get(index * 3));
        item2.startAnimator(list.get(index * 3 + 1));
        item3.startAnimator(list.get(index * 3 + 2));
        // Reposting keeps the cycle running every 3000 ms.
        postAnimator();
        return true;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Pending ticks are dropped once the adapter leaves the RecyclerView, which stops the flip
        // cycle.
        cancelAnimator();
    }

    @Override
    public void setData(BrandModel brandModel) {
        super.setData(brandModel);
        // The reference is kept so that handleMessage can read the entries between binds.
        this.model = brandModel;
    }

    @Override
    public int getItemViewType(int position) {
        return 22;
    }
}

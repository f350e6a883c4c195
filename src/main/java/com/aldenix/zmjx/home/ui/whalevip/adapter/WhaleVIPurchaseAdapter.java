/*
 * Shows a purchase choice between two options, VIP and temporary, tracked in the select field.
 * Each bind resets the choice to VIP and wires the option views to swap selection markers and
 * backgrounds. It also wires the buy button, which opens one of two pay dialog fragments. Bean
 * counts come in through setters and are read only when the buy button is tapped.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.whalevip.WhaleTempPayFragment;
import com.aldenix.zmjx.home.ui.whalevip.WhaleVIPFragment;
import com.aldenix.zmjx.home.ui.whalevip.WhaleVIPPayFragment;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleGiftModel;

public class WhaleVIPurchaseAdapter extends SingleItemTypeAdapter<WhaleGiftModel> {

    private static final int SELECT_VIP = 1;
    private static final int SELECT_TEMP = 2;

    /**
     * Holds SELECT_VIP or SELECT_TEMP. It is written by convert and the option clicks and read by
     * the buy button.
     */
    private int select;

    /**
     * Read at click time, so a value set after binding still reaches the temporary-pay dialog.
     */
    private int beanCount;

    private int payBeanCount;

    public WhaleVIPurchaseAdapter(Context context) {
        super(context, R.layout.whale_vip_purchase, null, new SingleLayoutHelper());
    }

    public void setBeanCount(int beanCount) {
        this.beanCount = beanCount;
    }

    public void setPayBeanCount(int payBeanCount) {
        this.payBeanCount = payBeanCount;
    }

    @Override
    protected void convert(ViewHolder holder, WhaleGiftModel buble) {
        View vipView = holder.getView(R.id.whale_purchase_vip);
        View tempView = holder.getView(R.id.whale_purchase_vip_temp);
        View vipSelectedView = holder.getView(R.id.whale_purchase_vip_selected);
        View tempSelectedView = holder.getView(R.id.whale_purchase_temp_selected);

        // Every bind resets the choice to VIP, whatever was picked before.
        select = SELECT_VIP;
        vipSelectedView.setVisibility(View.VISIBLE);
        tempSelectedView.setVisibility(View.GONE);
        vipView.setOnClickListener(v -> {
            select = SELECT_VIP;
            vipSelectedView.setVisibility(View.VISIBLE);
            tempSelectedView.setVisibility(View.GONE);
            // The picked option gets the first drawable and the other option gets the second. Both
            // backgrounds are swapped on each tap.
            vipView.setBackground(mContext.getDrawable(R.drawable.bg_fff5e4_r12_b2_f0e5d3));
            tempView.setBackground(mContext.getDrawable(R.drawable.bg_f9f9f9_r12_b2_e7e7e7));
        });
        tempView.setOnClickListener(v -> {
            select = SELECT_TEMP;
            vipSelectedView.setVisibility(View.GONE);
            tempSelectedView.setVisibility(View.VISIBLE);
            tempView.setBackground(mContext.getDrawable(R.drawable.bg_fff5e4_r12_b2_f0e5d3));
            vipView.setBackground(mContext.getDrawable(R.drawable.bg_f9f9f9_r12_b2_e7e7e7));
        });
        holder.setOnClickListener(R.id.whale_purchase_vip_btn, v -> {
            // The cast requires the adapter's context to be a FragmentActivity.
            FragmentActivity activity = (FragmentActivity) mContext;
            Bundle bundle = null;
            Class cls = null;
            // VIP passes the gift model and position 0 to WhaleVIPPayFragment. The temporary
            // option passes the two bean counts to WhaleTempPayFragment. putSerializable compiles
            // only because WhaleGiftModel is Serializable.
            if (select == SELECT_VIP) {
                bundle = new Bundle();
                bundle.putSerializable("model", buble);
                bundle.putInt("position", 0);
                cls = WhaleVIPPayFragment.class;
            } else {
                cls = WhaleTempPayFragment.class;
                bundle = new Bundle();
                bundle.putInt("beanCount", beanCount);
                bundle.putInt("payBeanCount", payBeanCount);
            }
            WhaleVIPFragment.showWhaleDialogFragment(activity, cls, bundle);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // This section always reports view type 3.
        return 3;
    }
}

/*
 * Shows one fixed text item whose long press copies a contact email address to the clipboard, then
 * confirms with a toast and a light vibration.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.VibrateHelper;

public class WhaleVIPDescAdapter extends SingleItemTypeAdapter<Object> {

    public WhaleVIPDescAdapter(Context context) {
        super(context, R.layout.whale_vip_desc, new Object(), new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder,  Object mData) {
        // The item view itself is the TextView, and the bound data object is never read.
        TextView edmailView = (TextView) holder.itemView;
        edmailView.setOnLongClickListener(v -> {
            ClipUtil.clip(mContext, "contact@company.example");
            ToastUtil.show(mContext, "邮箱已复制");
            VibrateHelper.lightVibrate();
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        });
    }

    @Override
    public int getItemViewType(int orientation) {
        return 9;
    }
}

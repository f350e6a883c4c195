/*
 * Adapter for a single title row in a linear layout, whose "more" link can show custom text and
 * opens the model's jump URL when tapped.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.TitleModel;
import com.aldenix.zmjx.utils.NewPageUtil;

class TitleAdapter extends SingleItemTypeAdapter<TitleModel>{

    public TitleAdapter(Context context, TitleModel data) {
        super(context, R.layout.index_title, data, new LinearLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, TitleModel data) {
        TextView more = holder.getView(R.id.index_title_more);
        // Null or empty text leaves the text the layout already shows.
        if (!TextUtils.isEmpty(data.getMoreText())) {
            more.setText(data.getMoreText());
        }
        // The click handler captures the model passed to this convert call, so a tap opens that
        // model's URL.
        more.setOnClickListener(v -> NewPageUtil.pushPage(mContext, data.getJumpUrl()));
    }
}

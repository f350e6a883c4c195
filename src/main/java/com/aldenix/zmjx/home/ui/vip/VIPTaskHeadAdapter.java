/*
 * Shows the header above the VIP task list; its more button opens moreUrl through NewPageUtil.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.utils.NewPageUtil;

public class VIPTaskHeadAdapter extends SingleItemTypeAdapter<String> {

    private Context context;

    public VIPTaskHeadAdapter(Context context, String moreUrl) {
        super(context, R.layout.vip_bean_tasks_head, moreUrl, new LinearLayoutHelper());
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, String moreUrl) {
        holder.getView(R.id.task_more_btn).setOnClickListener(v -> {
            // An empty URL makes the button do nothing; the URL must be non-null, since isEmpty is
            // called on it directly.
            if (!moreUrl.isEmpty()) {
                NewPageUtil.pushPage(context, moreUrl);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 separates this header from the task rows, which use 3.
        return 2;
    }
}

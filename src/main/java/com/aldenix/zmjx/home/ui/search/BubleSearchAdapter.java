/*
 * A vlayout section with exactly one item, which inflates buble_search_view. Tapping its search_ll
 * area opens the searchUrl given to the constructor. That URL is fixed for the adapter's lifetime,
 * since no setter exists.
 */
package com.aldenix.zmjx.home.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.utils.NewPageUtil;

public class BubleSearchAdapter extends DelegateAdapter.Adapter<ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context      mContext;
    private String       searchUrl;

    public BubleSearchAdapter(Context context,String searchUrl, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.searchUrl = searchUrl;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.buble_search_view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.setOnClickListener(R.id.search_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty searchUrl makes the tap do nothing, so no page is pushed.
                if(!TextUtils.isEmpty(searchUrl)){
                    NewPageUtil.pushPage(mContext,searchUrl);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The section always holds a single search bar row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType.
        return 0;
    }
}

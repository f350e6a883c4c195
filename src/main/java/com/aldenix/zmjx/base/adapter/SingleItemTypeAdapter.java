/*
 * Shows a single data object as one item in a vlayout section: each bind inflates mLayoutId and
 * passes the object to the subclass's convert. The item count is 1 while data is set and 0 while
 * it is null. A section built with null data stays empty until setData receives a value.
 */
package com.aldenix.zmjx.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 单一数据Adapter
 *
 * @param <T> 数据类型
 */
public abstract class SingleItemTypeAdapter<T> extends DelegateAdapter.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected T mData;
    private LayoutHelper layoutHelper;

    public SingleItemTypeAdapter(Context context, int layoutId, T data, LayoutHelper helper) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
        layoutHelper = helper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mData);
    }

    protected abstract void convert(ViewHolder holder, final T t);

    @Override
    public int getItemCount() {
        return mData == null ? 0 : 1;
    }

    public T getData() {
        return mData;
    }

    /**
     * Null is ignored, so this method cannot empty a filled section; each accepted value refreshes
     * the whole item.
     */
    public void setData(final T t) {
        if (t == null) {
            return;
        }
        mData = t;
        dataChanged();
    }

    private void dataChanged() {
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
}

/*
 * Shows a fixed number of items, all with one layout, in a vlayout section and leaves each
 * position's binding to the subclass's convert. The list is kept by reference, not copied.
 */
package com.aldenix.zmjx.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * Description：vlayoutAdapter基类
 */

public abstract class SubAdapter<T> extends DelegateAdapter.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    private LayoutHelper layoutHelper;

    /**
     * getItemCount returns only this value. setList does not change it, so after a list of another
     * size the item count is still the constructed one.
     */
    private int mCount = 0;
 //数据
    protected List<T> mDatas;

    public SubAdapter(Context context, int layoutId, int count, LayoutHelper helper, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mCount = count;
        layoutHelper = helper;
        this.mDatas = datas;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder,position);
    }


    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * The reference is replaced, null included, and every item is refreshed.
     */
    public void setList(List<T> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * 抽象方法，供子类实现数据绑定
     *
     * @param holder   holder
     * @param position position
     */
    protected abstract void convert(ViewHolder holder, final int position);
}

package com.aldenix.zmjx.base.adapter;

import android.content.Context;

/**
 * 不同Item代理类
 *
 * @param <T> Item数据类型
 */
public interface ItemViewDelegate<T> {

    /**
     * @return Layout布局
     */
    int getItemViewLayoutId();

    /**
     * 判断通过的数据是否时本Item类型的数据位置
     *
     * @param item     item数据
     * @param position ItemPosition（并非绝对位置，时对比其他Item类型的位置）
     * @return 是否是本Item
     */
    boolean isForViewType(T item, int position);

    /**
     * convert用于处理赋值
     *
     * @param holder   holder
     * @param t        数据对象
     * @param position 对比其他Item类型的ItemPosition位置（非绝对位置）
     * @param context 上下文
     */
    void convert(ViewHolder holder, T t, int position, Context context);
}

/*
 * Shows a list of items, all with one row layout, as a section of a vlayout DelegateAdapter, and
 * leaves each row's binding to the subclass through convert. The constructors and setDataList copy
 * the given items into the adapter's own ArrayList, so later edits to the caller's list only
 * appear after it is passed in again. appendList and clearData change that copy and send the
 * matching RecyclerView notifications. Clicks and long-clicks on each row's root view go to the
 * single OnItemClickListener, together with the holder's current adapter position.
 */
package com.aldenix.zmjx.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一类型Item布局，适用于一行一个布局或一行多个布局
 * <p>
 * 由于VLayout没有Item监听所以我们在服待中实现View的监听即可
 *
 * @param <T> 数据实体
 */
public abstract class CommonAdapter<T> extends DelegateAdapter.Adapter<ViewHolder> {
    /**
     * Stays null when the three-argument constructor is used, and is handed back unchanged by
     * onCreateLayoutHelper and getLayoutHelper.
     */
    private LayoutHelper mLayoutHelper = null;
    protected Context mContext;
    protected int mLayoutId;
    /**
     * getData returns this same instance, so changes made through it reach the rows only after a
     * notify call.
     */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected CommonAdapter.OnItemClickListener mOnItemClickListener;
    private List<T> mOldData;

    /**
     * A null datas gives an empty adapter instead of an error, and no LayoutHelper is set.
     */
    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = new ArrayList<T>();
        if (null != datas) {
            mDatas.addAll(datas);
        }
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param layoutId     Item Layout ID
     * @param datas        数据
     * @param layoutHelper LayoutHelper
     */
    public CommonAdapter(final Context context, final int layoutId, List<T> datas, LayoutHelper layoutHelper) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = new ArrayList<T>();
        if (null != datas) {
            mDatas.addAll(datas);
        }
        mLayoutHelper = layoutHelper;
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Null input is ignored and the current rows stay as they are. When the list from getData is
     * passed back, the clear-and-copy is skipped, because clearing would also empty the source; a
     * full refresh still runs.
     */
    public void setDataList(final List<T> list) {
        if (list == null) {
            return;
        }
        if (null == mDatas) {
            mDatas = new ArrayList<T>();
        }
        if (list != mDatas) {
            mDatas.clear();
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 已弃用，等同于setDataList
     *
     * @param list
     */
    @Deprecated
    public void setList(final List<T> list) {
        setDataList(list);
    }

    /**
     * 添加条数据
     *
     * @param list
     */
    public void appendList(List<T> list) {
        // Null or empty batches return early, so no zero-length insert is reported.
        if (list == null || list.size() == 0) {
            return;
        }
        // The old size is the first new index: with 10 items and 3 appended, positions 10 to 12
        // are reported as inserted, so only those rows are added.
        int pos = mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    /**
     * A size change needs a full refresh, because a range change cannot stand for inserted or
     * removed rows. With a LayoutHelper and the same size, positions 0 to size-1 are marked
     * changed instead.
     */
    private void dataChanged() {
        //优化数据刷新
        if (null != mOldData && mOldData.size() != mDatas.size()) {
            notifyDataSetChanged();
        } else if (null != mLayoutHelper && null != mDatas) {
            notifyItemRangeChanged(0, mDatas.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 每次填充Layout前调用onCreateViewHolder
     *
     * @param parent  parent
     * @param viewTye viewTye
     * @return ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewTye) {
        // Every view type inflates the same mLayoutId, so the viewType is only passed on to
        // setListener.
        final ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);

        // Listeners are attached once per created holder, not on every bind, and recycled holders
        // keep them.
        setListener(parent, viewHolder, viewTye);

        return viewHolder;
    }

    /**
     * 设置监听
     *
     * @param parent      parent
     * @param viewHolder  viewHolder
     * @param viewType    viewType
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        // Subclasses may override this method; an override that does not call super stops rows
        // from reporting clicks to mOnItemClickListener.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it takes account of inserts and
                // removals since the bind. It can be RecyclerView.NO_POSITION (-1) while an update
                // is pending, and it is passed on as is.
                int position = viewHolder.getAdapterPosition();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the method returns false, so the long press is left for other
                // handlers.
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                return false;
            }
        });
    }

    /**
     * 接口绑定数据的调用方法
     *
     * @param holder   holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position must be below getItemCount; any other index makes get throw
        // IndexOutOfBoundsException.
        T t = mDatas.get(position);
        convert(holder, t, position);
    }

    /**
     * 数据条数
     *
     * @return 数据条数
     */
    @Override
    public int getItemCount() {
        // mDatas can only be null here if a subclass assigns null to the protected field, because
        // every constructor creates a list.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // A full refresh is used because every row is removed at once.
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置Item点击事件
     *
     * @param itemClickListener itemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * onCreateLayoutHelper 创建LayoutHelper
     *
     * @return LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * One listener handles both kinds of press; the value returned by onItemLongClick becomes the
     * result of the view's long-click.
     */
    public interface OnItemClickListener {
        /**
         * 指定项单击时回调
         *
         * @param view  被点击试图
         * @param holder  ViewHolder
         * @param position position
         */
        void onItemClick(View view, ViewHolder holder, int position);

        /**
         * 指定项长按时回调
         *  @param view  被长按试图
         * @param holder  ViewHolder
         * @param position position
         * @return 是否消费事件，true：消耗，false：不消耗
         */
        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    public LayoutHelper getLayoutHelper() {
        return mLayoutHelper;
    }


    /**
     * 供子类重写，绑定数据
     *
     * @param holder   holder
     * @param t        数据对象
     * @param position position
     */
    @Deprecated
    protected void convert(ViewHolder holder, T t, int position) {

    }
}

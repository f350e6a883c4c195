/*
 * Draws the single sort bar above the product list and turns taps into sort and layout choices.
 * The four sort buttons call setSortBy and the layout button calls setLayoutType. Each setter
 * stores the new state, asks for a redraw and reports the choice to the listener given at
 * construction. onBindViewHolder then reads sortBy, sortType and layoutType to color the selected
 * button, pick the price arrow and pick the list or grid icon.
 */
package com.aldenix.zmjx.home.ui.sort;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.CategoryFragment;

import java.util.Objects;

public class SortMenuAdapter extends  DelegateAdapter.Adapter<ViewHolder>{
    private Context mContext;

    private LayoutHelper layoutHelper;

    /**
     * This is null until the first tap. It is compared with the CategoryFragment SORT constants
     * through Objects.equals, which compares Integer values rather than references and accepts
     * null.
     */
    private Integer sortBy;//sort类别：综合、佣金、销量、价格

    /**
     * It starts at 0, and setSortBy only ever stores -1 or -2.
     */
    private int sortType;//价格排序方向，-1 升序，-2 降序

    private SelectedSortListener sortListener;

    public interface SelectedSortListener {

        void onSelected(Integer sortBy, int sortType);

    }

    /**
     * Any value other than 0 is drawn with the grid icon and toggles back to 0 on the next tap.
     */
    private int layoutType = 0;// 0:list,1:grid

    public interface SelectedLayoutListener {

        void onSelectedLayout(int type);

    }

    private SelectedLayoutListener layoutListener;

    public SortMenuAdapter(Context mContext, LayoutHelper layoutHelper, SelectedSortListener sortListener, SelectedLayoutListener layoutListener) {
        this.mContext = mContext;
        this.layoutHelper = layoutHelper;
        this.sortListener = sortListener;
        this.layoutListener = layoutListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The whole bar is a single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 11;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewholder = ViewHolder.createViewHolder(mContext, parent, R.layout.category_sort_menu);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView zhBtn = holder.getView(R.id.zh_btn);
        TextView yongBtn = holder.getView(R.id.yong_btn);
        TextView saleBtn = holder.getView(R.id.sale_btn);
        ImageView priceImage = holder.getView(R.id.price_arrow);
        ImageView listImage = holder.getView(R.id.layout_btn);
        // The arrow is reset to price_none on every bind, so it changes only when the price
        // branches below set price_up or price_down.
        priceImage.setImageResource(R.drawable.price_none);
        TextView priceTxt = holder.getView(R.id.price_txt);
        // The selected button gets #FF6116 and the others get #656565. If sortBy is null, no
        // branch runs and the texts keep their current colors.
        if (Objects.equals(CategoryFragment.SORT_ZH, sortBy)) {
            zhBtn.setTextColor(Color.parseColor("#FF6116"));
            yongBtn.setTextColor(Color.parseColor("#656565"));
            saleBtn.setTextColor(Color.parseColor("#656565"));
            priceTxt.setTextColor(Color.parseColor("#656565"));
        } else if (Objects.equals(CategoryFragment.SORT_RATE, sortBy)) {
            zhBtn.setTextColor(Color.parseColor("#656565"));
            yongBtn.setTextColor(Color.parseColor("#FF6116"));
            saleBtn.setTextColor(Color.parseColor("#656565"));
            priceTxt.setTextColor(Color.parseColor("#656565"));
        } else if (Objects.equals(CategoryFragment.SORT_SALE, sortBy)) {
            zhBtn.setTextColor(Color.parseColor("#656565"));
            yongBtn.setTextColor(Color.parseColor("#656565"));
            saleBtn.setTextColor(Color.parseColor("#FF6116"));
            priceTxt.setTextColor(Color.parseColor("#656565"));
        } else if (Objects.equals(CategoryFragment.SORT_PRICE, sortBy) && sortType == -1) {
            zhBtn.setTextColor(Color.parseColor("#656565"));
            yongBtn.setTextColor(Color.parseColor("#656565"));
            saleBtn.setTextColor(Color.parseColor("#656565"));
            priceTxt.setTextColor(Color.parseColor("#FF6116"));
            priceImage.setImageResource(R.drawable.price_up);
        } else if (Objects.equals(CategoryFragment.SORT_PRICE, sortBy) && sortType == -2) {
            zhBtn.setTextColor(Color.parseColor("#656565"));
            yongBtn.setTextColor(Color.parseColor("#656565"));
            saleBtn.setTextColor(Color.parseColor("#656565"));
            priceTxt.setTextColor(Color.parseColor("#FF6116"));
            priceImage.setImageResource(R.drawable.price_down);
        }
        if (layoutType == 0) {
            listImage.setImageResource(R.drawable.list_array);
        } else {
            listImage.setImageResource(R.drawable.grid_array);
        }
        // The listeners are set again on every bind. They only call this adapter's setters, so all
        // state stays in this adapter.
        holder.setOnClickListener(R.id.zh_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortBy(CategoryFragment.SORT_ZH);
            }
        });

        holder.setOnClickListener(R.id.yong_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortBy(CategoryFragment.SORT_RATE);
            }
        });
        holder.setOnClickListener(R.id.sale_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortBy(CategoryFragment.SORT_SALE);
            }
        });
        holder.setOnClickListener(R.id.layout_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the layout: 0 becomes 1, and 1 or any other value becomes 0.
                if (layoutType == 0) {
                    setLayoutType(1);
                } else {
                    setLayoutType(0);
                }
            }
        });
        holder.setOnClickListener(R.id.price_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortBy(CategoryFragment.SORT_PRICE);
            }
        });
    }

    /**
     * Stores the sort, works out the direction, then reports both values. Price toggles: after
     * another sort, sortType is -2, so the first price tap gives -1 and the next gives -2.
     * Starting from 0, the first price tap also gives -1. Every other sort resets sortType to -2.
     * Tapping the same button again calls the listener again with the same values.
     */
    public void setSortBy(Integer sortBy) {
        this.sortBy = sortBy;
        // This only requests a redraw. Binding runs in a later layout pass, so it reads the
        // sortType that is set below.
        this.notifyDataSetChanged();
        if (Objects.equals(this.sortBy, CategoryFragment.SORT_PRICE)) {
            if (sortType == -1) {
                sortType = -2;
            } else {
                sortType = -1;
            }
        } else {
            sortType = -2;
        }
        // With a null listener the state still changes and the bar redraws, but no one is told of
        // the choice.
        if (this.sortListener != null) {
            this.sortListener.onSelected(this.sortBy, this.sortType);
        }
    }

    /**
     * Reports the new type to the listener first, then redraws the bar so the icon matches it.
     */
    public void setLayoutType(int type) {
        this.layoutType = type;
        if (this.layoutListener != null) {
            this.layoutListener.onSelectedLayout(type);
        }
        this.notifyDataSetChanged();
    }
}

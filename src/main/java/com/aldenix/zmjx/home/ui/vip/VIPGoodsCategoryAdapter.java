/*
 * Shows the VIP goods categories as a sticky row of tabs and reports which category the user
 * picks. The whole category list is the adapter's single item. onCreateViewHolder inflates the tab
 * layout, adds one tab per category in list order and registers a selection callback, while
 * convert binds nothing. A tab's position therefore equals its category's index in the list, which
 * is how a selection is mapped back to a category for the registered
 * VIPGoodsCategorySelectedListener.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.find.model.VIPGoodsCategory;

import java.util.List;

public class VIPGoodsCategoryAdapter extends SingleItemTypeAdapter<List<VIPGoodsCategory>> {

    private VIPGoodsCategorySelectedListener selectedListener;
    /**
     * The list also given to the base class; tabs are built from it when a holder is created, so
     * only its contents at that moment become tabs.
     */
    private List<VIPGoodsCategory> items;

    public VIPGoodsCategoryAdapter(Context context, List<VIPGoodsCategory> items) {
        super(context, R.layout.vip_goods_tab, items, new StickyLayoutHelper());
        this.items = items;
    }

    public void setSelectedListener(VIPGoodsCategorySelectedListener l) {
        this.selectedListener = l;
    }

    @Override
    protected void convert(ViewHolder holder, List<VIPGoodsCategory> t) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        XTabLayout tabLayout = viewHolder.getView(R.id.tab_layout);
        for (VIPGoodsCategory item : items) {
            tabLayout.addTab(tabLayout.newTab().setText(item.getCatName()));
        }
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (selectedListener != null) {
                    selectedListener.onCategorySelected(items.get(tab.getPosition()), tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        return viewHolder;
    }
}

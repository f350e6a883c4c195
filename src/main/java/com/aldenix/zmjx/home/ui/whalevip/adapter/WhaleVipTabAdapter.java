/*
 * Shows a sticky, scrollable tab bar built from a list of tab titles. onCreateViewHolder keeps the
 * root XTabLayout, and convert rebuilds its tabs and installs a selection listener. That listener
 * records the selected index and forwards it to TabSelectedListener. setSelection and
 * setBackgroundColor may be called before the view exists. They store their values, and the colour
 * is reapplied on the next convert.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;

import java.util.List;

public class WhaleVipTabAdapter extends SingleItemTypeAdapter<List<String>> {

    private XTabLayout tabLayout;

    private TabSelectedListener tabSelectedListener;

    private int tabLayoutBackgroundColor;

    /**
     * Last selected tab index, set by user selection or setSelection. getCurrentTab returns it
     * even before any view exists.
     */
    private int position;

    public WhaleVipTabAdapter(Context context, TabSelectedListener tabSelectedListener) {
        // StickyLayoutHelper keeps this section pinned while the page scrolls.
        super(context, R.layout.whale_vip_tab, null, new StickyLayoutHelper());
        this.tabSelectedListener = tabSelectedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // The layout root itself must be an XTabLayout, or this cast fails.
        tabLayout = (XTabLayout) viewHolder.itemView;
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        return viewHolder;
    }

    @Override
    protected void convert(ViewHolder holder, List<String> buble) {
        // Removing every tab first keeps a rebind from adding duplicate tabs.
        tabLayout.removeAllTabs();
        // Reapplies a colour set before the view existed. The default of 0 is fully transparent.
        tabLayout.setBackgroundColor(tabLayoutBackgroundColor);
        for (String item : buble) {
            tabLayout.addTab(tabLayout.newTab().setText(item));
        }
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ENV.logger.log(tab.getPosition());
                position = tab.getPosition();
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                ENV.logger.log(tab.getPosition());
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                ENV.logger.log(tab.getPosition());
            }
        });
    }

    public void setSelection(final int position) {
        this.position = position;
        if (tabLayout != null) {
            // A position past the tab count keeps the current tab. Example: with 4 tabs,
            // setSelection(6) scrolls to the selected tab, while setSelection(2) scrolls to tab 2.
            int pos = position > tabLayout.getTabCount() ? tabLayout.getSelectedTabPosition() : position;
            tabLayout.setScrollPosition(pos, 0, true);
        }
    }

    public void setBackgroundColor(int color) {
        tabLayoutBackgroundColor = color;
        if (tabLayout != null) {
            tabLayout.setBackgroundColor(color);
        }
    }

    public int getCurrentTab() {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // This section always reports view type 11.
        return 11;
    }

    public interface TabSelectedListener {
        void onTabSelected(int position);
    }
}

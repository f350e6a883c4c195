/*
 * Shows an advertisement slot's details as paged icon grids inside a ViewPager, fifteen entries
 * per page in five columns. convert installs a fresh pager adapter, sizes a PagedInstructed
 * indicator for the item count, and adds a page listener that moves the indicator in proportion to
 * the selected page. initData then builds one FullGridView per page, each backed by a GridAdapter
 * slice, and hands them to the pager adapter. The previous page listener is removed first, so
 * rebinding does not stack listeners.
 */
package com.aldenix.zmjx.home.ui.bubles;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.widget.FullGridView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.indicator.IndicatorView;
import com.aldenix.zmjx.home.ui.indicator.PagedInstructed;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BublesAdapter extends SingleItemTypeAdapter<AdvertstModel> {

    private Context mContext;
    /**
     * Reused across binds; initData clears it before rebuilding the pages.
     */
    private List<GridView> gridList = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    private boolean init = false;
    private List<AdverstPlacementModel> dataList;

    public BublesAdapter(Context context, int layoutId, AdvertstModel datas) {
        super(context, layoutId, datas, new SingleLayoutHelper());
        mContext = context;
    }

    private ViewPager view_pager;
    private IndicatorView indicator;
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    protected void convert(ViewHolder holder, AdvertstModel data) {
        // Removes the listener added by the previous bind before view_pager is replaced, so only
        // one listener moves the indicator.
        if (pageListener != null && view_pager != null) {
            view_pager.removeOnPageChangeListener(pageListener);
        }
        view_pager = holder.getView(R.id.view_pager);
        mAdapter = new ViewPagerAdapter();
        view_pager.setAdapter(mAdapter);

        final int itemCount = data.getDetails().size();
        // The arguments 3 and 5 match the three rows by five columns of each grid page.
        PagedInstructed instructed = new PagedInstructed(mContext, itemCount, 3, 5);
        // Narrows the indicator by twice the qb_px_21 dimension.
        instructed.setViewWidth((int) (instructed.viewWidth()-2* ResourceUtils.getSize(R.dimen.qb_px_21)));
        indicator =holder.getView(R.id.indicator);
        indicator.bindInstructed(instructed);
        indicator.resetOffset();
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page count is the ceiling of items over 15. For example, 32 items give 3
                // pages, so selecting page 1 moves the indicator to one third of its width.
                int pages = (int) Math.ceil(itemCount / (double) (3 * 5));
                indicator.instructedAt(indicator.getWidth() * position / pages);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        view_pager.addOnPageChangeListener(pageListener);
        initData();
    }

    private void initData() {
        gridList.clear();
        dataList = mData.getDetails();
        // Same ceiling as the listener: 30 items give 2 pages, 31 give 3, and an empty detail list
        // gives none.
        int pages = dataList.size() % 15 == 0 ? dataList.size() / 15 : dataList.size() / 15 + 1;
        for (int i = 0; i < pages; i++) {
            GridView gridView = new FullGridView(mContext);
            // The grid adapter copies only entries i*15 through i*15+14 of dataList.
            GridAdapter adapter = new GridAdapter(dataList, i);
            gridView.setNumColumns(5);
            gridView.setHorizontalSpacing(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_31));
            gridView.setVerticalSpacing(mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_29));

            gridView.setAdapter(adapter);
            gridView.setVerticalScrollBarEnabled(false);

            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(param);
            gridList.add(gridView);
        }
        // Replaces all of the pager's pages with this list and notifies it.
        mAdapter.add(gridList);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed section view type, distinct from the banner's 1.
        return 2;
    }
}

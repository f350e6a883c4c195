/*
 * Renders one section whose row holds a "more" button and a horizontal nested RecyclerView that
 * shows the adapter's whole data list. On each bind, the nested list gets its layout manager and
 * IntelligenceSubAdapter the first time only. A recycled row reuses that adapter and is handed the
 * current list through setList. Taps on the "more" button or on a nested card open pages through
 * NewPageUtil.pushRN.
 */
package com.aldenix.zmjx.home.ui.intelligence;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.SubAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.intelligence.model.IntelligenceModel;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

public class IntelligenceAdapter extends SubAdapter<IntelligenceModel> {
    public IntelligenceAdapter(Context context, int layout, int itemCount, LayoutHelper layoutHelper, List<IntelligenceModel> data) {
        super(context, layout, itemCount, layoutHelper, data);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        // The "more" button opens "informationPage" with no arguments, whichever position is
        // bound.
        holder.setOnClickListener(R.id.item_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPageUtil.pushRN(mContext, "informationPage");
            }
        });

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // Focus is switched off so that the nested list does not take focus when it is laid out
        // inside the outer list.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        IntelligenceSubAdapter adapter;
        // A null adapter means this row's view has not been set up yet. A recycled view already
        // has its horizontal manager and sub-adapter, so only the data is refreshed.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            adapter = new IntelligenceSubAdapter(mContext, R.layout.exchange_list_item, mDatas);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (IntelligenceSubAdapter) recyclerView.getAdapter();
            adapter.setList(mDatas);
        }
        // The listener is replaced on every bind. Its position indexes mDatas, because that is the
        // list handed to the sub-adapter. The id is passed as its string form under
        // "intelligenceId".
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("intelligenceId", mDatas.get(position).getIntelligenceId()+"");
                NewPageUtil.pushRN(mContext, "InformationItemPage", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * This constant view type keeps this section's rows apart from the 3 and 22 returned by the
     * lottery and brand adapters.
     */
    @Override
    public int getItemViewType(int position) {
        return 9;
    }

}

/*
 * Grid adapter for complaint types that shows one selectable label per type and tracks a single
 * selected position. Tapping a label records its position, rebinds the list so only that label
 * shows as selected, and passes the type text to the listener.
 */
package com.aldenix.zmjx.find.ui;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.find.model.ComplainType;

public class ComplainAdapter extends CommonAdapter<ComplainType> {

    private OnSelectListener listener;
    /**
     * -1 means nothing is selected, so no label starts out selected.
     */
    private int selectPosition = -1;

    public ComplainAdapter(Context context, OnSelectListener listener) {
        super(context, R.layout.item_complain_type, null, new GridLayoutHelper(2));
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ComplainType complainType, int position) {
        TextView tvType = (TextView) holder.getView(R.id.tv_complain_type);
        tvType.setText(complainType.getComplaintType());
        tvType.setSelected(position == selectPosition);
        tvType.setOnClickListener(v -> {
            tvType.setSelected(true);
            selectPosition = position;
            // Rebinding all rows clears the selected state of the previously chosen label.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelect(complainType.getComplaintType());
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(String type);
    }
}

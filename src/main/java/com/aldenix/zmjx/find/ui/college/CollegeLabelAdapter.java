/*
 * Renders a row of selectable labels and highlights at most one of them, chosen through
 * setSelectIndex.
 */
package com.aldenix.zmjx.find.ui.college;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.find.model.CollegeLabelModel;

import java.util.List;

public class CollegeLabelAdapter extends CommonAdapter<CollegeLabelModel> {

    /**
     * -1 matches no position, so no label is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;

    public CollegeLabelAdapter(Context context, int layoutId, List<CollegeLabelModel> tags) {
        super(context, layoutId, tags);
    }

    @Override
    protected void convert(ViewHolder holder, CollegeLabelModel tagModel, int position) {
        TextView textView = holder.getView(R.id.label_tv);
        // The title is read from mDatas at this position, not from the tagModel argument.
        textView.setText(mDatas.get(position).getTitle());
        // The selected row gets the yellow shape and its own text colour, and every other row is
        // reset to the gray pair, so recycled views never keep an old highlight.
        if(position == selectIndex){
            textView.setBackgroundResource(R.drawable.label_yellow_shape);
            textView.setTextColor(Color.parseColor("#1D1C20"));
        }else{
            textView.setBackgroundResource(R.drawable.label_gray_shape);
            textView.setTextColor(Color.parseColor("#858585"));
        }
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
        // Redraws every row, because both the old and the new selection must change. Passing -1
        // clears the highlight.
        notifyDataSetChanged();
    }
}

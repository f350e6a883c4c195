/*
 * Fills each row of a college content list with its picture, title and learner count, drawn from a
 * CollegeItemModel.
 */
package com.aldenix.zmjx.find.ui.college;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.find.model.CollegeItemModel;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.List;

public class CollegeItemAdapter extends CommonAdapter<CollegeItemModel>{

    public CollegeItemAdapter(Context context, int layoutId, List<CollegeItemModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CollegeItemModel collegeItemModel, int position) {
        ImageView itemImage = holder.getView(R.id.item_img);
        TextView itemTitle = holder.getView(R.id.item_title);
        TextView learnNum = holder.getView(R.id.learn_num);
        // Loads the picture through ImageLoader using the adapter's context, so it depends on the
        // image source the model provides.
        ImageLoader.with(mContext).source(collegeItemModel.getContentPic()).target(itemImage).build().show();
        itemTitle.setText(collegeItemModel.getContentTitle());
        // Appends the fixed suffix to the count, for example 12 becomes "12人学习".
        learnNum.setText(collegeItemModel.getContentLearningNum()+"人学习");
    }
}

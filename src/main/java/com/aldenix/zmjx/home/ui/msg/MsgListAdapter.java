package com.aldenix.zmjx.home.ui.msg;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.itingchunyu.badgeview.BaseBadgeView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.msg.model.NotifyInnerModel;

import java.util.List;

public class MsgListAdapter extends CommonAdapter<NotifyInfoModel> {

    public MsgListAdapter(Context context, int layoutId, List<NotifyInfoModel> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Each row shows an unread badge, an icon chosen by key, the title and the latest message.
     */
    @Override
    protected void convert(ViewHolder holder, NotifyInfoModel model, int position) {
        ImageView imageView = holder.getView(R.id.item_img);
        TextView itemTitleTv = holder.getView(R.id.item_title);
        TextView itemSubTitleTv=holder.getView(R.id.item_sub_title);
        BaseBadgeView badgeView = holder.getView(R.id.badge_view);
        badgeView.setBadgeCount(model.getNotReadNum());
        // Keys 1 to 5 each pick an icon. Any other key sets none, so if the holder is reused the
        // row keeps its earlier icon.
        if (1 == model.getKey()) {
            imageView.setImageResource(R.drawable.sys_icon);

        } else if (2 == model.getKey()) {
            imageView.setImageResource(R.drawable.customer_icon);
        } else if (3 == model.getKey()) {
            imageView.setImageResource(R.drawable.activity_icon);
        } else if (4 == model.getKey()) {
            imageView.setImageResource(R.drawable.official_icon);
        } else if (5 == model.getKey()) {
            imageView.setImageResource(R.drawable.chudan_icon);
        }
        itemTitleTv.setText(model.getTitle());
        NotifyInnerModel innerModel = model.getMessage();
        // With no message the subtitle is left untouched. A reused holder would then keep its
        // previous subtitle.
        if(innerModel!=null){
            itemSubTitleTv.setText(innerModel.getContent());
        }
    }
}

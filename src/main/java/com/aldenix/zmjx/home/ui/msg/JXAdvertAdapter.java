/*
 * Feeds a list of notification models to an advert switcher: it reports the count, returns items
 * by position, inflates one item view per request and fills its text from a model. A null list
 * behaves as an empty one.
 */
package com.aldenix.zmjx.home.ui.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.msg.model.NotifyInnerModel;
import com.yunzhou.advertswitcher.IAdvertAdapter;

import java.util.List;

public class JXAdvertAdapter implements IAdvertAdapter<NotifyInfoModel> {

    private Context               mContext;
    private List<NotifyInfoModel> mDatas;

    public JXAdvertAdapter(Context context, List<NotifyInfoModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public NotifyInfoModel getItem(int position) {
        // Positions at or past the list size, and any position when the list is null, return null
        // instead of throwing.
        if (mDatas != null && mDatas.size() > position) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public View makeView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_message_item, null);
        return view;
    }

    @Override
    public void bindView(View view, NotifyInfoModel data) {
        if (data == null) return;
        TextView shareTv = view.findViewById(R.id.share_tv);
        // The title is shown first and is then replaced by the inner message content when a
        // message is present; with no message the title stays.
        shareTv.setText(data.getTitle());
        NotifyInnerModel innerModel = data.getMessage();
        if (innerModel != null) {
            shareTv.setText(innerModel.getContent());
        }
    }
}

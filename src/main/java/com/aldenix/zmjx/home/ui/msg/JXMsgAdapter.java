/*
 * Shows the notification list as one switching item inside a virtual-layout list. On the first
 * bind only, convert gives the switcher a JXAdvertAdapter over the same data list and starts it.
 * The start, refresh and stop methods act on the most recently bound switcher and do nothing
 * before any bind.
 */
package com.aldenix.zmjx.home.ui.msg;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SubAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.yunzhou.advertswitcher.AdvertSwitcher;
import com.yunzhou.advertswitcher.IAdvertAdapter;

import java.util.List;

public class JXMsgAdapter extends SubAdapter<NotifyInfoModel> {

    private AdvertSwitcher switcher;
    private IAdvertAdapter advertAdapter;
    private boolean        isStart = false;

    public JXMsgAdapter(Context context, int layoutId, int layoutHeight, LayoutHelper layoutHelper, List<NotifyInfoModel> list) {
        super(context, layoutId, layoutHeight, layoutHelper, list);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        if (mDatas == null) {
            return;
        }
        switcher = holder.getView(R.id.advert_switcher);
        // The advert adapter is created once and later binds reuse it, so the switcher is not
        // given a new adapter or restarted on each rebind.
        if (advertAdapter == null) {
            advertAdapter = new JXAdvertAdapter(mContext, mDatas);
            switcher.setAdapter(advertAdapter);
            switcher.start();
        }
        switcher.setFocusable(false);

    }

    public void startSwitcher() {
        if(switcher!=null){
            switcher.start();
        }
    }


    public void refreshSwitcher(){
        if(switcher!=null){
            switcher.refresh();
        }
    }

    public void stopSwitcher() {
        if(switcher!=null){
            switcher.stop();
        }
    }

}

/*
 * Binds the single member card for a WhaleVIPInfo: avatar, level badge, nickname, a description
 * taken from WhaleCardStrategy, a rights panel that depends on card binding, and a saved-amount
 * label. The saved amount arrives on its own through setSavedData, which can run before or after
 * binding. It updates the cached label if one exists, and stores the model so the next convert
 * applies it as well. Taps on the label reach the OnCardListener with whatever model is stored at
 * that moment.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.whalevip.WhaleCardStrategy;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleSavedModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPInfo;
import com.aldenix.zmjx.imageloader.ImageLoader;

public class WhaleCardAdapter extends SingleItemTypeAdapter<WhaleVIPInfo> {

    /**
     * Label from the most recent bind, kept so setSavedData can update the text without a rebind.
     */
    private TextView savedView;
    private OnCardListener listener;
    private WhaleCardStrategy strategy;
    private WhaleSavedModel savedModel;
    public WhaleCardAdapter(Context context, WhaleVIPInfo user, OnCardListener listener) {
        super(context, R.layout.whale_vip_card, user, new SingleLayoutHelper());
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        return holder;
    }

    @Override
    protected void convert(ViewHolder holder, WhaleVIPInfo user) {
        ImageView avatar = holder.getView(R.id.whale_card_avatar);
        ImageView level = holder.getView(R.id.whale_card_level);
        TextView username = holder.getView(R.id.whale_card_name);
        TextView desc = holder.getView(R.id.whale_card_desc);
        savedView = holder.getView(R.id.whale_card_save);
        if (savedModel != null) {
            savedView.setText(mContext.getString(R.string.whale_saved, savedModel.getTotalRebate()));
        }
        ViewSwitcher rightsSwitch = holder.getView(R.id.whale_card_rights_switch);
        // Rebuilt on each bind from the bound user, so the description follows the current data.
        strategy = new WhaleCardStrategy(user);
        ImageLoader.displayImage(level, user.getAngleImage());
        ImageLoader.with(mContext)
                .source(user.getHeadImg())
                .isCircle()
                .target(avatar)
                .build()
                .show();

        username.setText(user.getNickName());
        desc.setText(strategy.getDesc());

        // reset() hides both children before the chosen one is shown: child 0 when the user has a
        // bound card, child 1 otherwise.
        rightsSwitch.reset();
        if (user.isBindCard()) {
            rightsSwitch.setDisplayedChild(0);
        } else {
            rightsSwitch.setDisplayedChild(1);
        }

        // 节省点击
        savedView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes null if the saved data has not been set yet.
                listener.onSavedClicked(savedModel);
            }
        });
    }

    public void setSavedData(WhaleSavedModel model) {
        if (savedView != null) {
            savedView.setText(mContext.getString(R.string.whale_saved, model.getTotalRebate()));
        }
        this.savedModel = model;
    }

    @Override
    public int getItemViewType(int orientation) {
        return 1;
    }

    public interface OnCardListener {
        void onUpgraded();
        void onSavedClicked(WhaleSavedModel model);
    }
}

/*
 * Feeds VIP tips to an advert switcher and turns a tap on a tip into a toast or the upgrade
 * dialog. The switcher reads count and items, inflates views through makeView and fills them in
 * bindView, which also records the last bound view. As animation listener, the adapter makes that
 * view scroll as a marquee once the animation ends.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.model.TipsInfo;
import com.aldenix.zmjx.home.model.VipUpgradeInfoGet;
import com.yunzhou.advertswitcher.IAdvertAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VipAdverterAdapter implements IAdvertAdapter<TipsInfo>, Animation.AnimationListener {

    private Context context;
    private List<TipsInfo> tipsInfos;
    private VipUpgradeInfoGet vipUpgradeInfoGet;
    public VipAdverterAdapter(VIPFragment vipFragment, VipUpgradeInfoGet vipUpgradeInfoGet) {
        context = vipFragment.getContext();
        this.vipFragment = vipFragment;
        this.vipUpgradeInfoGet = vipUpgradeInfoGet;
        tipsInfos = vipUpgradeInfoGet.getTipsInfoList();
        // A null tip list becomes an empty one, so getCount returns 0 instead of failing.
        if (tipsInfos == null) {
            tipsInfos = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return tipsInfos.size();
    }

    @Override
    public TipsInfo getItem(int position) {
        return tipsInfos.get(position);
    }

    @Override
    public View makeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_adver_message, null, false);
        return view;
    }

    private VIPFragment vipFragment;
    @Override
    public void bindView(View view, TipsInfo obj) {
        TextView messageView = (TextView) view;
        messageView.setText(obj.getTipsContext());
        currentView = messageView;
        messageView.setOnClickListener((item) -> {
            // Some cases only toast and return: gold plus shows its renew count or praise, master
            // gets praise, and silver plus with tip type 23 gets its VIP count in place of the
            // strategy's own toast for that type.
            if (vipUpgradeInfoGet.getLevel() == VipStrategy.VIP_LEVEL_GOLD_PLUS) {
                if (vipUpgradeInfoGet.isHasRenew()) {
                    ToastUtil.show(context, String.format(Locale.CHINESE, "当前有%d个有效PLUS会员", vipUpgradeInfoGet.getRenewFansNum()));
                } else {
                    ToastUtil.show(context, "太棒了， 继续保持哦!");
                }
                return;
            } else if (vipUpgradeInfoGet.getLevel() == VipStrategy.VIP_LEVEL_MASTER) {
                ToastUtil.show(context, "太棒了， 继续保持哦!");
                return;
            } else if (vipUpgradeInfoGet.getLevel() == VipStrategy.VIP_LEVEL_SILVER_PLUS && obj.getTipsType() == 23) {
                ToastUtil.show(context, "当前有" + vipUpgradeInfoGet.getFansNum() + "个有效VIP会员");
                return;
            }
            String tag = "dialog@" + vipFragment.hashCode();
            // The tag depends only on the fragment, so while one dialog is attached under it,
            // repeated taps open no second one.
            if (vipFragment.getChildFragmentManager().findFragmentByTag(tag) != null) return;
            VipUpgradeDialog upgradeDialog = new VipUpgradeDialog();
            VipStrategy vipStrategy = new VipStrategy(upgradeDialog, context, vipUpgradeInfoGet, obj);
            vipStrategy.setDialogListener(vipFragment);
            // The strategy must be set before show, because show asks it for the content view at
            // once.
            upgradeDialog.setVipStrategy(vipStrategy);
            upgradeDialog.show(context, vipFragment.getChildFragmentManager(), tag);

        });
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (currentView == null) return;
        // A single-line, selected text view with marquee ellipsize scrolls text that does not fit,
        // and setting it selected is what starts the scroll.
        currentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        currentView.setSingleLine(true);
        currentView.setSelected(true);
        currentView.setFocusable(true);
        currentView.setFocusableInTouchMode(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private TextView currentView;
}

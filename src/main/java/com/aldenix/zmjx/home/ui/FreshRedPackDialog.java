/*
 * Shows a red-packet popup filled from a RedPackets object: a title, a maximum-amount line and a
 * link label. The caller's listener goes on the first button, while the link dismisses the dialog
 * and opens the packet's URL. openRedPack later writes the awarded amount into the dialog and
 * plays two animations, one on the button and one on the cover, that hide each view once its
 * animation ends.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.home.model.RedPackets;
import com.aldenix.zmjx.utils.NewPageUtil;

public class FreshRedPackDialog extends PopDialog {

    private View.OnClickListener onClickListener;
    private RedPackets redPackets;

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_redpack_dialog;
    }

    @Override
    protected void onBindView(View view) {

        TextView home_fresh_redpack_link = (TextView) findViewById(R.id.home_fresh_redpack_link);
        View btn1 = findViewById(R.id.home_fresh_redpack_pop_btn1);
        TextView title = (TextView) findViewById(R.id.home_fresh_redpack_pop_cover_title);
        TextView limit = (TextView) findViewById(R.id.home_fresh_redpack_pop_cover_limit);
        // redPackets is dereferenced here without a null check, so show must have been given a
        // non-null value.
        title.setText(redPackets.getTitle());
        // For a limit of 50 this reads 最高可得50元.
        limit.setText("最高可得" + redPackets.getLimit() + "元");
        home_fresh_redpack_link.setText(redPackets.getForwardName());

        btn1.setOnClickListener(onClickListener);
        home_fresh_redpack_link.setOnClickListener(view1 -> {
            dismiss();
            NewPageUtil.pushPage(getContext(), redPackets.getUrl());
        });
    }

    public void show(Context context, FragmentManager fm, RedPackets redPackets, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.redPackets = redPackets;
        super.show(context, fm, "fresh redpack");
    }

    /**
     * Relies on the dialog's views already existing, since every view here comes from findViewById
     * on the bound layout.
     */
    public void openRedPack(int amount) {

        View btn1, cover;
        btn1 = findViewById(R.id.home_fresh_redpack_pop_btn1);
        cover = findViewById(R.id.home_fresh_redpack_pop_cover);

        TextView awards = (TextView) findViewById(R.id.home_fresh_redpack_awards);
        // An amount of 8 is shown as 8元.
        awards.setText(amount + "元");

        Animation btnAnim, coverAnim;
        btnAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fresh_redpack_btn);
        btnAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view at the end, not the start, lets the animation play out visibly
                // before GONE removes the button from layout.
                btn1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        btn1.startAnimation(btnAnim);

        coverAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fresh_redpack_cover);
        coverAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Uses the same pattern as the button: the cover stays until its animation
                // completes.
                cover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(coverAnim);
    }
}

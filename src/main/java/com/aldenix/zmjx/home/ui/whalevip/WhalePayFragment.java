/*
 * Base for payment dialogs. It extends the animated dialog with a fixed pay layout that holds a
 * protocol checkbox, a confirm button, a title and a price, and each subclass fills a ViewStub
 * with its own content. View setup first adds the pay layout through the parent, then inflates the
 * stub and applies the bottom-padding argument. initData formats the agreement link and the price
 * font. The dialog closes through WhaleVIPFragment.closeDialogFragment, either from its close
 * button or when LiveBus event 46 arrives.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.baseservices.ENV;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.utils.NewPageUtil;

public abstract class WhalePayFragment<VM extends BaseViewModel> extends WhaleDialogFragment<VM> {

    CheckBox protocolView;
    TextView confirmView;
    TextView payTitle;
    TextView priceView;

    @Override
    public void initData() {
        super.initData();
        // Only the agreement title carries the ClickableSpan, which opens the member agreement
        // page; updateDrawState sets its colour and removes the underline.
        SpannableStringBuilder ssb = new SpannableStringBuilder().append("已阅读并同意").append("《惠鲸会员服务协议》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewPageUtil.pushPage(getContext(), "zhimajx://memberAgreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#1A1A1A"));
                ds.setUnderlineText(false);
            }
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches on the checkbox text to the ClickableSpan; without it
        // the link would not respond.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setText(ssb);
        // The font is loaded from the application assets on each initData call, and
        // createFromAsset throws if fonts/DIN.otf is not packaged.
        Typeface typeface = Typeface.createFromAsset(ENV.application.getAssets(), "fonts/DIN.otf");
        priceView.setTypeface(typeface);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // WhaleActiveActivity publishes event 46 after activation succeeds, so a pay dialog that
        // is still open closes itself then.
        LiveBus.subscribeForMulti(46, this, Void.class, aVoid -> {
            WhaleVIPFragment.closeDialogFragment(WhalePayFragment.this);
        });
    }

    @Override
    protected void initViewBeforeKnife(View view) {
        // super must run first, because it adds whale_vip_pay, which holds the stub looked up
        // next.
        super.initViewBeforeKnife(view);
        ViewStub viewStub = (ViewStub) findViewById(R.id.whale_pay_stub);
        // A ViewStub removes itself from the tree when inflated, so the null check skips inflation
        // when the stub is no longer found.
        if (viewStub != null) {
            viewStub.setLayoutResource(getStubViewId());
            View stubView = viewStub.inflate();
            initStubView(stubView);
        }
        Bundle arguments = getArguments();
        // Without arguments, the padding view keeps the visibility set in the layout. With
        // arguments, a missing withBottomPadding key reads as false and hides it.
        if (arguments != null) {
            boolean withPadding = arguments.getBoolean("withBottomPadding");
            if (withPadding) {
                findViewById(R.id.whale_vip_with_padding).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.whale_vip_with_padding).setVisibility(View.GONE);
            }
        }
    }

    protected abstract int getStubViewId();

    protected abstract void initStubView(View view);

    public void onViewClicked(View view) {
        if (view.getId() == R.id.whale_pay_close) {
            WhaleVIPFragment.closeDialogFragment(this);
        }
    }

    /**
     * This reads the live checkbox state, so it needs protocolView to be bound.
     */
    protected boolean isProtocolChecked() {
        return protocolView.isChecked();
    }

    @Override
    public int initDialogLayout() {
        return R.layout.whale_vip_pay;
    }
}

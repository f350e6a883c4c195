/*
 * Base activity that puts each page inside a fixed shell with a title bar and a ViewStub. A
 * subclass supplies a title and a content layout id. initViewBeforeKnife sets the title and
 * inflates that layout into the stub, before the view-binding step named by the method. The
 * binding class fills rootView, titleBackgroundView and backView and routes back-button clicks to
 * onViewClicked, which calls onBackPressed. Helper setters change the title text colour, the bar
 * background and the back-button drawable.
 */
package com.aldenix.zmjx.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.OnClick;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public abstract class SimpleTitleActivity<VM extends BaseViewModel> extends ZMActivity<VM> {
    /**
     * titleView is found here by id. The other three fields are package-private so the binding
     * class can assign them.
     */
    TextView titleView;
    ViewGroup rootView;
    View titleBackgroundView;
    View backView;

    @Override
    public void initViewBeforeKnife() {
        super.initViewBeforeKnife();
        titleView = (TextView) findViewById(R.id.simple_title_title);
        titleView.setText(getSimpleTitle());

        int id = getSimpleLayoutId();
        // An id of 0 or less means no content layout, and the stub is left empty.
        if (id <= 0) return;
        ViewStub stub = (ViewStub) findViewById(R.id.simple_title_stub);
        // A ViewStub leaves the hierarchy once inflated, so a second lookup returns null and the
        // inflation is not repeated.
        if (stub != null) {
            stub.setLayoutResource(id);
            stub.inflate();
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract String getSimpleTitle();

    public abstract int getSimpleLayoutId();

    /**
     * Final, so every subclass gets the same shell. Subclass content goes through
     * getSimpleLayoutId instead.
     */
    @Override
    public final int initLayoutId() {
        return R.layout.simple_title_page_activity;
    }

    @OnClick({R.id.simple_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.simple_title_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Null until the binding class has assigned rootView.
     */
    protected ViewGroup getRootView() {
        return rootView;
    }

    protected void setTitleTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    protected void setTitleBarBackground(@ColorInt int color) {
        setTitleBackground(new ColorDrawable(color));
    }

    /**
     * titleBackgroundView is assigned by the binding class, so calling this before binding throws
     * a NullPointerException.
     */
    protected void setTitleBackground(Drawable drawable) {
        titleBackgroundView.setBackground(drawable);
    }

    protected void setTitleBackDrawable(@DrawableRes int drawable){
        backView.setBackgroundResource(drawable);
    }
}

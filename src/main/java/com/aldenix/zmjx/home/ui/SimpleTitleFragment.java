/*
 * Fragment version of the title-bar shell, built on the simple_title_page layout. The subclass
 * content layout is inflated into the stub in initViewBeforeKnife. The title text is set later, in
 * initData. This class never assigns rootView, titleBackgroundView or titleView, so they must be
 * set before initData and the setters run.
 */
package com.aldenix.zmjx.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public abstract class SimpleTitleFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
    ViewGroup rootView;
    View titleBackgroundView;
    TextView titleView;

    @Override
    public void initViewBeforeKnife(View parent) {
        int id = getSimpleLayoutId();
        // An id of 0 or less leaves the stub empty. The stub is looked up under the given parent
        // view, not the activity.
        if (id <= 0) return;
        ViewStub stub = (ViewStub) parent.findViewById(R.id.simple_title_stub);
        if (stub != null) {
            stub.setLayoutResource(id);
            stub.inflate();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base initData. titleView must be non-null by then, or setText throws.
        titleView.setText(getSimpleTitle());
    }

    public abstract String getSimpleTitle();

    public abstract int getSimpleLayoutId();

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Final, so every subclass uses the same shell layout.
     */
    @Override
    public final int initLayoutId() {
        return R.layout.simple_title_page;
    }

    protected ViewGroup getRootView() {
        return rootView;
    }

    protected void setTitleBarBackground(@ColorInt int color) {
        setTitleBackground(new ColorDrawable(color));
    }

    protected void setTitleBackground(Drawable drawable) {
        // titleBackgroundView must be assigned before this runs, or it throws a
        // NullPointerException.
        titleBackgroundView.setBackground(drawable);
    }

    protected void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }
}

/*
 * Binds WhaleVIPFragment's list, pull-to-refresh layout and open-membership bar, after the parent
 * constructor sets up the title bindings of SimpleTitleFragment_ViewBinding. The open button is
 * stored as a TextView field and also wired to onViewClicked through a debounced listener, which
 * ignores rapid repeat taps. unbind clears the fields, detaches that listener and only then calls
 * the parent.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.ui.SimpleTitleFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WhaleVIPFragment_ViewBinding extends SimpleTitleFragment_ViewBinding {
  private WhaleVIPFragment target;

  private View view2131298322;

  @UiThread
  public WhaleVIPFragment_ViewBinding(final WhaleVIPFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.openView = Utils.findRequiredView(source, R.id.whale_vip_open_layout, "field 'openView'");
    target.openTitleView = Utils.findRequiredViewAsType(source, R.id.whale_vip_open_title, "field 'openTitleView'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.whale_vip_open, "field 'openCommintView' and method 'onViewClicked'");
    target.openCommintView = Utils.castView(view, R.id.whale_vip_open, "field 'openCommintView'", TextView.class);
    // Held so unbind can remove the listener it attaches below.
    view2131298322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhaleVIPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.openView = null;
    target.openTitleView = null;
    target.openCommintView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131298322.setOnClickListener(null);
    view2131298322 = null;

    super.unbind();
  }
}

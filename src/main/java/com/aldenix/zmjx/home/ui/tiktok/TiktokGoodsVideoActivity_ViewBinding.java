/*
 * Connects the activity's six view fields and two click targets from the layout, routing clicks on
 * the category bar and the close button to onClick through debouncing listeners. The one-argument
 * constructor binds against the window's decor view. The two clickable views are kept so unbind
 * can detach their listeners as well as clearing the fields.
 */
package com.aldenix.zmjx.home.ui.tiktok;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.ui.tiktok.videoplay.VideoPlayRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiktokGoodsVideoActivity_ViewBinding implements Unbinder {
  private TiktokGoodsVideoActivity target;

  private View llCategoryView;

  private View ivCloseView;

  public TiktokGoodsVideoActivity_ViewBinding(TiktokGoodsVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiktokGoodsVideoActivity_ViewBinding(final TiktokGoodsVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", VideoPlayRecyclerView.class);
    // The category bar is both a field and a click target, so it is looked up once as a plain
    // view, then cast, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onClick'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    llCategoryView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurCat = Utils.findRequiredViewAsType(source, R.id.tv_cur_cat, "field 'tvCurCat'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The close button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiktokGoodsVideoActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llCategory = null;
    target.tvCurCat = null;
    target.ivArrow = null;
    target.tvNoData = null;

    // Listeners are removed so these views no longer call back into the unbound activity.
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

/*
 * Binds CartFragment's annotated fields and its click handler to views in a given root. The
 * constructor looks up each view by id, failing if a required one is missing or has the wrong
 * type. It routes clicks on refresh_btn, no_network_tv and search_btn to target.onClick through
 * debouncing listeners. It keeps those three views so unbind can detach their listeners; unbind
 * nulls every bound field and may run only once.
 */
package com.aldenix.zmjx.cart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Held so that unbind can clear the click listener set in the constructor.
   */
  private View refreshBtnClickView;

  private View noNetworkTvClickView;

  private View searchBtnClickView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Looked up once as a plain View, so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onClick'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", TextView.class);
    refreshBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cartSearchView = Utils.findRequiredView(source, R.id.cart_search_view, "field 'cartSearchView'");
    target.cartListView = Utils.findRequiredView(source, R.id.cart_list_view, "field 'cartListView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
    target.tips_view = Utils.findRequiredView(source, R.id.tips_view, "field 'tips_view'");
    target.num_txt = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'num_txt'", TextView.class);
    target.save_txt = Utils.findRequiredViewAsType(source, R.id.save_txt, "field 'save_txt'", TextView.class);
    target.make_txt = Utils.findRequiredViewAsType(source, R.id.make_txt, "field 'make_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_network_tv, "field 'no_network_tv' and method 'onClick'");
    target.no_network_tv = Utils.castView(view, R.id.no_network_tv, "field 'no_network_tv'", TextView.class);
    noNetworkTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // search_btn is bound only for its click; the fragment has no field for it, so
    // searchBtnClickView is its only reference.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the released layout.
    target.webView = null;
    target.refreshBtn = null;
    target.cartSearchView = null;
    target.cartListView = null;
    target.recyclerView = null;
    target.noNetworkLl = null;
    target.tips_view = null;
    target.num_txt = null;
    target.save_txt = null;
    target.make_txt = null;
    target.no_network_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    refreshBtnClickView.setOnClickListener(null);
    refreshBtnClickView = null;
    noNetworkTvClickView.setOnClickListener(null);
    noNetworkTvClickView = null;
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
  }
}

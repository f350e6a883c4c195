/*
 * Binds CartListActivity's view fields to the views with matching ids in the layout, casting each
 * to its declared type. It routes taps on the refresh button, the no-network text and the search
 * button to target.onClick through debouncing listeners. unbind reverses this: it nulls every
 * field, detaches the three listeners and refuses a second call.
 */
package com.aldenix.zmjx.cart.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.widget.CustomTitleBar;

public class CartListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a repeated unbind.
     */
    private CartListActivity target;

    /**
     * These are kept only so unbind can remove their click listeners.
     */
    private View refreshBtnView;
    private View noNetworkTvView;
    private View searchBtnView;

    /**
     * The activity's decor view is the root for every id lookup, so the content view must already
     * be set.
     */
    public CartListActivity_ViewBinding(CartListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CartListActivity_ViewBinding(final CartListActivity target, View source) {
        this.target = target;

        View view;
        // The find/cast helpers throw when an id is missing or the view has the wrong type, naming
        // the field given in the description string.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomTitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The refresh button is both a field and a click target, so it is found once, cast for the
        // field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onClick'");
        target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", TextView.class);
        refreshBtnView = view;
        // The debouncing listener ignores a click that closely follows another, so a double tap
        // starts one query rather than two.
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
        noNetworkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search button has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CartListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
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

        refreshBtnView.setOnClickListener(null);
        refreshBtnView = null;
        noNetworkTvView.setOnClickListener(null);
        noNetworkTvView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}

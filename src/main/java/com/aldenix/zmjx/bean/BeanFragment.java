/*
 * Hosts a React Native page named beanCenter and forwards app events to it. newInstance stores the
 * page name in the fragment arguments. initData subscribes to two LiveBus channels, and the first
 * time the fragment becomes visible it asks the page to refresh once.
 */
package com.aldenix.zmjx.bean;

import android.os.Bundle;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.main.PushForward;
import com.aldenix.zmjx.rn.BaseReactFragment;

public class BeanFragment extends BaseReactFragment {

    private static final String PAGE = "beanCenter";
    /**
     * Set after the first visible call, so the refreshBeans event goes out once per fragment
     * instance.
     */
    private boolean isLoad = false;

    public static BeanFragment newInstance() {
        final Bundle bundle = new Bundle();
        final BeanFragment fragment = new BeanFragment();
        bundle.putString("page", PAGE);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        // The login channel is subscribed with subscribeForMulti and the navigation channel with
        // subscribe. The page receives the login signal as eventLogin with no payload.
        LiveBus.subscribeForMulti(43, this, Void.class, response -> {
            sendEvent("eventLogin", null);
        });
        LiveBus.subscribe(50, this, PushForward.class, pf -> {
            WritableMap map = new WritableNativeMap();
            // A null PushForward sends 0 for both fields instead of failing.
            map.putInt("toPosition", pf != null ? pf.toPosition : 0);
            map.putInt("missionsTab", pf != null ? pf.missionsTab : 0);
            sendEvent(PAGE, map);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isLoad) {
            sendEvent("refreshBeans", null);
            isLoad = true;
        }
    }
}

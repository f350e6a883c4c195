/*
 * Handles /thirdparty/convertLink: it asks the NewApi endpoint to convert a link for the requested
 * platform, ties the request to the LifecycleActivity's view model, and on success opens the
 * returned URL with NewPageUtil.pushPage.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.LifecycleActivity;
import com.aldenix.zmjx.home.model.ThirdPartyConvertLink;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.serviceimpl.model.LinkConvertArgs;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * 转换链接
 */
@Service(path = "/thirdparty/convertLink")
public class LinkConvertExecution extends SyncExecution<LinkConvertArgs> implements IService {


    @Override
    protected void onExecution(LinkConvertArgs value, BridgeCallback bridgeCallback) {
        Log.d("LinkConvertExecution", "platform " + value.getPlatform());
        // The activity has to be a LifecycleActivity because the request callback is bound to its
        // view model, so the cast below depends on this check.
        if (!(getActivity() instanceof LifecycleActivity)) {
            return;
        }
        RequestHelper.obtain(NewApi.class).thirdPartyLinkConvert(value.getPlatform())
            .callback(((LifecycleActivity) getActivity()).getViewModel(), new DefaultCallback<CommonEntry<ThirdPartyConvertLink>>() {
                @Override
                public void onSuccess(CommonEntry<ThirdPartyConvertLink> data) {
                    // A missing body or entry ends the call here and no page opens.
                    if (data == null || data.getEntry() == null) {
                        return;
                    }
                    Log.d("LinkConvertExecution", "onSuccess " + data.getEntry().getUrl());
                    // getActivity() is read again when the response arrives rather than kept from
                    // before the request.
                    NewPageUtil.pushPage(getActivity(), data.getEntry().getUrl());
                }
            });
    }
}

/*
 * Route service that forwards each page route, with its activity, to NewPageUtil.pushPage.
 */
package com.aldenix.zmjx.serviceimpl;

import android.app.Activity;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.RouterService;
import com.aldenix.zmjx.utils.NewPageUtil;

@Service
public class RouterServiceImpl implements RouterService, IService {

    @Override
    public void pushPage(Activity activity, String pageRoute) {
        NewPageUtil.pushPage(activity, pageRoute);
    }
}

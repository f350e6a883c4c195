/*
 * Bridge handler that sets the global AppConstant.showTBAuthDialog flag, notifies ActivityHelper,
 * and resolves the call with an empty string.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.http.ActivityHelper;

@Service(path = "/thirdparty/showTaobaoAuthView")
public class ShowTaobaoAuthViewExecution extends SyncExecution implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        // The flag is written before notifyTbAuthEvent runs, so any code that reads it during that
        // call already sees true.
        AppConstant.showTBAuthDialog = true;
        ActivityHelper.notifyTbAuthEvent();
        resolved("");
    }

}

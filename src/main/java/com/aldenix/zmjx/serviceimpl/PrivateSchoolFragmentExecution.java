/*
 * Bridge execution registered at the pool path /app/privateSchool. Running it shows
 * NewCollegeFragment in a fragment container on the bridge's current activity. It takes no input.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.find.ui.newcollege.NewCollegeFragment;
import com.aldenix.zmjx.utils.BusinessUtil;

@Service(path = "/app/privateSchool")
public class PrivateSchoolFragmentExecution extends SyncExecution<Void> implements IService {
    @Override
    protected void onExecution(Void unused, BridgeCallback bridgeCallback) {
        ENV.logger.logMethod();
        // Passes null as the fragment arguments. bridgeCallback is never invoked, so the caller
        // gets no result through it.
        BusinessUtil.showFragmentContainer(getActivity(), NewCollegeFragment.class, null);
    }
}

/*
 * Bridge handler that asks AppRouter to show the poster, with null as the second argument, when an
 * activity exists. The input object is ignored and nothing is resolved.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.route.AppRouter;

@Service(path = "/app/showWhaleGiftPoster")
public class ShowWhaleGiftPosterExecution extends SyncExecution implements IService {

  @Override
  protected void onExecution(Object o, BridgeCallback callback) {
    if (getActivity() != null) {
      AppRouter.showWhalePoster(getActivity(), null);
    }
  }

}

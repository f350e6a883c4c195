/*
 * Bridge handler that passes the current activity and the map's "itemId" value to
 * AlibcManager.showDetailPage. A missing key passes null, and no value is resolved.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.thirdparty.alibc.AlibcManager;

import java.util.Map;

@Service(path = "/thirdparty/tbOpenDetail")
public class TbOpenDetailExecution extends MapSyncExecution implements IService {

  @Override
  protected void onExecution(Map<String, String> map, BridgeCallback callback) {
    AlibcManager.showDetailPage(getActivity(), map.get("itemId"));
  }
}

/*
 * Callback the downloading dialog uses to report a failed download's URL.
 */
package com.aldenix.zmjx.business.util;

import chao.java.tools.servicepool.IService;

public interface UpgradeService extends IService {

    void onUpgradeDownloadFailed(String url);

}

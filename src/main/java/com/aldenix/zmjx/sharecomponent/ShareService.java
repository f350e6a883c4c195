/*
 * Service interface that ShareComponent fetches from ServicePool to share videos and images.
 */
package com.aldenix.zmjx.sharecomponent;

import chao.java.tools.servicepool.IService;

public interface ShareService extends IService {
    void shareVideo(ShareOption shareOption);

    void shareImages(ShareOption shareOption);

}

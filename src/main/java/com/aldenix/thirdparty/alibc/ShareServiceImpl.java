/*
 * Service-pool entry point that hands a share URL and context to a new ShareImpl, which routes it
 * to the poster page.
 */
package com.aldenix.thirdparty.alibc;

import android.content.Context;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

@Service
public class ShareServiceImpl  implements IService {


    public void openUrl(Context context, String pictureUrl) {
        new ShareImpl().openUrl(context,pictureUrl);
    }
}

// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.alibctriver;

import android.content.Context;

/**
 * Lets the app take over URLs that SDK pages want to open. No SDK page ever opens here, so the
 * registered navigator is kept but never asked.
 */
public class AlibcNavigateCenter {

    private static IUrlNavigate urlNavigate;

    public static void registerNavigateUrl(IUrlNavigate navigate) {
        urlNavigate = navigate;
    }

    public interface IUrlNavigate {
        /**
         * @return true if the app handled url
         */
        boolean openUrl(Context context, String url);
    }
}

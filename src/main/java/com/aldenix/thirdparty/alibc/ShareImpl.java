/*
 * Handles URL navigation requests from the Alibc navigate center: it logs the incoming string and
 * routes it to the live poster share page, where it arrives as the shareText extra.
 */
package com.aldenix.thirdparty.alibc;

import android.content.Context;

import chao.android.tools.router.SpRouter;

import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.aldenix.baseservices.ENV;

public class ShareImpl implements AlibcNavigateCenter.IUrlNavigate {
    @Override
    public boolean openUrl(Context context, String pictureUrl) {
        ENV.logger.log(pictureUrl);
        SpRouter.build("/share/livePoster")
                .withContext(context)
                .withString("shareText",pictureUrl)
                .navigation();
        // Reports every request as handled, whatever string arrived.
        return true;
    }

}

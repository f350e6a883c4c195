// Stand-in for XBanner (com.stx.xhb.xbanner), not served by Maven Central: the data of one page.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    /** What the page shows (e.g. an image URL). */
    public abstract Object getXBannerUrl();
}

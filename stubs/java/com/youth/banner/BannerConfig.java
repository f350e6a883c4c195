// Stand-in for youth Banner 1.4.x (com.youth.banner), not served by Maven Central.
package com.youth.banner;

public class BannerConfig {

    /** Banner style without page indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style with a row of dots (the default). */
    public static final int CIRCLE_INDICATOR = 1;
}

/*
 * Deep links that open the home screen on one tab, chosen by the tab query value from 0 to 4.
 */
package com.aldenix.zmjx.route;

public interface AppRouters {

    String homeIndex = "zhimajx://home?tab=0";
    String homeBean = "zhimajx://home?tab=1";
    String homeVip = "zhimajx://home?tab=2";
    String homeSchool = "zhimajx://home?tab=3";
    String homeMine = "zhimajx://home?tab=4";
}

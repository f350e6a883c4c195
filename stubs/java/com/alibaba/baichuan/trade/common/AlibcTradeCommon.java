// Stand-in for Alibaba Baichuan trade SDK common settings (com.alibaba.baichuan.trade.common), not served by Maven
// Central: it only keeps the ISV version the app reports.
package com.alibaba.baichuan.trade.common;

public class AlibcTradeCommon {

    private static String isvVersion;

    public static void setIsvVersion(String version) {
        isvVersion = version;
    }
}

// Stand-in for Alibaba Baichuan trade SDK, old API (com.alibaba.baichuan), not served by Maven Central: the Taobao
// app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * What happens when the Taobao app cannot open a page: show it as H5, or offer the app download.
 */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5, AlibcNativeFailModeJumpDOWNLOAD
}

// Stand-in for Alibaba Baichuan trade SDK, old API (com.alibaba.baichuan), not served by Maven Central: the Taobao
// app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.baichuan.android.trade.model;

/**
 * Where a page opens: Native in the Taobao app, Auto wherever the SDK can.
 */
public enum OpenType {
    Auto, Native
}

// Stand-in for Alibaba Baichuan trade SDK, old API (com.alibaba.baichuan), not served by Maven Central: the Taobao
// app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.baichuan.android.trade.page;

/**
 * A Taobao page opened by business code.
 */
public abstract class AlibcBasePage {
}

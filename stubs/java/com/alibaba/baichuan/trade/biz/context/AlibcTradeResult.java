// Stand-in for Alibaba Baichuan trade SDK, old API (com.alibaba.baichuan), not served by Maven Central: the Taobao
// app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.baichuan.trade.biz.context;

/**
 * What a finished trade page reports (never produced here: no trade page ever opens).
 */
public class AlibcTradeResult {
}

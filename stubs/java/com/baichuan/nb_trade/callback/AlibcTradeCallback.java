// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}

// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.alibcprotocol.param;

/**
 * Where a page opens: Native in the Taobao app, Auto wherever the SDK can.
 */
public enum OpenType {
    Auto, Native
}

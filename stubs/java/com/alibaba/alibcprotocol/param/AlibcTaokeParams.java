// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.alibcprotocol.param;

/**
 * Affiliate parameters: the promoter's pid and, optionally, a relation id.
 */
public class AlibcTaokeParams {
    public String pid;
    public String relationId;

    public AlibcTaokeParams(String pid) {
        this.pid = pid;
    }
}

// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.alibcprotocol.param;

/**
 * How a page is shown: open type, the URL the Taobao app returns to, and the fallback when the
 * app cannot open it.
 */
public class AlibcShowParams {
    private OpenType openType;
    private String backUrl;
    private AlibcDegradeType degradeType;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setDegradeType(AlibcDegradeType degradeType) {
        this.degradeType = degradeType;
    }
}

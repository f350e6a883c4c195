// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.alibcprotocol.param;

import java.util.Map;

/**
 * The business target of an open by code: item id, shop id and extra parameters.
 */
public class AlibcBizParams {
    private String id;
    private String shopId;
    private Map<String, String> extParams;

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}

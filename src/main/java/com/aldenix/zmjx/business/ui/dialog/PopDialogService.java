package com.aldenix.zmjx.business.ui.dialog;

import chao.java.tools.servicepool.IService;

/**
 * Pop Dialog 的拦截器 <p>
 * 方便场景配置而已
 */
public interface PopDialogService extends IService {

    /**
     * 禁用弹窗显示
     *
     * @return true 表示禁用
     */
    boolean disablePopup();

}

package com.aldenix.zmjx.business.live.base;

import android.os.Bundle;

/**
 * 接口
 */
public interface IView {


    /**
     * 初始化ViewModel
     */
    void initViewObservable();

    /**
     * 初始化
     */
    void initParam();

    /**
     * 初始化
     */
    void initData();

    /**
     * 它收到msg
     * @param msgId 得到消息
     */
    void notifyView(int msgId, Bundle bundle);

}

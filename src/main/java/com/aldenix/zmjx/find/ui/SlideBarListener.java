/*
 * Callbacks for a bar sliding in and sliding out.
 */
package com.aldenix.zmjx.find.ui;

/**
 * 滑动条监听
 * 分别为拖动进入与拖动退出监听
 */

public interface SlideBarListener {
    void slideIn();

    void slideOut();
}

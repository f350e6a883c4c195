/*
 * One show contract, taking a context, a fragment manager and a path used as the tag.
 */
package com.aldenix.zmjx.business.ui.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * 弹窗基接口
 */
public interface ShowDialog {

    void show(Context activity, FragmentManager manager, String path);
}

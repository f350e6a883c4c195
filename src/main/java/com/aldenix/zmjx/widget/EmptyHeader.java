/*
 * Gives SmartRefreshLayout a refresh header whose view is a bare empty View, with all header
 * behaviour inherited from InternalAbstract.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class EmptyHeader extends InternalAbstract implements RefreshHeader {

    public EmptyHeader(Context context) {
        super(new View(context));
    }

}

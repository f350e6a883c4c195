/*
 * Pop-up dialog with one button whose click listener is supplied by the caller when the dialog is
 * shown.
 */
package com.aldenix.zmjx.home;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class TBAuthDialog extends PopDialog {
    private View.OnClickListener startAuthListener;

    @Override
    protected void onBindView(View view) {
        view.findViewById(R.id.taobao_auth).setOnClickListener(startAuthListener);
    }

    public void show(Context context, FragmentManager manager, View.OnClickListener startAuthListener) {
        // Stored before super.show so that onBindView can attach it to the auth button.
        this.startAuthListener = startAuthListener;
        super.show(context, manager, "taobao auth");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_taobao_auth;
    }
}

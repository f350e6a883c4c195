/*
 * Pops up a layout with one button whose click handler comes from the caller of show.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class FreshFreeDialog extends PopDialog {

    private View.OnClickListener onClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_free_dialog;
    }

    @Override
    protected void onBindView(View view) {
        findViewById(R.id.home_fresh_free_btn)
                .setOnClickListener(onClickListener);
    }

    public void show(Context context, FragmentManager fm, View.OnClickListener onClickListener) {
        // The listener must be stored before super.show, because onBindView reads this field when
        // it attaches the handler to the button.
        this.onClickListener = onClickListener;
        super.show(context, fm, "fresh free");
    }

}

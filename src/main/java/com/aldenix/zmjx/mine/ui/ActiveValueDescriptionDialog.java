/*
 * Shows a pop-up dialog inflated from mine_active_value_description_dialog; the static show method
 * creates it and displays it through the activity's support fragment manager, and a click on the
 * view active_value_description_dialog_clk dismisses it.
 */
package com.aldenix.zmjx.mine.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class ActiveValueDescriptionDialog extends PopDialog implements View.OnClickListener {

    public static void show(FragmentActivity activity) {
        ActiveValueDescriptionDialog dialog = new ActiveValueDescriptionDialog();
        dialog.show(activity,activity.getSupportFragmentManager());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_active_value_description_dialog;
    }

    @Override
    protected void onBindView(View view) {
        // Only this one view gets the listener, so onClick can dismiss without checking which view
        // was tapped.
        view.findViewById(R.id.active_value_description_dialog_clk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}

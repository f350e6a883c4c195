/*
 * Hosts the VIP upgrade content in a DialogFragment whose view is built before it is shown.
 * show(Context, FragmentManager, tag) keeps the context, inflates the frame layout, asks the
 * strategy for the content view and shows only when there is one. onCreateDialog then wraps that
 * frame in an AlertDialog, wires the close button, widens it to the screen and clears the window
 * background. setVipStrategy must come first.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenix.zmjx.R;

public class VipUpgradeDialog extends DialogFragment {

    private ViewGroup dialogParent;
    private View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private Context context;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The context is null when this instance was not shown through show(Context, ...), as when
        // the system recreates it, so it dismisses itself with a plain dialog.
        if (context == null) {
            dismiss();
            return new Dialog(getContext());
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogParent).create();
        dialogParent.findViewById(R.id.vip_dialog_close).setOnClickListener((view) -> {
            dialog.dismiss();
        });
        if (getActivity() == null) return dialog;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);// 获取屏幕信息
        // The width is set once the dialog shows, using the full screen width and keeping the
        // current height.
        dialog.setOnShowListener((d) -> dialog.getWindow().setLayout(metrics.widthPixels, dialog.getWindow().getAttributes().height));
        // A fully transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    private VipStrategy vipStrategy;

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    public void show(Context context, FragmentManager manager, String tag) {
        this.context = context;
        dialogParent = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.vip_dialog_layout, null, false);
        dialogView = vipStrategy.createDialogView(dialogParent);
        if (dialogView == null) return;
        // Index 0 places the content ahead of the frame's own children.
        dialogParent.addView(dialogView, 0);
        super.show(manager, tag);
    }

    public void setVipStrategy(VipStrategy vipStrategy) {
        this.vipStrategy = vipStrategy;
    }

    @Override
    public Context getContext() {
        if (context != null) return context;
        return super.getContext();
    }
}

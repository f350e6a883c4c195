/*
 * Shows a popup with one or two action labels and a cancel entry. Tapping an action closes the
 * popup and passes the chosen label string to an optional listener. Labels come from the list
 * given to the constructor. The first item always fills the first row, a second row appears only
 * when the list has at least two items, and any further items are ignored.
 */
package com.aldenix.zmjx.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldenix.zmjx.R;

import java.util.List;

/**
 * 关注和举报有关的弹框
 */

public class BottomActionPopupWindow extends SimplePopupWindow {

    /**
     * Read when an action is tapped, so it can be set at any time after construction.
     */
    private OnActionClickListener onActionClickListener;

    /**
     * actions must hold at least one item, because get(0) on an empty list throws
     * IndexOutOfBoundsException. The click handlers read the list again when tapped.
     */
    public BottomActionPopupWindow(Activity context, List<String> actions) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_material_action, null));
        ((TextView) getContentView().findViewById(R.id.tv_cancel)).setOnClickListener((view) -> dismiss());
        TextView followTV = (TextView) getContentView().findViewById(R.id.tv_follow);
        followTV.setText(actions.get(0));
        followTV.setOnClickListener((view) -> {
            dismiss();
            // The popup closes before the callback runs; with no listener set, the tap only closes
            // the popup.
            if (onActionClickListener != null) {
                onActionClickListener.onActionClicked(actions.get(0));
            }
        });
        TextView complainTV = (TextView) getContentView().findViewById(R.id.tv_complain);
        if (actions.size() < 2) {
            complainTV.setVisibility(View.GONE);
        } else {
            complainTV.setVisibility(View.VISIBLE);
            complainTV.setText(actions.get(1));
            complainTV.setOnClickListener((view) -> {
                dismiss();
                if (onActionClickListener != null) {
                    onActionClickListener.onActionClicked(actions.get(1));
                }
            });
        }
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {
        void onActionClicked(String action);
    }
}

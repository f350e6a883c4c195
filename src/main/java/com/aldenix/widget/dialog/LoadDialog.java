/*
 * Builds the loading dialog's view in code, once, in the constructor: a vertical, centred panel
 * holding a spinner and a message line, in a transparent, undimmed window so only the panel shows.
 * showLoading then sets the message and shows the dialog only if it is hidden, so repeated calls
 * just change the text.
 */
package com.aldenix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading indicator: a spinner with an optional message, on a dark rounded panel. Back closes it,
 * a touch outside does not.
 */
public class LoadDialog extends Dialog {

    private final TextView messageView;

    public LoadDialog(Context context) {
        super(context);
        // The title must be removed before setContentView adds content, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp values scaled by density; at density 2 the padding is 40 px and the panel
        // is at least 200 by 200 px.
        int padding = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (100 * density));
        panel.setMinimumHeight((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, so the panel is about 80% opaque.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (40 * density);
        panel.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (10 * density);
        panel.addView(messageView, textParams);

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background and zero dim leave the panel as the only visible
            // part and the screen behind it unchanged.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /**
     * Shows the dialog (or updates it while showing) with msg; an empty msg shows the spinner only.
     */
    public void showLoading(String msg) {
        messageView.setText(msg);
        // GONE also drops the message's top margin, so the spinner stays centred when shown alone.
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }
}

/*
 * Builds the lucky-draw pop-up entirely in code inside onCreate, with no layout file: a vertical
 * column holding an image view 75% of the screen wide and a text close button below it. The
 * constructor only stores the activity and the advert model. Both taps end in dismiss(), and a
 * picture tap also routes to the model's link through the activity it was given. show() refuses to
 * open the window once that activity is finishing.
 */
package com.aldenix.zmjx.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * Home-page pop-up for a lucky-draw advert: the advert picture (which keeps its own proportions)
 * with a close button under it. Tapping the picture closes the dialog and opens the advert's
 * link.
 */
public class LuckDrawDialog extends Dialog {

    private final Activity activity;
    private final AdverstPlacementModel model;

    public LuckDrawDialog(Activity activity, AdverstPlacementModel model) {
        super(activity);
        this.activity = activity;
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set on the dialog's
        // window, so it comes before setContentView and everything else here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Example: a 1080 px wide screen gives 810 px. The same width is used for the picture and
        // for the content root, so the two line up.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75f);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        WrapContentDraweeView image = new WrapContentDraweeView(getContext());
        // 0.8 is only the starting shape while nothing has loaded. WrapContentDraweeView replaces
        // it with the real image's width/height once the picture arrives.
        image.setAspectRatio(0.8f);
        image.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With no model or no image URL the view keeps its placeholder at the 0.8 ratio. The
        // dialog still shows.
        if (model != null && model.getImgUrl() != null) {
            image.setImageURI(model.getImgUrl());
        }
        // Dismiss comes first, so the dialog is already closing when the new page opens. With a
        // null model a tap only closes.
        image.setOnClickListener(v -> {
            dismiss();
            if (model != null) {
                NewPageUtil.pushPage(activity, model.getLink());
            }
        });
        root.addView(image);

        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        close.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 16dp converted to pixels for the current density: at xhdpi (2x) that is 32 px between
        // the picture and the ×.
        closeLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        close.setLayoutParams(closeLp);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);

        setContentView(root, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // Without the transparent background the default dialog frame would show around the
            // picture and the button.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it. The × button, a picture tap, or the back key (the
        // dialog stays cancelable) are the ways out.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Not shown once the activity is finishing, so a late advert cannot leak a window.
     */
    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}

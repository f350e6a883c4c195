/*
 * Popup for choosing between photo and video. The photo image reports type 2 and the video image
 * type 1 to OnSelectClickListener, and either tap or the close icon dismisses the popup. Once
 * shown, both images slide in from the screen's horizontal center with a slight overshoot. The
 * dismiss listener restores the window alpha to 1 and stops any slide still running.
 */
package com.aldenix.zmjx.find.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.aldenix.util.DisplayUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.widget.SimplePopupWindow;

public class SelectMediaPopWindow extends SimplePopupWindow {

    private OnSelectClickListener onSelectClickListener;

    /**
     * These animators are created only inside the posted layout block, so they stay null if that
     * block returned early, and the dismiss listener checks for that.
     */
    private ObjectAnimator photoTranslateAnimator;
    private ObjectAnimator videoTranslateAnimator;

    public SelectMediaPopWindow(Activity context) {
        super(context);

        View mMenuView = LayoutInflater.from(context).inflate(R.layout.material_select_media_popup, null);
        setContentView(mMenuView);
        mMenuView.findViewById(R.id.iv_close).setOnClickListener((v) -> dismiss());
        ImageView photoImage = mMenuView.findViewById(R.id.iv_select_photo);
        ImageView videoImage = mMenuView.findViewById(R.id.iv_select_video);
        photoImage.setOnClickListener((v) -> {
            dismiss();
            if (onSelectClickListener != null) {
                onSelectClickListener.onSelect(2);
            }
        });
        videoImage.setOnClickListener((v) -> {
            dismiss();
            if (onSelectClickListener != null) {
                onSelectClickListener.onSelect(1);
            }
        });
        // Posting defers the work until the views have a size and a screen position. If the popup
        // is not showing by then, the images stay unmoved and no animators are made.
        photoImage.post(() -> {
            if (!isShowing()) {
                return;
            }
            int[] loc = new int[2];
            photoImage.getLocationOnScreen(loc);
            int x = DisplayUtil.getScreenWidth(context)/2;
            // This offset puts the image's center at the screen's center. For example, a screen
            // width of 1080 gives x 540, and an image at left 100 with width 200 gets 540 - 100 -
            // 100 = 340.
            float photoX = x - loc[0] - photoImage.getWidth()/2;
            photoImage.setTranslationX(photoX);
            // The image is made visible only after the offset is applied, so it first appears at
            // the center rather than at its resting spot.
            photoImage.setVisibility(View.VISIBLE);
            videoImage.getLocationOnScreen(loc);
            float videoX = -(float) (loc[0] + videoImage.getWidth()/2 - x);
            videoImage.setTranslationX(videoX);
            videoImage.setVisibility(View.VISIBLE);
            // Each image moves from the center, passes its resting spot by 50 px and returns to 0
            // over 450 ms. The video image starts after 400 ms and the photo image after 450 ms.
            photoTranslateAnimator = ObjectAnimator.ofFloat(photoImage, "translationX", photoX, -50, 0);
            photoTranslateAnimator.setDuration(450);
            videoTranslateAnimator = ObjectAnimator.ofFloat(videoImage, "translationX", videoX, 50, 0);
            videoTranslateAnimator.setDuration(450);
            videoTranslateAnimator.setStartDelay(400);
            photoTranslateAnimator.setStartDelay(450);
            videoTranslateAnimator.start();
            photoTranslateAnimator.start();
        });
        setOnDismissListener(() -> {
            setWindowAlpha(1.f);
            if (photoTranslateAnimator != null) photoTranslateAnimator.cancel();
            if (videoTranslateAnimator != null)  videoTranslateAnimator.cancel();
        });
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelect(int type);
    }
}

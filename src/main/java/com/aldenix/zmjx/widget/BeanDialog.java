/*
 * Shows a full-screen dialog with a transparent background, an image loaded by Fresco from a
 * drawable resource, and a count label that plays an animation once and then closes the dialog.
 * startAnimation shows the dialog, sets the text, starts the animation and attaches a listener
 * whose end callback dismisses. The pending flag is true while an animation is running, so
 * stopAnimation and dismiss cancel it only in that case. The Back key closes the dialog through
 * the overridden dismiss.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.aldenix.zmjx.R;

public class BeanDialog extends AppCompatDialog{

    /**
     * Kept because onCreate inflates the layout and loads the animation with it.
     */
    private Context mContext;
    private TextView bean_count;
    private Animation alphaAnimation;
    private boolean pending;

    public BeanDialog(Context context){
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(mContext, R.layout.bean_draw_dialog, null);
        setContentView(view);
        // Set after setContentView so the window fills the screen; with the transparent
        // background, only the inflated content is visible.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        bean_count = (TextView) findViewById(R.id.bean_count);
        alphaAnimation = AnimationUtils.loadAnimation(mContext,R.anim.bean_anim);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.bean_img);
        int imageResourceId = R.drawable.bean;
        // Builds a res URI whose path is the numeric resource id, the form Fresco uses for local
        // resources; auto-play animates the drawable if it is an animated image.
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                .path(String.valueOf(imageResourceId))
                .build();
        DraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
        simpleDraweeView.setController(draweeController);
    }

    public void startAnimation(String beanStr) {
        // show() must come first because the first show runs onCreate, which creates bean_count
        // and alphaAnimation; before that, both fields are null.
        show();
        // The old listener is removed before cancelling, so cancelling the previous run cannot
        // reach its end callback and dismiss the dialog that was just shown.
        alphaAnimation.setAnimationListener(null);
        stopAnimation();
        // For example, beanStr "5" is shown as "+5".
        bean_count.setText("+"+beanStr);
        bean_count.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //动画开始时标记为进行中
                pending = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束时关闭
                pending = false;
                dismiss();
                }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Cancels only while pending is true, which the start callback sets and the end callback
     * clears.
     */
    public void stopAnimation(){
        if(alphaAnimation != null && pending){
            alphaAnimation.cancel();
        }
    }

    @Override
    public void dismiss() {
        // Returns early when the dialog is not showing, so later calls, such as one from the end
        // callback, do nothing.
        if(!isShowing()) return; //已经关闭
        stopAnimation();
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and closes the dialog through dismiss, which cancels a running
        // animation first.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

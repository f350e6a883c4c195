/*
 * Shows a NormalPushMsg as a full-width popup pinned to the top of the screen, which closes itself
 * five seconds after show. show stores the message, fills the views bound in onBindView and
 * restarts the timer on a main-looper Handler. The root view handles both a tap, which opens the
 * message's page, and a drag, which can only move the popup up and dismisses it past half its
 * height.
 */
package com.aldenix.zmjx.msg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.msg.entry.NormalPushMsg;
import com.aldenix.zmjx.utils.NewPageUtil;

public class PushMsgDialog extends PopDialog {
    //文本标题
    private TextView tvTitle;
    //文本内容
    private TextView tvContent;
    //图片
    private ImageView ivImage;

    private Handler handler;
    private NormalPushMsg msg;

    private int lastY;
    private int offsetY;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the window do not close it; the timer, a swipe or a tap on a message
        // with a page do.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.TOP);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setWindowAnimations(R.style.push_dialog_style);
        }
        return dialog;
    }

    @Override
    protected void onBindView(final View view) {
        hideCloseView(true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        view.setOnClickListener(v -> {
            // A tap does nothing when the message has no page; otherwise the popup closes before
            // the page is opened.
            if(getContext() != null && !TextUtils.isEmpty(msg.getPage())){
                dismiss();
                NewPageUtil.pushPage(getContext(), msg.getPage());
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen Y is unaffected by the view's own translation, so offsets stay
                // measured from the finger-down point.
                int top = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获得按下时y的值
                        lastY = top;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //获得滑动的距离
                        offsetY = top - lastY;
                        //只允许向上移动
                        if(offsetY < 0){
                            //移动
                            view.setTranslationY(offsetY);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: for a 200 px tall view, an upward drag of 120 gives offsetY
                        // -120, and 120 > 100, so it dismisses; a drag of 80 snaps back.
                        if(offsetY < 0 && Math.abs(offsetY) > view.getHeight()/2){
                            dismiss();
                        }else {
                            //回到原点
                            view.setTranslationY(0);
                        }
                        break;
                }
                // Returning false lets the view's own touch handling run too, so the click
                // listener above still fires on a tap.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.push_msg_dialog;
    }

    private void setData() {
        tvTitle.setText(msg.getTitle());
        tvContent.setText(msg.getContent());
        // An empty or null image URL hides the image view so it takes no space.
        if (!TextUtils.isEmpty(msg.getImage())) {
            ivImage.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(ivImage, msg.getImage());
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    public void show(Context context, FragmentManager manager, NormalPushMsg msg) {
        super.show(context, manager);
        this.msg = msg;
        setData();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Clearing pending callbacks means a second show within five seconds restarts the
        // countdown instead of closing early.
        handler.removeCallbacksAndMessages(null);
        //推送消息5s后关闭
        handler.postDelayed(this::dismiss, 5000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending auto-dismiss so it does not run after the view is gone.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}

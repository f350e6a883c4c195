/*
 * Configures a confirm dialog through chained setters that only store strings and a listener.
 * onCreate builds the views and applies the stored values once. Title, content, image and each
 * button are hidden when their value is null or empty and shown otherwise, so callers choose the
 * layout by which setters they call. Button taps go to an optional listener, and the dialog does
 * not close itself on a tap.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.imageloader.ImageLoader;

/**
 * 通用图文确认对话框,显示一个image,一个title,一个content, 外加左右两个按钮
 *
 */
public class CommonConfirmDialog extends AppCompatDialog {

    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivImage;
    private TextView tvLeftText;
    private TextView tvRightText;
    private View verticalDivider;

    /**
     * Read only by initData during onCreate, so values set after the dialog is first created do
     * not reach the views.
     */
    private String title, content, imageUrl;
    private String leftText, rightText;
    /**
     * Read at tap time, so it may be set before or after show.
     */
    private OnClickActionListener onClickActionListener;

    public CommonConfirmDialog(Context context) {
        // The dialog is themed with the ImageShowDialog style.
        super(context, R.style.ImageShowDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_confirm_dialog);
        // Outside touches are ignored, but the Back key can still cancel the dialog because
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false);
        initView();
        // initView must run first, because initData writes into the view fields that initView
        // fills.
        initData();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvLeftText = (TextView) findViewById(R.id.tv_left_text);
        tvRightText = (TextView) findViewById(R.id.tv_right_text);
        tvLeftText.setOnClickListener(view -> {
            // With no listener set, tapping a button does nothing.
            if (onClickActionListener != null) onClickActionListener.onClickLeft(view);
        });
        tvRightText.setOnClickListener(view -> {
            if (onClickActionListener != null) onClickActionListener.onClickRight(view);
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, if only rightText("OK") was set,
     * only the right button is shown.
     */
    private void initData() {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            // The image is loaded from the stored URL through ImageLoader.
            ImageLoader.displayImage(ivImage, imageUrl);
        }
        if (TextUtils.isEmpty(leftText)) {
            tvLeftText.setVisibility(View.GONE);
            if (verticalDivider != null) verticalDivider.setVisibility(View.GONE);
        } else {
            tvLeftText.setVisibility(View.VISIBLE);
            tvLeftText.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            tvRightText.setVisibility(View.GONE);
            if (verticalDivider != null) verticalDivider.setVisibility(View.GONE);
        } else {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText(rightText);
        }
    }

    /**
     * Each setter returns this so calls can chain, for example title(t).rightText("OK") before
     * show().
     */
    public CommonConfirmDialog title(String title) {
        this.title = title;
        return this;
    }

    public CommonConfirmDialog content(String content) {
        this.content = content;
        return this;
    }

    public CommonConfirmDialog image(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public CommonConfirmDialog leftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CommonConfirmDialog rightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public CommonConfirmDialog setOnClickActionListener(OnClickActionListener onClickActionListener) {
        this.onClickActionListener = onClickActionListener;
        return this;
    }

    public interface OnClickActionListener {
        void onClickLeft(View view);

        void onClickRight(View view);
    }

}

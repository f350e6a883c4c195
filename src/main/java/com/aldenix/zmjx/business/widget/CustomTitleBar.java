/*
 * Inflates a fixed title-bar layout into this RelativeLayout and wires up a left button, a centre
 * title, a right button that holds either text or an icon, and an optional extra left icon. The
 * initial state comes from XML attributes, read once in the constructor. After that, callers
 * reconfigure the bar through setters, most of which take a TitleBarEntity and route clicks to its
 * handler. Each setter changes only the views it touches, so later calls override earlier ones
 * piece by piece rather than resetting the bar.
 */
package com.aldenix.zmjx.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldenix.zmjx.business.R;

/**
 * 文件描述：自定义titlebar
 */
public class CustomTitleBar extends RelativeLayout{

    /**
     * These view references are resolved once in the constructor, and every method uses them
     * without a null check except setTitle(String).
     */
    private View left_btn, right_btn;
    private ImageView ivLeftIcon, ivRightIcon;

    private ImageView ivLeftExtra;
    private TextView tvTitle;
    private TextView tvRight;
    private Context context;
    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this, true);
        left_btn = findViewById(R.id.left_btn);
        ivLeftIcon = findViewById(R.id.iv_left_icon);
        tvTitle = findViewById(R.id.tv_title_text);
        tvRight = findViewById(R.id.tv_right_text);
        right_btn = findViewById(R.id.right_btn);
        ivRightIcon = findViewById(R.id.iv_right_icon);
        ivLeftExtra = findViewById(R.id.iv_left_extra);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        //判断是否有属性值
        if (a != null) {
            // 是否显示Icon
            boolean isShowLeftIcon = a.getBoolean(R.styleable.CustomTitleBar_left_title_icon_visible, true);
            if (isShowLeftIcon) {
                left_btn.setVisibility(VISIBLE);
            } else {
                left_btn.setVisibility(GONE);
            }
            boolean isShowRightIcon = a.getBoolean(R.styleable.CustomTitleBar_right_title_icon_visible, true);
            if (isShowRightIcon) {
                right_btn.setVisibility(VISIBLE);
            } else {
                right_btn.setVisibility(GONE);
            }
            // 左侧btn的icon
            int leftDrawableId = a.getResourceId(R.styleable.CustomTitleBar_left_title_icon_drawable, -1);
            if (-1 != leftDrawableId){
                ivLeftIcon.setImageResource(leftDrawableId);
            }
            // title text
            String titleName =  a.getString(R.styleable.CustomTitleBar_title_text);
            // The title colour is read only when title text is given, so a colour without text has
            // no effect, and text without a colour forces the title to white.
            if (!TextUtils.isEmpty(titleName)){
                tvTitle.setText(titleName);
                int titleColor = a.getColor(R.styleable.CustomTitleBar_title_text_color, Color.WHITE);
                tvTitle.setTextColor(titleColor);
            }
            // right text
            String rightName = a.getString(R.styleable.CustomTitleBar_right_title_text);
            if (!TextUtils.isEmpty(rightName)){
                tvRight.setText(rightName);
                int rightColor = a.getColor(R.styleable.CustomTitleBar_right_title_text_color, Color.WHITE);
                tvRight.setTextColor(rightColor);
            }
            // Recycled only after all reads, because the TypedArray cannot be used once it has
            // been returned.
            a.recycle();
        }
    }

    public void setLeftClickListener(OnClickListener listener) {
        left_btn.setOnClickListener(listener);

    }
    /**
     * A null listener is ignored, so an existing right-button listener cannot be cleared through
     * this method.
     */
    public void setTvRightClickListener(OnClickListener listener){
        if(listener!=null)
        right_btn.setOnClickListener(listener);

    }
    /**
     * Only attaches a click handler; with a null entity or a null handler, the previous left
     * listener stays in place.
     */
    public void setLeftBtn(final TitleBarEntity entity) {
        if (entity != null && entity.getHandler() != null) {
            left_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.getHandler().setProgressData(null);
                }
            });
        }
    }
    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Makes the extra icon visible on every call, in addition to setting its image and listener.
     */
    public void setLeftExtra(int res, OnClickListener listener){
        ivLeftExtra.setVisibility(VISIBLE);
        ivLeftExtra.setImageResource(res);
        ivLeftExtra.setOnClickListener(listener);
    }

    /**
     * Chooses one display mode by priority: non-empty text first, then an icon resource name, then
     * a non-zero icon id, and otherwise the right button is hidden. For example, an entity with
     * text "Save" and an icon id shows only the text. A null entity changes nothing.
     */
    public void setRightBtn(final TitleBarEntity entity) {
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getText())) {
                right_btn.setVisibility(View.VISIBLE);
                ivRightIcon.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(entity.getText());
                if (entity.getHandler() != null) {
                    right_btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getHandler().setProgressData(null);
                        }
                    });
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as an unknown colour name.
                if(!TextUtils.isEmpty(entity.getTextColor())){
                    tvRight.setTextColor(Color.parseColor(entity.getTextColor()));
                }
            } else if (!TextUtils.isEmpty(entity.getIconName())) {
                right_btn.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                ivRightIcon.setVisibility(View.VISIBLE);
                // Looks up the drawable by name in this app's package; getIdentifier returns 0
                // when no drawable has that name.
                int resId = getResources().getIdentifier(entity.getIconName(), "drawable", context.getPackageName());
                ivRightIcon.setImageResource(resId);
                if (entity.getHandler() != null) {
                    right_btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getHandler().setProgressData(null);
                        }
                    });
                    ivRightIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getHandler().setProgressData(null);
                        }
                    });
                }
            } else if (entity.getIconId() != 0) {// 使用图标资源id
                right_btn.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                ivRightIcon.setVisibility(View.VISIBLE);
                ivRightIcon.setImageResource(entity.getIconId());
                // Unlike the text and icon-name branches, clicks here call complete() on the
                // handler instead of setProgressData(null).
                if (entity.getHandler() != null) {
                ivRightIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entity.getHandler().complete();
                    }
                });
                right_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entity.getHandler().complete();
                    }
                });
                }
            }else{
                right_btn.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Sets the title text and an optional colour from the entity; empty text hides the title
     * entirely instead of clearing it.
     */
    public void setTitle(final TitleBarEntity entity){
        if(entity!=null){
            if (!TextUtils.isEmpty(entity.getText())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(entity.getText());
                if(!TextUtils.isEmpty(entity.getTextColor())){
                    tvTitle.setTextColor(Color.parseColor(entity.getTextColor()));
                }
                if (entity.getHandler() != null) {
                    tvTitle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getHandler().setProgressData(null);
                        }
                    });
                }
            }else{
                tvTitle.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Changes only the text, keeping the visibility and colour set earlier, so a title hidden by
     * setTitle(entity) stays hidden.
     */
    public void setTitle(String title){
        if(tvTitle!=null){
            tvTitle.setText(title);
        }
    }
}

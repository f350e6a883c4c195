/*
 * Popup holding a title, a wheel picker of strings and Cancel and Sure buttons; Sure closes it and
 * reports the picker's current position to the one registered listener, Cancel only closes it.
 */
package com.aldenix.zmjx.find.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.widget.wheelpicker.WheelPicker;
import com.aldenix.zmjx.widget.SimplePopupWindow;

import java.util.List;

/**
 * 选择窗口
 */
public class WheelSelectPopupWindow extends SimplePopupWindow {
    private TextView tvTitle;
    private WheelPicker wheelPicker;
    private OnWheelSelectListener listener;

    public WheelSelectPopupWindow(Activity activity) {
        super(activity);
        // Inflated with a null parent, so the layout's root layout_ attributes are ignored.
        setContentView(LayoutInflater.from(activity).inflate(R.layout.wheel_select_popup, null));
        tvTitle = (TextView) getContentView().findViewById(R.id.tv_title);
        wheelPicker = (WheelPicker) getContentView().findViewById(R.id.wheel_picker);
        TextView tvCancel = (TextView) getContentView().findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) getContentView().findViewById(R.id.tv_sure);
        // Cancel never calls the listener.
        tvCancel.setOnClickListener(view -> dismiss());
        tvSure.setOnClickListener(view -> {
            // The popup is dismissed before the listener runs; the picker position is still read
            // from the same view afterward.
            dismiss();
            if (listener != null) {
                listener.onWheelSelect(wheelPicker.getCurrentItemPosition());
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setData(List<String> data) {
        wheelPicker.setData(data);
    }

    /**
     * One listener at a time; passing null makes Sure only dismiss.
     */
    public void setOnSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 弹窗选择
     */
    public interface OnWheelSelectListener {
        /**
         * 选择
         *
         * @param which 选择处
         */
        void onWheelSelect(int which);
    }
}

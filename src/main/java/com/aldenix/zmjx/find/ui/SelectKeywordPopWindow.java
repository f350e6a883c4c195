/*
 * A small popup, 110 by 125 dp, offering three text choices from its layout. Tapping one dismisses
 * the popup and hands that choice's text to the registered OnActionClickListener.
 */
package com.aldenix.zmjx.find.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldenix.util.DensityUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.widget.SimplePopupWindow;

public class SelectKeywordPopWindow extends SimplePopupWindow {

    private OnActionClickListener onActionClickListener;

    public SelectKeywordPopWindow(Activity context) {
        super(context);

        View mMenuView = LayoutInflater.from(context).inflate(R.layout.material_search_select_keyword_popup, null);
        setContentView(mMenuView);
        setLayout(DensityUtils.dip2px(context, 110), DensityUtils.dip2px(context,  125));

        TextView tvNickName = mMenuView.findViewById(R.id.tv_nickname);
        TextView tvId = mMenuView.findViewById(R.id.tv_item_id);
        TextView tvTitle = mMenuView.findViewById(R.id.tv_keyword);
        // Each view is tagged with its own layout text at construction, and the shared listener
        // reads that tag, so the callback receives the exact label the user tapped.
        tvNickName.setTag(String.valueOf(tvNickName.getText()));
        tvId.setTag(String.valueOf(tvId.getText()));
        tvTitle.setTag(String.valueOf(tvTitle.getText()));
        View.OnClickListener listener = (v) -> {
            // Dismissal happens before the callback, and with no listener set a tap only closes
            // the popup.
            dismiss();
            if (onActionClickListener != null) {
                onActionClickListener.onActionClicked((String) v.getTag());
            }
        };
        tvNickName.setOnClickListener(listener);
        tvId.setOnClickListener(listener);
        tvTitle.setOnClickListener(listener);

    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    public interface OnActionClickListener {
        void onActionClicked(String text);
    }
}

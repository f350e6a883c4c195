/*
 * A pop-up dialog that shows a bean gain and hands its button clicks to a caller-supplied
 * listener. show stores the count and listener in fields before calling the parent show, and
 * onBindView reads those fields to fill the text and wire the button.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class FreshBeanDialog extends PopDialog {
    private int beanCount;
    private View.OnClickListener btnClickListener;

    @Override
    protected void onBindView(View view) {
        TextView textView = (TextView) findViewById(R.id.home_fresh_bean_pop_text);
        TextView btn = (TextView) findViewById(R.id.home_fresh_bean_pop_btn);
        // For beans = 5 the text reads "+5" followed by the unit string.
        textView.setText("+" + beanCount + "鲸豆");
        btn.setOnClickListener(btnClickListener);
    }

    public void show(Context context, FragmentManager fragmentManager, int beans, View.OnClickListener clickListener) {
        beanCount = beans;
        btnClickListener = clickListener;
        super.show(context, fragmentManager, "fresh bean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_bean_dialog;
    }

}

/*
 * Shows a full-screen dialog over a transparent window with three buttons: one opens the URL given
 * to the constructor, one opens the order-finding page, and one only closes. Back presses and
 * outside touches are turned off in onCreate, so every exit goes through onClick, and each branch
 * there ends by dismissing.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.utils.NewPageUtil;

public class FZDialog extends AppCompatDialog implements View.OnClickListener {

    private ImageView cancel;
    private Context context;
    private String url;
    private TextView find_order_btn;
    private TextView go_to_btn;

    public FZDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView below, because Android
        // rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(View.inflate(context, R.layout.fz_dialog, null));

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Views are looked up first because initListener calls methods on these fields and would
        // fail on nulls.
        initView();
        initListener();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        cancel.setOnClickListener(this);
        find_order_btn.setOnClickListener(this);
        go_to_btn.setOnClickListener(this);
    }

    private void initView() {
        cancel = (ImageView) findViewById(R.id.close_btn);
        find_order_btn = (TextView) findViewById(R.id.find_order_btn);
        go_to_btn = (TextView) findViewById(R.id.go_to_btn);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.go_to_btn:
                // A null or empty URL skips navigation, but the dialog is still dismissed.
                if (!TextUtils.isEmpty(url)) {
                    NewPageUtil.pushPage(v.getContext(), url);
                }
                dismiss();
                break;
            case R.id.find_order_btn:
                NewPageUtil.pushRN(context, "zhimajx://findOrder");
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }
}

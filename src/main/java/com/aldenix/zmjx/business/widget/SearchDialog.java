/*
 * Shows a full-screen search chooser that displays a search term and offers one button per target
 * plus a close button. Any button dismisses the dialog and reports an integer code, together with
 * the current term, to the DismissListener given at construction. The term can be replaced on each
 * show(String) call before the dialog is shown again.
 */
package com.aldenix.zmjx.business.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.business.R;

public class SearchDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;

    private DismissListener listener;
    private String content;
    private TextView search_content;
    private ImageView cancel;
    private View search_tb_btn, search_pdd_btn, search_jd_btn, search_sn_btn, search_vip_btn;

    public SearchDialog(@NonNull Context context, String content, DismissListener listener) {
        super(context);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(View.inflate(context, R.layout.search_dialog, null));
        // Set after the content view, so the window fills the screen with the transparent
        // background set above.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
        // The back key and outside touches are disabled, so the dialog closes and the listener is
        // reached only through a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initListener(){
        cancel.setOnClickListener(this);
        search_tb_btn.setOnClickListener(this);
        search_pdd_btn.setOnClickListener(this);
        search_jd_btn.setOnClickListener(this);
        search_sn_btn.setOnClickListener(this);
        search_vip_btn.setOnClickListener(this);
    }

    private FrameLayout mExpressContainer;
    private void initView() {
        cancel = findViewById(R.id.close_btn);
        search_tb_btn = findViewById(R.id.search_tb_btn);
        search_pdd_btn = findViewById(R.id.search_pdd_btn);
        search_jd_btn = findViewById(R.id.search_jd_btn);
        search_sn_btn = findViewById(R.id.search_sn_btn);
        search_vip_btn = findViewById(R.id.search_vip_btn);
        search_content = findViewById(R.id.search_content);
        this.mExpressContainer = (FrameLayout) findViewById(R.id.express_container);
        search_content.setText(content);
    }

    /**
     * Before the first show the views are still null, so the term is only stored here, and
     * initView applies it when onCreate runs.
     */
    public void show(String content) {
        this.content = content;
        if(search_content!=null)
        search_content.setText(content);
        super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Codes: close 99, search_tb_btn 0, search_jd_btn 1, search_pdd_btn 2, search_vip_btn 3,
        // search_sn_btn 4; any other id is ignored.
        if (id == R.id.close_btn) {
            dismiss(99, content);
        } else if (id == R.id.search_tb_btn) {
            dismiss(0, content);
        } else if (id == R.id.search_pdd_btn) {
            dismiss(2, content);
        } else if (id == R.id.search_jd_btn) {
            dismiss(1, content);
        } else if (id == R.id.search_sn_btn) {
            dismiss(4, content);
        } else if (id == R.id.search_vip_btn) {
            dismiss(3, content);
        }
    }
    /**
     * Dismisses first, then calls the listener if one was given; with a null listener the dialog
     * simply closes.
     */
    public void dismiss(int which, String searchKey){
        dismiss();
        if (listener!=null){
            listener.dismiss(which,searchKey);
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface DismissListener {
        void dismiss(int which, String searchKey);
    }
}

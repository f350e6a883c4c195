/*
 * Asks for consent to a user agreement and a privacy policy, both shown as tappable spans inside
 * one sentence. Agreeing stores true under agreementFlag through SPUtils and dismisses the dialog.
 * Declining dismisses it and then finishes the hosting activity, or ends the whole process when
 * there is no activity.
 */
package com.aldenix.zmjx.home.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.utils.NewPageUtil;

public class PrivacyDialog extends PopDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_dialog;
    }

    @Override
    protected void onBindView(View view) {
        hideCloseView(true);

        TextView textView = (TextView) findViewById(R.id.privacy_dialog_text);
        View btn1 = findViewById(R.id.privacy_dialog_agree);
        View btn2 = findViewById(R.id.privacy_dialog_not_agree);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Each linked title gets its own ClickableSpan that recolors it without an underline and
        // opens its page; SPAN_INCLUSIVE_EXCLUSIVE means text inserted at a span's start joins it,
        // but text inserted at its end does not.
        ssb.append("点击同意即表示已阅读")
                .append("《惠鲸APP用户注册服务协议》", new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        textPaint.setColor(Color.parseColor("#FF6116"));
                        textPaint.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        NewPageUtil.pushPage(getContext(), "zhimajx://userAgreement");
                    }
                }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("和")
                .append("《惠鲸APP隐私政策》", new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        textPaint.setColor(Color.parseColor("#FF6116"));
                        textPaint.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        NewPageUtil.pushPage(getContext(), "zhimajx://privacyPolicy");
                    }
                }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb);

        btn1.setOnClickListener(v -> agree());
        btn2.setOnClickListener(v -> {
            dismiss();
            // getActivity returns null when the dialog is no longer attached to an activity;
            // System.exit(0) then ends the process instead.
            if (getActivity() != null) {
                getActivity().finish();
            } else {
                System.exit(0);
            }
        });
    }

    private void agree() {
        SPUtils.putData("agreementFlag", true);
        dismiss();
    }

}

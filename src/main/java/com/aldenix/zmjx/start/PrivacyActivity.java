package com.aldenix.zmjx.start;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.utils.NewPageUtil;

@Service(path = "/app/privacy")
public class PrivacyActivity extends AppCompatActivity implements IService {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        StatusBarUtil.transparencyBar(this, 0);
        StatusBarUtil.StatusBarLightMode(this);
        TextView agree = findViewById(R.id.agree);
        TextView notAgree = findViewById(R.id.not_agree);
        TextView tvUserAgreement = findViewById(R.id.user_agreement);
        TextView tvUserPrivacy = findViewById(R.id.user_privacy);
        // The clickable range starts at a fixed offset, so the text before the title must keep its
        // exact length or the link will shift.
        String txt = "请您了解，您需要注册成为惠鲸用户后方可使用本软件的网上购物功能，在您注册前您仍可以浏览本软件中的商品和服务内容(关于注册，您可参考"
                .concat("《惠鲸APP用户注册协议》");
        String s = txt.concat(")。 请您充分了解在使用本软件过程中我们可能收集、使用或共享您个人信息的情形，希望您着重关注:");
        // The span ends at txt.length(), right after the closing title bracket, so the closing
        // sentence in s stays unlinked.
        SpannableString spannableString = new SpannableString(s);
        // 65 is the start of the agreement title within the text
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewPageUtil.pushRN(PrivacyActivity.this, "userAgreement");
            }

            // super.updateDrawState is not called, so the link gets only this color and no
            // underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF6034"));
            }
        }, 65, txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvUserAgreement.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        String s1 = "关于您个人信息的相关问题请详见"
                .concat("《惠鲸APP隐私政策》");

        String s2 = s1.concat("全文，请您认真阅读并充分理解，如您同意我们的政策内容，请点击同意并继续使用本软件。我们会不断完善技术和安全管理，保护您的个人信息。");
        SpannableString spannableString2 = new SpannableString(s2);
        // 15 is the start of the privacy policy title within the text
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewPageUtil.pushRN(PrivacyActivity.this, "privacyPolicy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF6034"));
            }
        }, 15, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvUserPrivacy.setText(spannableString2);
        tvUserPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setOnClickListener(v -> {
            // The flag is written before finish() so it is stored when the caller gets RESULT_OK.
            SPUtils.putData("agreementFlag", true);
            setResult(Activity.RESULT_OK);
            finish();
        });
        notAgree.setOnClickListener(v -> {
            // Declining leaves agreementFlag untouched.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

}

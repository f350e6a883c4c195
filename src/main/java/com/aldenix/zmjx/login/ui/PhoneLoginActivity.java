/*
 * Phone and SMS-code login screen. Inputs are checked locally in getSmsCode and mobileLogin before
 * PhoneLoginViewModel is called. A value on LiveBus key 3 reaches onChanged and starts a 60-second
 * countdown that locks the code button, key 5 shows a dialog offering wx login, and key 2 passes a
 * string to viewModel.wxLogin. When launched with fastLogin, initData fills both fields from the
 * intent and logs in at once. Event 6 closes this screen, and any screen it opens through
 * startActivity(Class, Bundle) receives this screen's original extras.
 */
package com.aldenix.zmjx.login.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.login.viewmodel.PhoneLoginViewModel;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;

public class PhoneLoginActivity extends ZMActivity<PhoneLoginViewModel> implements Observer<String> {
    EditText phone_edt;
    EditText sms_code_edt;
    TextView get_sms_btn;
    TextView loginBtn;
    TextView countryView;

    /**
     * Counts 60 s in 1 s ticks; onTick shows whole seconds left (59400 ms gives "59s") and keeps
     * the button disabled until onFinish restores the label and enables it.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            get_sms_btn.setText(millisUntilFinished / 1000 + "s");
            get_sms_btn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            get_sms_btn.setText("获取验证码");
            get_sms_btn.setEnabled(true);
        }
    };
    private TextWatcher textWatcher;
    private final static int REQUEST_CODE_SELECT_COUNTRY = 1;
    private boolean fastLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 90);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public void initData() {
        super.initData();
        // One watcher serves both fields: login is enabled only when neither the phone nor the
        // code is empty, and this is re-evaluated after each edit of either field.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(phone_edt.getText().toString()) && !TextUtils.isEmpty(sms_code_edt.getText().toString())) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        };

        // Attached before the fast-login setText calls below, so those calls also enable the login
        // button.
        phone_edt.addTextChangedListener(textWatcher);
        sms_code_edt.addTextChangedListener(textWatcher);
        String countryCode = "+86";
        // Falls back to +86 when no country was saved; getSmsCode and mobileLogin strip the plus
        // sign.
        countryView.setText(SPUtils.getData("country.selected.code", countryCode));
        Intent intent = getIntent();
        if (intent != null) {
            String  phoneNumber = intent.getStringExtra("phoneNumber");
            String  password = intent.getStringExtra("password");
            // Also read by notifyView, which uses it to choose between finishing and returning to
            // LoginActivity.
            fastLogin = intent.getBooleanExtra("fastLogin",false);
            if(fastLogin) {  //极速登录
                phone_edt.setText(phoneNumber);
                sms_code_edt.setText(password);
                // Runs the same checks as a tap on the login button, so an empty phoneNumber or
                // password extra only produces a toast.
                mobileLogin();
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The activity itself observes key 3; the delivered string is not read, and only its
        // arrival starts the countdown.
        LiveBus.subscribe(3,this,String.class,this);
        LiveBus.subscribe(5, this, String.class, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Non-cancelable, so the user must choose: the negative button just dismisses, and
                // the positive one dismisses and calls viewModel.wxAuth.
                new AlertDialog.Builder(PhoneLoginActivity.this)
                        .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("微信登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                viewModel.wxAuth();
                            }
                        })
                        .setCancelable(false)
                        .setMessage(s)
                        .show();

            }
        });

        LiveBus.subscribeForMulti(2, this, String.class, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.wxLogin(s);
            }
        });



    }

    @Override
    public int initLayoutId() {
        return R.layout.phone_login_page;
    }

    public static boolean checkPhoneLength(String num) {
        boolean isMatched = true;

        return isMatched;
    }

    @Override
    public void notifyView(int event, Bundle data) {
        super.notifyView(event, data);
        // In fast-login mode this screen is simply finished; otherwise LoginHelper takes the user
        // back to LoginActivity.
        if(event == 6){ //LoginActivity finish 掉
            if(fastLogin) {    //极速登录模式
                finish();
            }else{
                LoginHelper.backToLoginActivity(this);
            }
        }
    }

    /**
     * Package-private for the binding class; unlisted ids do nothing.
     */
    void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.get_sms_btn:
                getSmsCode();
                break;
            case R.id.login_btn:
                mobileLogin();
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.phone_login_country:
                startActivityForResult(new Intent(this, CountrySelectActivity.class), REQUEST_CODE_SELECT_COUNTRY);
                break;
            case R.id.user_agreement:
                NewPageUtil.pushRN(this,"userAgreement");
                break;
            case R.id.privacy_policy:
                NewPageUtil.pushRN(this,"privacyPolicy");
                break;
        }
    }

    private void getSmsCode() {
        // "+86" becomes "86"; a label reduced to empty defaults to "86", so the request carries a
        // code either way.
        String countryCode = countryView.getText().toString().replace("+", "");
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "86";
        }
        String phone = phone_edt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        } else {
            if (!checkPhoneLength(phone)) {
                showToast("请输入正确手机号");
                return;
            }
        }
        viewModel.getSmsCode(phone, countryCode);
    }

    private void mobileLogin() {
        String countryCode = countryView.getText().toString().replace("+", "");
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "86";
        }
        String phone = phone_edt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        } else {
            if (!checkPhoneLength(phone)) {
                showToast("请输入正确手机号");
                return;
            }
        }
        // Checked only after the phone passes, so at most one toast appears per tap.
        String smsCode = sms_code_edt.getText().toString();
        if(TextUtils.isEmpty(smsCode)){
            showToast("验证码不能为空");
            return;
        }

        viewModel.mobileLogin(phone, smsCode, countryCode);


    }

    @Override
    public void onChanged(String o) {
        if(downTimer!=null) {
            downTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Done before super so no key 3 value or timer tick restarts or updates the button once
        // the screen is being destroyed.
        LiveBus.removeObserver(3, PhoneLoginActivity.this);
        if(downTimer!=null){
            downTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the label unchanged; a chosen code is shown but not saved by
        // this method.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (REQUEST_CODE_SELECT_COUNTRY == requestCode) {
            String code = data.getStringExtra("code");
            countryView.setText(code);
        }
    }

    @Override
    public void startActivity(Class<?> clazz, Bundle data) {
        if (getIntent() != null) {   //跳转的时候，携带上原本页面传递进来的参数
            // putAll runs after the caller's entries, so a key present in both ends up with this
            // screen's original value; a caller "fastLogin"=false and an incoming true gives true.
            data = data != null ? data : new Bundle();
            if (getIntent().getExtras() != null) {
                //原本页面传递进来的参数在Intent里，要复制到Bundle里
                data.putAll(getIntent().getExtras());
            }
        }
        super.startActivity(clazz, data);
    }

}

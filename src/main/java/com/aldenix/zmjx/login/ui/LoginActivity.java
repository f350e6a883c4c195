/*
 * Entry login screen offering wx login or phone login, registered with ServicePool under the path
 * /app/login. On setup it removes stored user info, calls QiYuManager.logout and moves an invite
 * code from the clipboard into SPUtils. Taps arrive through the binding class at onViewClicked,
 * and the wxLogin flag set there decides whether a string on LiveBus key 2 is passed to
 * viewModel.wxLogin. The screen closes through LoginHelper.finish on event 6 in notifyView, or
 * when it is relaunched with the login.back extra set.
 */
package com.aldenix.zmjx.login.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.LoginService;
import com.aldenix.thirdparty.QiYuManager;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.login.viewmodel.LoginViewModel;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;

@Service(path = "/app/login")
public class LoginActivity extends ZMActivity<LoginViewModel>  implements  IService{
    TextView wxLoginBtn;
    TextView phoneLoginBtn;

    @Service
    private  LoginService loginService = ServicePool.getService(LoginService.class);

    /**
     * Starts true and is reset on each login-button tap; when false, values on key 2 are ignored
     * here, while PhoneLoginActivity subscribes to the same key and calls wxLogin itself.
     */
    private boolean wxLogin=true;



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra reads as false, so a plain relaunch leaves the screen open.
            boolean  isBackToHome  = intent.getBooleanExtra("login.back",false);

            if(isBackToHome){
                loginService.memberLevel();
                LoginHelper.finish(this);
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.transparencyBar(this, 90);
        StatusBarUtil.StatusBarLightMode(this);
        // Runs each time initData runs, so opening this screen drops the saved user and the
        // QiYuManager session.
        SPUtils.removeUserInfo();
        QiYuManager.logout();
        checkCodeClip();
    }

    /**
     * 检测剪切板
     */
    private void checkCodeClip() {

        ClipUtil.getClip(this, new ClipUtil.Function() {
            @Override
            public void invoke(String clip) {
                if(TextUtils.isEmpty(clip)){
                    return;
                }
                // Only text with the code: prefix is taken: "code:AB12" stores "AB12" under
                // invite_code and empties the clipboard; any other text is left in place.
                if(clip.startsWith("code:")){
                    clip = clip.substring(5);
                    ClipUtil.clearClip(LoginActivity.this);
                    SPUtils.putData("invite_code",clip);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveBus.subscribeForMulti(2, this, String.class, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(wxLogin){
                    viewModel.wxLogin(s);
                }
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.login_page;
    }

    @Override
    public void notifyView(int event, Bundle data) {
        super.notifyView(event, data);
        if(event ==6){ //LoginActivity finish 掉
            LoginHelper.finish(this);
        }
    }

    /**
     * Package-private so the binding class in this package can call it; ids not listed fall
     * through and do nothing.
     */
    void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.wx_login_btn:
                wxLogin = true;
                viewModel.wxAuth();
                break;
            case R.id.phone_login_btn:
                wxLogin = false;
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.login_back:
                onBackPressed();
                break;
            case R.id.user_agreement:
                NewPageUtil.pushRN(this,"userAgreement");
                break;
            case R.id.privacy_policy:
                NewPageUtil.pushRN(this,"privacyPolicy");
                break;
        }
    }
}

/*
 * Hosts the share screen. It reads the intent extras, creates the ShareContentFragment subclass
 * named there and builds a ShareComponent around that fragment. Router lookups and tip dialogs go
 * to RouterViewService and UITipsService, which are fetched from ServicePool when the activity
 * object is constructed. New intents and activity results pass to the component, which hands them
 * to the hosted fragment.
 */
package com.aldenix.zmjx.sharecomponent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import chao.java.tools.servicepool.ServicePool;

import com.aldenix.services.RouterViewService;
import com.aldenix.services.UITipsService;

public class ShareDialogActivity extends AppCompatActivity implements
        RouterViewService ,
        UITipsService{
    /**
     * The extras value under this key must be the Class of a ShareContentFragment subclass that
     * has an accessible no-argument constructor.
     */
    public static final String SHARE_CONTENT_FRAGMENT = "share_content_fragment";

    private ShareComponent shareComponent;

    /**
     * Resolved in field initializers, so both services exist before onCreate and before every
     * delegating method below.
     */
    private RouterViewService  routerViewService = ServicePool.getService(RouterViewService.class);
    private UITipsService uiTipsService = ServicePool.getService(UITipsService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_component);

        // A missing intent and missing extras both become an empty Bundle, so neither the router
        // nor getSerializable receives null.
        Bundle bundle = null;
        Intent intent = getIntent();
        if(intent != null){
            bundle = intent.getExtras();
        }
        if(bundle == null){
            bundle = new Bundle();
        }
        onCreateRouter(bundle);
        // Hands this activity to the tips service before any tip method is called.
        bindActivity(this);
        Class shareContentFragmentClass = (Class) bundle.getSerializable(SHARE_CONTENT_FRAGMENT);
        // If the key is absent, shareComponent stays null and only the inflated layout is shown.
        if(shareContentFragmentClass != null){
            try {
                // If newInstance fails, the error is only printed and shareComponent stays null.
                ShareContentFragment shareContentFragment = (ShareContentFragment) shareContentFragmentClass.newInstance();
                // The whole extras bundle becomes the fragment's arguments, which is the same
                // bundle the router received.
                shareContentFragment.setArguments(bundle);

                shareComponent = new ShareComponent(this);

                shareComponent.setupShareView(shareContentFragment);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each router accessor below passes straight through to routerViewService with the same
     * arguments.
     */
    @Override
    public void onCreateRouter(Bundle bundle) {
        routerViewService.onCreateRouter(bundle);
    }

    @Override
    public void onDestroyRouter() {
        routerViewService.onDestroyRouter();
    }

    @Override
    public String getRouterString(String key) {
        return routerViewService.getRouterString(key);
    }

    @Override
    public boolean getRouterBoolean(String key) {
        return routerViewService.getRouterBoolean(key);
    }

    @Override
    public boolean getRouterBoolean(String key, boolean defValue) {
        return routerViewService.getRouterBoolean(key,defValue);
    }

    @Override
    public int getRouterInt(String key) {
        return routerViewService.getRouterInt(key);
    }

    @Override
    public int getRouterInt(String key, int defValue) {
        return routerViewService.getRouterInt(key,defValue);
    }

    @Override
    public float getRouterFloat(String key) {
        return routerViewService.getRouterFloat(key);
    }

    @Override
    public float getRouterFloat(String key, float defValue) {
        return routerViewService.getRouterFloat(key,defValue);
    }

    @Override
    public double getRouterDouble(String key) {
        return routerViewService.getRouterDouble(key);
    }

    @Override
    public double getRouterDouble(String key, double defValue) {
        return routerViewService.getRouterDouble(key,defValue);
    }

    @Override
    public long getRouterLong(String key) {
        return routerViewService.getRouterLong(key);
    }

    @Override
    public long getRouterLong(String key, long defValue) {
        return routerViewService.getRouterLong(key,defValue);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded so a Weibo result delivered as a new intent reaches the fragment.
        shareComponent.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded after super, so the fragment sees the same result data.
        shareComponent.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Each tip method below delegates to uiTipsService. ShareContentFragment uses showSuccess for
     * all Weibo outcomes.
     */
    @Override
    public void bindActivity(Activity activity) {
        uiTipsService.bindActivity(activity);
    }

    @Override
    public void showError(String err) {
        uiTipsService.showError(err);
    }

    @Override
    public void showSuccess(String msg) {
        uiTipsService.showSuccess(msg);
    }

    @Override
    public void showToast(String msg) {
        uiTipsService.showToast(msg);
    }

    @Override
    public void hideProgressDialog() {
        uiTipsService.hideProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        uiTipsService.showProgressDialog();
    }

    @Override
    public void showProgressDialog(String msg) {
        uiTipsService.showProgressDialog(msg);
    }
}

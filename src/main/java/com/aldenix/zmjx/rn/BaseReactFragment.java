/*
 * Fragment base that hosts a React Native root view on the instance manager taken from the
 * application's React Native host, and relays fragment lifecycle to that manager. onAttach creates
 * the root view and fetches the manager, onCreateView returns that view, and onActivityCreated
 * starts the "app" component with the fragment arguments as launch options before subclasses run
 * initData. Resume and pause are passed to the manager, resume also emits backToHomeEvent to
 * JavaScript, and onDestroy unmounts and detaches the view before destroying the host.
 */
package com.aldenix.zmjx.rn;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.business.live.base.HJFragment;

/**
 * 重写 onViewCreated 的基类
 */
public abstract class BaseReactFragment extends HJFragment implements DefaultHardwareBackBtnHandler {
    private static final String MAIN_APP = "app";
    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mReactRootView = new ReactRootView(context);
        // The manager is reached through the activity's application object, so getActivity must be
        // non-null at attach time.
        mReactInstanceManager = ((MCApp)getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's return value is discarded; the root view created in onAttach is what the
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState);
        return mReactRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mReactRootView.startReactApplication(mReactInstanceManager, getMainPageName(), getLaunchOptions());
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG","react onResume-----");
        // Sent on every resume, before the host resume call; if no React context exists yet,
        // sendEvent drops it.
        sendEvent("backToHomeEvent", null);

        if (mReactInstanceManager != null && getActivity() != null) {
            mReactInstanceManager.onHostResume(getActivity(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mReactInstanceManager != null && getActivity() != null) {
            mReactInstanceManager.onHostPause(getActivity());
        }

    }

    @Nullable
    protected Bundle getLaunchOptions() {
        return getArguments();
    }

    protected void sendEvent(String eventName, @Nullable WritableMap params) {
        ENV.logger.log(eventName + ": " + params);
        // Events reach JavaScript only once the manager has a current React context; earlier calls
        // are logged and not delivered.
        if (mReactInstanceManager != null && mReactInstanceManager.getCurrentReactContext()!= null) {
            mReactInstanceManager.getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        if (mReactInstanceManager == null) {
            return;
        }
        mReactInstanceManager.onBackPressed();
    }

    /**
     * Left empty without calling super, so whatever the parent does in onViewCreated does not run
     * for these fragments.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            // The root view is taken out of its container after unmounting, and the field is
            // nulled so a second pass skips this block.
            ViewGroup parent = (ViewGroup) mReactRootView.getParent();
            if (parent != null) {
                parent.removeView(mReactRootView);
            }
            mReactRootView = null;
        }
        if (mReactInstanceManager != null && getActivity() != null) {
            mReactInstanceManager.onHostDestroy(getActivity());
        }

    }

    @Nullable
    private String getMainPageName() {
        return MAIN_APP;
    }

    abstract public void initData();
}

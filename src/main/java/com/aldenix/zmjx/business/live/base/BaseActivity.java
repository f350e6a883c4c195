/*
 * Base activity that ties a screen to its BaseViewModel. onCreate runs a fixed order: layout,
 * binding, parameters, view model, lifecycle registration, event observers, bus subscription, then
 * data. The view model asks for dialogs, toasts, navigation, finish and back by posting
 * SingleLiveEvents, and this class observes them and carries them out. Every activity launch goes
 * through startActivityForResult, which drops a repeat launch of the same target within 500 ms.
 * Results go to BackFlow first and otherwise to every fragment, children included. Resources are
 * kept at a font scale of 1.
 */
package com.aldenix.zmjx.business.live.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.business.live.base.flow.BackFlow;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 说明：Activity基类，封装Activity常用功能
 *
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends HJActivity implements LifecycleActivity, IView {

    private final static String TAG = "BaseActivity";
    /**
     * Set in onCreate and cleared in onDestroy; the event observers and the bus subscription read
     * it.
     */
    protected VM viewModel;
    protected Unbinder unbinder = null;
    /**
     * Tag and uptime of the last launch attempt, read and rewritten by startActivitySelfCheck to
     * drop quick repeats.
     */
    private String mActivityJumpTag;
    private long mActivityJumpTime;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must exist before ButterKnife.bind below, because binding looks the
        // views up in this layout.
        setContentView(initLayoutId());

        //先初始化一些ButterKnife之前绑定的View
        initViewBeforeKnife();
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder =ButterKnife.bind(this);

        //初始化一些参数
        initParam();

        //初始化ViewModel
        if ((viewModel = initViewModel()) == null) {
            // Fallback when initViewModel returns null: the class comes from the subclass's
            // generic argument, and ViewModelProviders returns the instance already held for this
            // activity or creates one.
            viewModel = ViewModelProviders.of(this).get(getViewModelClazz());
        }

        //注册Lifecycle监听
        getLifecycle().addObserver(viewModel);
        // injectLifecycle keeps only the first owner it is given, so a view model that already has
        // an owner keeps it. bindLifecycle needs this owner.
        viewModel.injectLifecycle(this);

        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initUIEvent();

        //注册LiveBus监听
        initViewObservable();

        //初始化一些数据
        initData();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The bindings are released and the observer is removed before the reference is cleared,
        // because removeObserver needs the instance.
        super.onDestroy();

        if (unbinder != null) unbinder.unbind();
        //移除Lifecycle监听
        getLifecycle().removeObserver(viewModel);
        viewModel = null;
    }

    /**
     * 注入绑定
     */
    private void initUIEvent() {
        //显示加载对话框
        viewModel.getUIEvent().getShowProgressDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showProgressDialog(title);
            }
        });
        //隐藏加载对话框
        viewModel.getUIEvent().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                hideProgressDialog();
            }
        });
        //显示Toast消息提示
        viewModel.getUIEvent().getShowToastEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                showToast(msg);
            }
        });
        //显示成功提示的Toast
        viewModel.getUIEvent().getShowSuccessDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                showSuccess(msg);
            }
        });
        //显示失败提示的Toast
        viewModel.getUIEvent().getShowErrorDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                showError(msg);
            }
        });
        //跳转页面（Activity）
        viewModel.getUIEvent().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // BaseViewModel.startActivity always puts CLASS in the map, but puts BUNDLE only
                // when it has one. A missing bundle reads as null, and startActivity(Class,
                // Bundle) skips it.
                Class<?> clazz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                startActivity(clazz, bundle);
            }
        });
        //关闭页面（Activity）
        viewModel.getUIEvent().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                finish();
            }
        });
        //返回键被调用
        viewModel.getUIEvent().getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onBackPressed();
            }
        });
    }

    /**
     * Launches by class go through startActivity4NonBackFlow with request code -1, so no result
     * comes back to onActivityResult.
     */
    public void startActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity4NonBackFlow(intent);
    }
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity4NonBackFlow(intent);
    }

    @Override
    public void initViewObservable() {
        // The bus key is the view model's hashCode, the same key BaseViewModel.updateUI publishes
        // under. The "extra_cmd" int that updateUI put in the Bundle becomes the cmd passed to
        // notifyView.
        LiveBus.subscribe(viewModel.hashCode(), this, Bundle.class, new Observer<Bundle>() {
            @Override
            public void onChanged(@Nullable Bundle data) {
                notifyView(data.getInt("extra_cmd"), data);
            }
        });
    }

    /**
     * Does nothing here; subclasses override it to react to the commands from updateUI.
     */
    @Override
    public void notifyView(int cmd, @Nullable Bundle data) {

    }

    /**
     * @return 初始化layout的id
     */
    public abstract int initLayoutId();

    /**
     * 在这里初始化ButterKnife之前绑定的View
     * 如DialogFragment的mToolBar
     */
    protected void initViewBeforeKnife() {

    }

    /**
     * 初始化参数
     */
    @Override
    public void initParam() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public VM initViewModel() {
        // Returning null makes onCreate create the view model from the generic type argument.
        return null;
    }

    /**
     * 如果有BaseActivity的直接继承类，确保它是一个ViewModel类型的状态转存器
     * 否则，调用initViewModel，手动创建
     */
    public Class<? extends VM> getViewModelClazz() {
        // This only works when the concrete class directly extends BaseActivity with a concrete
        // class as its argument. Otherwise the cast to ParameterizedType or to Class fails, so
        // such subclasses must override initViewModel.
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        return (Class<VM>) types[0];
    }

    /**
     * Every launch path in this class ends here, so startActivitySelfCheck decides whether any
     * launch goes ahead.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        //查看源码，得知 startActivity 方法会最终会调用到 startActivityForResult
        if ( startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * A negative request code launches without expecting a result.
     */
    public void startActivity4NonBackFlow(Intent intent) {
        startActivityForResult(intent, -1);
    }

    public void startActivity4NonBackFlow(Intent intent, Bundle options) {
        startActivityForResult(intent, -1, options);
    }

    /**
     * Plain startActivity calls are sent on as startActivityForResult with 65535, the largest code
     * that fits in the lower 16 bits the support FragmentActivity accepts. The started activity's
     * result then reaches onActivityResult and BackFlow.
     */
    @Override
    public void startActivity(Intent intent) {
        startActivityForResult(intent, 65535);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        startActivityForResult(intent, 65535, options);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

        // When BackFlow.handle reports the result as handled, neither the superclass nor any
        // fragment receives it.
        if (BackFlow.handle(this, getSupportFragmentManager().getFragments(), requestCode, resultCode, intent)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, intent);

        FragmentManager fm = getSupportFragmentManager();
        //noinspection ConstantConditions
        for (int index = 0; index < fm.getFragments().size(); index++) {
            final Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                // A null entry in the fragment list is logged with the request code in hex; for
                // example, 65535 is logged as 0xffff.
                Log.w(TAG, "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Recursive call the {@link Fragment#onActivityResult} of fragment and the child fragments
     * if {@link Fragment#onActivityResult} not be override
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent intent) {
        // The parent fragment gets the result first, then its children depth first. A null child
        // list or a null child is skipped.
        frag.onActivityResult(requestCode, resultCode, intent);

        List<Fragment> fragments = frag.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                if (child != null) {
                    handleResult(child, requestCode, resultCode, intent);
                }
            }
        }
    }

    /**
     * The tag is the explicit component's class name, or the action for an implicit intent. An
     * intent with neither always passes and does not change the stored tag or time. The time is
     * rewritten even when a launch is blocked. Example: a launch of the same tag at uptime 10000
     * and again at 10300 is blocked, since 10000 >= 9800. A third launch at 10600 is also blocked,
     * since it is compared with 10300.
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        ComponentName component = intent.getComponent();
        String tag = null;
        if (component != null) {
            // explicit intent
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            // implicit action
            tag = intent.getAction();
        } else {
            return true;
        }

        boolean isContinue = !(tag.equals(mActivityJumpTag) && mActivityJumpTime >= SystemClock.uptimeMillis() - 500);

        mActivityJumpTag = tag;
        mActivityJumpTime = SystemClock.uptimeMillis();
        return isContinue;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here lets the override below reset the font scale before the
        // superclass handles the new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // setToDefaults sets fontScale to 1. Once the resources are updated, later calls see 1 and
        // skip this step, so text ignores the system font size.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public VM getViewModel() {
        return viewModel;
    }
}

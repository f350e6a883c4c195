/*
 * Base fragment that wires a fragment to its BaseViewModel the same way BaseActivity does, but
 * spread over the fragment lifecycle. onCreateView gets the view model, registers it as a
 * lifecycle observer, inflates and binds the layout. onViewCreated registers the event observers
 * and the bus subscription only the first time, but runs initData each time the view is created.
 * Bindings are released when the view is destroyed, and the lifecycle observer is removed when the
 * fragment is destroyed. Finish and back requests act on the host activity.
 */
package com.aldenix.zmjx.business.live.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldenix.util.LiveBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 说明：Fragment基类，封装Fragment常用功能
 *
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends HJFragment implements IView{

    protected VM viewModel;
    protected Unbinder unbinder = null;
    private View rootView;
    /**
     * The observers are tied to the fragment, not to its view, so they outlive a destroyed view.
     * This flag stops a recreated view from adding second listeners that would repeat each dialog
     * or toast.
     */
    private boolean observersRegistered = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化参数
        initParam();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the fragment is still attached.
        hideProgressDialog();
        super.onDestroy();
        //解绑Lifecycle监听
        getLifecycle().removeObserver(viewModel);
        // The lifecycle observer is removed before the view model reference is cleared.
        viewModel = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化ViewModel
        if ((viewModel = initViewModel()) == null) {
            // Runs on every view creation. ViewModelProviders returns the instance already held
            // for this fragment, and the lifecycle registry ignores adding the same observer
            // twice.
            viewModel = ViewModelProviders.of(this).get(getViewModelClazz());
        }
        //注册Lifecycle监听
        getLifecycle().addObserver(viewModel);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(initLayoutId(), container, false);
        initViewBeforeKnife(rootView);
        // Binding runs against rootView after the pre-bind hook has seen the same view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views belong to the view being destroyed, so they are released here rather
        // than in onDestroy.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is read before it is set, so only the first onViewCreated registers the
        // observers. initData still runs on every call.
        boolean firstView = !observersRegistered;
        observersRegistered = true;

        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        if (firstView) initUIEvent();
        //初始化方法
        initData();
        //注册LiveBus监听
        if (firstView) initViewObservable();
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
                Class<?> clazz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                startActivity(clazz, bundle);
            }
        });
        //关闭页面（Activity）
        viewModel.getUIEvent().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Finishing closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        //返回键被调用
        viewModel.getUIEvent().getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                getActivity().onBackPressed();
            }
        });
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void initViewObservable() {
        // Uses the same hashCode key that BaseViewModel.updateUI publishes under, and turns the
        // "extra_cmd" int into the cmd passed to notifyView.
        LiveBus.subscribe(viewModel.hashCode(), this, Bundle.class, new Observer<Bundle>() {
            @Override
            public void onChanged(@Nullable Bundle data) {
                notifyView(data.getInt("extra_cmd"), data);
            }
        });
    }

    @Override
    public void notifyView(int cmd, @Nullable Bundle data) {

    }

    /**
     * Searches only the inflated root, so it returns null before onCreateView. The cast to V is
     * unchecked and follows what the caller expects.
     */
    protected <V extends View> V findViewById(@IdRes int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        } else {
            return null;
        }
    }

    /**
     * @return 初始化layout的id
     */
    public abstract int initLayoutId();

    /**
     * 在这里初始化ButterKnife之前绑定的View
     * 如DialogFragment的mToolBar
     */
    protected void initViewBeforeKnife(View rootView) {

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
        // Returning null makes onCreateView create the view model from the generic type argument.
        return null;
    }

    /**
     * 如果有BaseFragment的直接继承类，确保它是一个ViewModel类型的状态转存器
     * 否则，调用initViewModel，手动创建
     */
    public Class<? extends VM> getViewModelClazz() {
        // Needs the concrete class to extend BaseFragment directly with a concrete class argument;
        // otherwise the casts fail and initViewModel must be overridden.
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        return (Class<VM>) types[0];
    }
}

/*
 * Base view model that controls its views through events. UIEvent holds one lazily created
 * SingleLiveEvent for each request kind, and BaseActivity and BaseFragment observe them. The
 * helper methods post dialogs, toasts, navigation, finish and back through them. updateUI
 * publishes a Bundle on LiveBus under this object's hashCode. Requests in flight are tracked by
 * tag in a 64-bit mask, and a listener is told when the mask becomes empty. The class also caches
 * one LiveData per url and keeps a lifecycle owner for AutoDispose bindings.
 */
package com.aldenix.zmjx.business.live.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.aldenix.baseservices.ENV;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.business.http.ObservableLiveData;
import com.aldenix.zmjx.business.http.ObservableResult;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：ViewModel基类，主要用于控制权的转移
 *
 */
public class BaseViewModel extends AndroidViewModel implements IViewModel {

    /** 请求网络队列 **/
    private Map<String, ObservableLiveData<ObservableResult<?>>> mLiveDatas = new HashMap<>();
    /**
     * Maps each tag in flight to its single-bit id.
     */
    private Map<String, Long> requestMap = new HashMap<>();
    /**
     * OR of the ids of all requests in flight; zero means none.
     */
    private volatile long requestQueue;
    /**
     * Next bit to hand out. It starts at 1, doubles on each add, and goes back to 1 only when
     * finishRequest finds the mask empty.
     */
    private volatile long nextRequestId = 1;
    private Integer minId;
    /**
     * Created by getUIEvent. The helpers below read this field directly, so getUIEvent must run
     * first, as the views do when they register observers.
     */
    private UIEvent uiEvent;

    /** 默认获LifecycleOwner，可注入 */
    private LifecycleOwner lifecycleOwner;
    protected boolean hasError;

    /**
     * Cleared in onDestroy, so later finishRequest calls notify no one.
     */
    private RequestsFinishListener finishListener;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取总的界面事件
     */
    public UIEvent getUIEvent() {
        if (uiEvent == null) {
            uiEvent = new UIEvent();
        }
        return uiEvent;
    }

    /**
     * 显示加载
     */
    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String title) {
        // Reads the event field directly, so getShowProgressDialogEvent must have created it
        // first, as both base views do.
        uiEvent.showProgressDialogEvent.setValue(title);
    }

    /**
     * 隐藏加载
     */
    public void hideProgressDialog() {
        uiEvent.dismissDialogEvent.call();
    }

    /**
     * 显示成功提示的Toast
     */
    public void showSuccessToast(String msg) {
        uiEvent.showSuccessDialogEvent.setValue(msg);
    }

    /**
     * 显示成功提示的Toast
     */
    public void showSuccessToast(String msg, int delay) {
        uiEvent.showSuccessDialogEvent.setValue(msg);
    }

    /**
     * 显示失败提示的Toast
     */
    public void showErrorToast(String msg) {
        uiEvent.showErrorDialogEvent.setValue(msg);
    }

    /**
     * 显示Toast信息
     */
    public void showToast(String msg) {
        // Goes through the getter, so the event is created on first use even if no view has
        // registered for it.
        uiEvent.getShowToastEvent().setValue(msg);
    }

    /**
     * 页面跳转
     */
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * 页面跳转
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        // CLASS is always set and BUNDLE only when non-null; the observers in the views read a
        // missing bundle as null.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clazz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        uiEvent.startActivityEvent.setValue(params);
    }

    /**
     * 关闭界面
     */
    public void finish() {
        uiEvent.finishEvent.call();
    }

    /**
     * 返回上一层
     */
    public void onBackPressed() {
        uiEvent.onBackPressedEvent.call();
    }

    /**
     * 设置命令，使cmd分发给主动监听它的类的{@link IView#notifyView(int, Bundle)}方法执行
     *
     * @param cmd cmd
     */
    public void updateUI(int cmd, Bundle data) {
        // A caller's Bundle is changed in place; the "extra_cmd" key is the one the views read
        // back as cmd.
        if (data == null) {
            data = new Bundle();
        }
        data.putInt("extra_cmd", cmd);
        // Keyed by hashCode, which is the key BaseActivity and BaseFragment use in
        // initViewObservable.
        LiveBus.publish(hashCode(), data);
    }

    /**
     * 用来作为取消请求的标志位
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Needs an owner from injectLifecycle or onCreate; without one it throws.
        if (lifecycleOwner != null) {
            return RxLifecycleUtil.bindLifecycle(lifecycleOwner);
        } else {
            throw new NullPointerException("lifecycleOwner == null");
        }
    }

    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event untilEvent) {
        if (lifecycleOwner != null) {
            return RxLifecycleUtil.bindLifecycle(lifecycleOwner, untilEvent);
        } else {
            throw new NullPointerException("lifecycleOwner == null");
        }
    }

    @CallSuper
    public void injectLifecycle(LifecycleOwner lifecycleOwner) {
        // The first owner wins; later calls keep the existing one.
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = lifecycleOwner;
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Fills in the owner from the lifecycle callback when none was injected earlier.
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = owner;
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        finishListener = null;
    }

    @Override
    public void onAny(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    }

    /**
     * One LiveData per url, created on the first request and returned again on every later call
     * with that url.
     */
    public ObservableLiveData<ObservableResult<?>> getOrCreateLiveData(String url) {
        ObservableLiveData<ObservableResult<?>> liveData = mLiveDatas.get(url);
        if (liveData == null) {
            liveData = new ObservableLiveData<>();
            mLiveDatas.put(url, liveData);
        }
        return liveData;
    }

    public boolean isHasError() {
        return hasError;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public Integer getMinId() {
        return minId;
    }

    public void setMinId(Integer minId) {
        this.minId = minId;
    }

    public synchronized void addRequest(String tag) {
        ENV.logger.log("add request: " + tag);
        // A tag already in flight is ignored, so it keeps its first id.
        if (requestMap.get(tag) != null) {
            return;
        }
        // Ids are powers of two: three tags get 1, 2 and 4, and the mask becomes binary 111. Ids
        // are not reused until the mask is empty, so this limit counts tags added since the last
        // empty point, not only those in flight.
        long requestId = nextRequestId;
        requestMap.put(tag, requestId);
        requestQueue |= requestId;   // 更新状态
        nextRequestId <<= 1;    // prepare next id
        // The 64th tag gets 1L<<63, and shifting that gives 0. The counter is then set back to
        // that top bit, so the 65th and later tags receive the same bit and each one triggers this
        // report again.
        if (nextRequestId == 0) {
            String msg = "add request error: " + tag + "(" + requestId + "), " + Long.toBinaryString(requestQueue);
            ENV.logger.e("BaseViewModel", msg);
            CrashReport.postCatchedException(new IllegalStateException("请求栈溢出." + msg));
            nextRequestId = requestId;  // recover
        } else {
            // 64 requests limit
            ENV.logger.log("add request: " + tag + "(" + requestId + "), " + Long.toBinaryString(requestQueue));
        }
    }

    public synchronized void removeRequest(String tag) {
        ENV.logger.log("remove request: " + tag);
        Long requestId = requestMap.get(tag);
        if (requestId == null) {
            return;
        }
        requestMap.remove(tag);
        // Clears only this tag's bit. For example, removing the tag with id 2 from mask 111 leaves
        // 101. nextRequestId is not reset here.
        requestQueue &= ~requestId; // 清除该请求位
        ENV.logger.log("remove request: " + requestId + ", " + Long.toBinaryString(requestQueue));
    }

    public synchronized boolean requestEmpty() {
        return requestQueue == 0;
    }

    /**
     * removeRequest is reentrant under the same lock. When the mask is empty, ids start again at 1
     * and the listener is called while the lock is still held. An unknown tag with an already
     * empty mask still fires the listener.
     */
    public synchronized void finishRequest(String tag) {
        removeRequest(tag);
        if (requestEmpty()) {
            nextRequestId = 1;
            if (finishListener != null) {
                finishListener.onRequestsFinished();
            }
        }
    }

    public void setFinishListener(RequestsFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface RequestsFinishListener {
        void onRequestsFinished();
    }

    /**
     * ======================================================================
     * == 以下为视图控制逻辑，或者说视图的控制权转移。
     * ======================================================================
     **/

    public static class ParameterField {
        /**
         * Keys of the map built by startActivity and read back by the views' start-activity
         * observers.
         */
        public static String CLASS = "CLASS";
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String BUNDLE = "BUNDLE";
    }

    /**
     * Inner class, so each instance belongs to its view model. Every getter creates its event on
     * the first call and stores it, so repeated calls return the same object the views observe.
     */
    public class UIEvent extends SingleLiveEvent {
        private SingleLiveEvent<String> showProgressDialogEvent;
        private SingleLiveEvent<String> showSuccessDialogEvent;
        private SingleLiveEvent<String> showErrorDialogEvent;
        private SingleLiveEvent<String> showToastEvent;
        private SingleLiveEvent<Void> dismissDialogEvent;
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;

        /**
         * Declared as a raw type; getStartFragmentEvent returns it typed as a parameter map
         * without a check.
         */
        private SingleLiveEvent startFragmentEvent;

        private SingleLiveEvent<Void> finishEvent;
        private SingleLiveEvent<Void> onBackPressedEvent;

        public SingleLiveEvent<String> getShowProgressDialogEvent() {
            showProgressDialogEvent = createLiveData(showProgressDialogEvent);
            return showProgressDialogEvent;
        }

        public SingleLiveEvent<String> getShowToastEvent() {
            showToastEvent = createLiveData(showToastEvent);
            return showToastEvent;
        }

        public SingleLiveEvent<String> getShowSuccessDialogEvent() {
            showSuccessDialogEvent = createLiveData(showSuccessDialogEvent);
            return showSuccessDialogEvent;
        }

        public SingleLiveEvent<String> getShowErrorDialogEvent() {
            showErrorDialogEvent = createLiveData(showErrorDialogEvent);
            return showErrorDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            dismissDialogEvent = createLiveData(dismissDialogEvent);
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            startActivityEvent = createLiveData(startActivityEvent);
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartFragmentEvent() {
            startFragmentEvent = createLiveData(startFragmentEvent);
            return startFragmentEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            finishEvent = createLiveData(finishEvent);
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            onBackPressedEvent = createLiveData(onBackPressedEvent);
            return onBackPressedEvent;
        }

        /**
         * Returns the given event, or a new one when it is null; each getter stores the result
         * back in its field.
         */
        private <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
            if (liveData == null) {
                liveData = new SingleLiveEvent<>();
            }
            return liveData;
        }

    }
}

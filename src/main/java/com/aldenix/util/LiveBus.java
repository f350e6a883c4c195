/*
 * An event bus keyed by integer filters. Each filter maps to one BusMutableLiveData in a static
 * SparseArray, created by the first subscribe call for it. publish delivers only to filters that
 * already exist, so values sent before any subscription are lost. Lifecycle observers are patched
 * by reflection so they skip the value set before they registered. Forever observers are wrapped
 * so they skip the callback fired while registering. removeObserver drops a filter from the bus
 * once it has no observers left.
 */
package com.aldenix.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LiveBus {

    /**
     * Entries are added by the subscribe methods and removed by BusMutableLiveData.removeObserver
     * when the last observer leaves.
     */
    private static SparseArray<BusMutableLiveData<Object>> bus = new SparseArray<>();

    /** 特别注意：这里多个 observer 监听同一个 filter 时，注意是同一个 LifecycleOwner */
    public static <T> void subscribeForMulti(int filter, LifecycleOwner owner, Class<T> clazz, Observer<T> observer) {
        // Unlike subscribe, this attaches to an existing entry, so several observers can share one
        // filter.
        BusMutableLiveData data = bus.get(filter);
        if (data == null) {
            data = new BusMutableLiveData<>(filter);
            bus.put(filter, data);
        }
        data.observe(owner, observer);
    }

    /**
     * 订阅, eventId: 事件 ID，只有该事件尚无订阅时才会生效
     */
    public static <T> void subscribe(int filter, LifecycleOwner owner, Class<T> clazz, Observer<T> observer) {
        // If the filter already has data, the observer is silently not registered. After the last
        // observer is removed and the entry dropped, a later subscribe registers again.
        BusMutableLiveData data = bus.get(filter);
        if (data == null) {
            data = new BusMutableLiveData<>(filter);
            bus.put(filter, data);
            data.observe(owner, observer);
        }
    }

    /**
     * 订阅, eventId: 事件 ID，只有该事件尚无订阅时才会生效
     */
    public static void subscribe(int filter, LifecycleOwner owner, Observer<Object> observer) {
        BusMutableLiveData<Object> data = bus.get(filter);
        if (data == null) {
            data = new BusMutableLiveData<>(filter);
            bus.put(filter, data);
            data.observe(owner, observer);
        }

    }

    /**
     * 发送事件
     * @param filter eventId: 事件 ID
     * @param value
     * @param <T>
     */
    public static <T> void publish(int filter, T value) {
        // No entry means no subscriber has ever registered, or all have left; the value is
        // discarded, not kept for later.
        BusMutableLiveData<Object> data = bus.get(filter);
        if (data != null) {
            data.update(value);
        }

    }

    /**
     * Works for both kinds of observer: the override maps a forever observer to its wrapper before
     * removing it.
     */
    public static void removeObserver(int filter, Observer observer) {
        BusMutableLiveData<Object> data = bus.get(filter);
        if (data != null) {
            data.removeObserver(observer);
        }

    }

    /**
     * 免关联
     * @param filter
     * @param observer 注意： 这里要 remove
     */
    public static void subscribeForever(int filter, Observer observer) {
        // Not bound to a lifecycle, so the observer stays until removeObserver is called with this
        // same instance.
        BusMutableLiveData<Object> data = bus.get(filter);
        if (data == null) {
            data = new BusMutableLiveData<>(filter);
            bus.put(filter, data);
        }
        data.observeForever(observer);
    }

    private static class BusMutableLiveData<T> extends MutableLiveData<T> {

        /**
         * Maps each forever observer to the ObserverWrapper actually registered with LiveData;
         * removal must pass that wrapper, not the original.
         */
        private Map<Observer, Observer> observerMap = new HashMap<>();
        /**
         * The filter this data is stored under; removeObserver uses it to drop itself from the
         * bus.
         */
        private int key;

        public BusMutableLiveData(int key) {
            this.key = key;
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {

            // super.observe must run first so the observer's entry exists in mObservers before
            // hook looks it up. If hook throws, the observer stays registered but may receive the
            // current value.
            super.observe(owner, observer);
            try {
                hook(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void observeForever(Observer<T> observer) {
            // Registering the same observer twice reuses its wrapper, so LiveData sees one object,
            // not two.
            if (!observerMap.containsKey(observer)) {
                observerMap.put(observer, new ObserverWrapper(observer));
            }
            super.observeForever(observerMap.get(observer));
        }

        @Override
        public void removeObserver(Observer<T> observer) {
            // map.remove returns the wrapper to unregister; lifecycle observers were never wrapped
            // and are passed through as they are.
            super.removeObserver(observerMap.containsKey(observer) ? observerMap.remove(observer) : observer);
            // Filters 0 and below are never dropped from the bus, even with no observers.
            if (!hasObservers() && key > 0) {
                bus.remove(key);
            }
        }

        public void update(T value) {
            LiveDataUtils.setValue(this, value);
        }

        //hook 目的：把新注册 observer 对应包装对象的 mLastVersion 设为当前 mVersion，
        //这样注册前已发送的事件不会再回调给它
        private void hook(Observer<T> Observer) throws Exception {

            //获取 mObservers 字段
            Class<LiveData> liveDataClass = LiveData.class;
            // Reads private LiveData fields by name; if the library's field or method names
            // differ, the exception surfaces in observe and the hook is skipped.
            Field mClearKeysOnStarting = liveDataClass.getDeclaredField("mObservers");
            mClearKeysOnStarting.setAccessible(true);
            //得到 mObservers 对象
            Object mObservers = mClearKeysOnStarting.get(this);

            Class<?> mObserversClass = mObservers.getClass();
            //获取到 get 方法
            Method get = mObserversClass.getDeclaredMethod("get", Object.class);
            get.setAccessible(true);
            //执行 get 方法
            Object invokeEntry = get.invoke(mObservers, Observer);

            Object observerWrapper = null;
            if (invokeEntry instanceof Map.Entry) {
                observerWrapper = ((Map.Entry) invokeEntry).getValue();
            }
            if (observerWrapper == null) {
                // Thrown when no entry was found; observe catches it and prints it.
                throw new NullPointerException("Wrapper can not be bull!");
            }
            //找到 ObserverWrapper 中的 mLastVersion 字段
            Class<?> observerWrapperClass = observerWrapper.getClass().getSuperclass();
            Field mLastVersion = observerWrapperClass.getDeclaredField("mLastVersion");
            mLastVersion.setAccessible(true);

            Field mVersion = liveDataClass.getDeclaredField("mVersion");
            mVersion.setAccessible(true);
            //获取到 mVersion 的值，赋值到 mLastVersion 上去
            Object mVersionValue = mVersion.get(this);
            // If mVersion is 5, the wrapper's mLastVersion becomes 5, so the already-set value is
            // treated as seen and only the next publish (version 6) is delivered.
            mLastVersion.set(observerWrapper, mVersionValue);
        }
    }


    /** observeForever 的包装，跳过注册时立即触发的回调 */
    private static class ObserverWrapper<T> implements Observer<T> {

        /**
         * The observer registered by the caller; callbacks reach it only after the isCallOnObserve
         * check.
         */
        private Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            if (observer != null) {
                //注册时触发的回调直接忽略
                if (isCallOnObserve()) {
                    return;
                }
                observer.onChanged(t);
            }

        }

        /** 判断当前回调是否由 observeForever 注册时触发 */
        private boolean isCallOnObserve() {
            // Scans every frame, so any callback running while LiveData.observeForever is on the
            // current thread's stack is dropped, not only the one for this wrapper's own
            // registration.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
                for (StackTraceElement element :
                        stackTrace) {
                    // The class name matches the android.arch.lifecycle package imported above;
                    // the check only works while LiveData comes from that package.
                    if ("android.arch.lifecycle.LiveData".equals(element.getClassName()) &&
                            "observeForever".equals(element.getMethodName())) {
                        return true;
                    }
                }
            }
            return false;
        }

    }

}

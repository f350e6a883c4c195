/*
 * Base for dialogs opened by bridge requests. create stores the activity, request and callback.
 * execute turns the request's JSON arguments into a bundle and either shows the dialog on a
 * FragmentActivity or starts DialogContainerActivity to host it. The RouterView read methods
 * forward to a service taken from the pool, and destroy clears the stored request state.
 */
package com.aldenix.zmjx.business.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.Execution;
import chao.android.tools.bybirdbridge.IBridgeRequest;
import chao.java.tools.servicepool.ServicePool;

import com.google.gson.Gson;
import com.aldenix.services.RouterViewService;

import java.util.Map;
import java.util.Set;

public abstract class RouterViewDialog extends DialogFragment implements RouterViewService, Execution, ShowDialog {
    private static final String TAG = "RouterViewDialog";
    /**
     * Fetched once when the object is constructed, so every router read and lifecycle call for
     * this dialog goes to the same service object.
     */
    private RouterViewService routerViewService = ServicePool.getService(RouterViewService.class);

    private Activity activity;
    protected BridgeCallback callback;
    private IBridgeRequest request;

    public RouterViewDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onCreateRouter call in execute, so the service is told when the fragment
        // goes away.
        onDestroyRouter();
    }

    @Override
    public void onCreateRouter(Bundle savedInstanceState) {
        routerViewService.onCreateRouter(savedInstanceState);
    }

    @Override
    public void onDestroyRouter() {
        routerViewService.onDestroyRouter();
    }

    @Override
    public String getRouterString(String param) {
        return routerViewService.getRouterString(param);
    }

    @Override
    public boolean getRouterBoolean(String param) {
        return routerViewService.getRouterBoolean(param);
    }

    @Override
    public boolean getRouterBoolean(String param, boolean defaultValues) {
        return routerViewService.getRouterBoolean(param, defaultValues);
    }

    @Override
    public int getRouterInt(String param) {
        return routerViewService.getRouterInt(param);
    }

    @Override
    public int getRouterInt(String param, int defaultValues) {
        return routerViewService.getRouterInt(param, defaultValues);
    }

    @Override
    public float getRouterFloat(String param) {
        return routerViewService.getRouterFloat(param);
    }

    @Override
    public float getRouterFloat(String param, float defaultValues) {
        return routerViewService.getRouterFloat(param, defaultValues);
    }

    @Override
    public double getRouterDouble(String param) {
        return routerViewService.getRouterDouble(param);
    }

    @Override
    public double getRouterDouble(String param, double defaultValues) {
        return routerViewService.getRouterDouble(param, defaultValues);
    }

    @Override
    public long getRouterLong(String param) {
        return routerViewService.getRouterLong(param);
    }

    @Override
    public long getRouterLong(String param, long defaultValues) {
        return routerViewService.getRouterLong(param, defaultValues);
    }

    /**
     * 保存打开指令的上下文
     */
    @Override
    public void create(Activity context, IBridgeRequest request, BridgeCallback callback) {
        this.activity = context;
        this.request = request;
        this.callback = callback;
    }

    /**
     * 根据宿主类型，选择 弹出框 还是 弹出Activity
     */
    @Override
    public void execute(Gson gson) {
        Bundle bundle = new Bundle();
        // The arguments are read as a flat map and each entry is stored as a string extra; for
        // example, {"title":"Hi"} becomes the extra title = "Hi".
        Map<String, String> map = BridgeHelper.gson.fromJson(request.getJsonElementArgs(), Map.class);
        for (String s : map.keySet()) {
            bundle.putString(s, map.get(s));
        }

        // A FragmentActivity can host this dialog directly; any other activity needs the
        // container.
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
// 把参数纳入Fragment的arguments
            setArguments(bundle);
            // onCreateRouter receives the bundle only on this path.
            onCreateRouter(bundle);
            // The request path becomes the fragment tag, which is the same tag
            // DialogContainerActivity searches for.
            show(activity, fragmentManager, request.getPath());
        } else {
            Intent intent = new Intent(activity, DialogContainerActivity.class);
            // DialogContainerActivity reads the path back through the "method" key and resolves
            // its own dialog by that path, so this instance is not the one shown there.
            bundle.putString("method", request.getPath());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void destroy() {
        // Drops the activity and request, so execute must not run again after destroy.
        activity = null;
        callback = null;
        request = null;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

        // 关闭弹出的Activity
        if (getActivity() instanceof DialogContainerActivity) {
            getActivity().finish();
        }
    }
}

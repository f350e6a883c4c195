/*
 * Holds the application context, the screen size and fixed build values for the service pool. The
 * constructor reads the real display size through ENV.application. Later, init stores the context
 * that the string lookups use.
 */
package com.aldenix.zmjx.serviceimpl;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.services.ContextService;
import com.aldenix.zmjx.utils.ResourceUtils;

@Service(scope = -268435456)
public class ContextServiceImpl implements ContextService, IService {

    /**
     * application and context stay null until init runs.
     */
    private Application application;
    private Context context;

    /**
     * Must run before either getString overload; before that, context is null and the lookup
     * throws NullPointerException.
     */
    @Override
    public void init(Application application) {
        this.application = application;
        this.context = application.getApplicationContext();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * 屏幕高度
     */
    private int screenHeight;

    /**
     * ENV.application must already be set when the pool builds this object. If no window manager
     * is returned, both sizes stay 0.
     */
    public ContextServiceImpl() {
        WindowManager windowManager = (WindowManager) ENV.application.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        Point point = new Point();

        // getRealSize gives the full physical display in pixels, including the system bar areas,
        // rather than the usable window size.
        windowManager.getDefaultDisplay().getRealSize(point);

        this.screenWidth = point.x;
        this.screenHeight = point.y;
    }

    @Override
    public int screenWidth() {
        return screenWidth;
    }

    @Override
    public int screenHeight() {
        return screenHeight;
    }

    @Override
    public int getSize(int resId) {
        // Delegates to ResourceUtils, so it does not depend on init having run.
        return ResourceUtils.getSize(resId);
    }

    /**
     * The values from here to isDebug are constants compiled into this class, not read from the
     * package at runtime.
     */
    @Override
    public String applicationId() {
        return "com.aldenix.zmjx";
    }

    @Override
    public String buildFlavor() {
        return "publish";
    }

    @Override
    public String buildType() {
        return "release";
    }

    @Override
    public int buildVersionCode() {
        return 113;
    }

    @Override
    public String buildVersionName() {
        return "3.7.6";
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}

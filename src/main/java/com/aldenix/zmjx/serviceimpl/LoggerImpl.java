/*
 * Logger for the service pool. Only e produces output: it writes the message to the Bugly log and
 * to Logcat. The other methods have empty bodies.
 */
package com.aldenix.zmjx.serviceimpl;

import android.util.Log;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.ILogger;
import com.tencent.bugly.crashreport.BuglyLog;

@Service(priority = 0)
public class LoggerImpl implements ILogger, IService {
    @Override
    public void e(String tag, String msg) {
        // The BuglyLog copy is recorded by the crash reporter, while Log.e writes to Logcat.
        BuglyLog.e(tag, msg);
        Log.e(tag, msg);
    }

    /**
     * Because the bodies from here down are empty, debug, info, verbose and warning messages are
     * dropped.
     */
    @Override
    public void d(String tag, String msg) {

    }

    @Override
    public void log(Object obj) {

    }

    @Override
    public void logMethod() {

    }

    @Override
    public void i(String tag, String msg) {

    }

    @Override
    public void v(String tag, String msg) {
    }

    @Override
    public void w(String tag, String msg) {
    }

}

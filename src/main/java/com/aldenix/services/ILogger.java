package com.aldenix.services;

import chao.java.tools.servicepool.IService;

/**
 * The app's log. log(Object) prints any value; logMethod() marks the calling method.
 */
public interface ILogger extends IService {
    void e(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void log(Object obj);

    void logMethod();
}

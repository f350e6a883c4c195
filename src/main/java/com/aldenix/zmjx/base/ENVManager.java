/*
 * Reads the environment name stored under "environment" in preferences, defaulting to release. It
 * passes that name to AppProperties to resolve the given annotated interface, such as ENVUrls.
 */
package com.aldenix.zmjx.base;

import com.aldenix.baseservices.configuration.AppProperties;
import com.aldenix.util.SPUtils;

public class ENVManager {

    public static final String GRAY = "gray";
    public static final String RELEASE = "release";
    public static final String DEV = "dev";
    public static final String DAILY = "daily";

    /**
     * 获取当前环境对应的代理实例
     */
    public static <T> T of(Class<T> clazz) {
        String env = SPUtils.getData("environment", RELEASE);
        return AppProperties.of(clazz, env);
    }
}

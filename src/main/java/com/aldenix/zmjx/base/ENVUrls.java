/*
 * Declares environment-dependent URLs through annotations that ENVManager.of resolves. Each method
 * lists values keyed by ENVManager's environment names, plus a default value. Neither method has
 * an entry for GRAY.
 */
package com.aldenix.zmjx.base;

import com.aldenix.baseservices.configuration.annotation.DefaultProperty;
import com.aldenix.baseservices.configuration.annotation.Properties;
import com.aldenix.baseservices.configuration.annotation.Property;

public interface ENVUrls {

    /**
     * Every value carries a %s placeholder, and the method takes the token as its argument.
     */
    @Properties(value = {
            // 开发环境
            @Property(key = ENVManager.DEV, value = "https://api.app-dev.example/?token=%s_2"),
            // 测试环境
            @Property(key = ENVManager.DAILY, value = "http://h5.app-test.example/?token=%s_2"),
            // 正式环境
            @Property(key = ENVManager.RELEASE, value = "https://h5.app-prod.example/?token=%s_2"),
    })
    @DefaultProperty("https://h5.app-prod.example/?token=%s_2")
    String aiShareUrl(String token);

    /**
     * Only DEV and DAILY are listed, and the default leaves out the environment parameter. Every
     * value ends with "token=" and nothing after it.
     */
    @Properties(value = {
            // 开发环境
            @Property(key = ENVManager.DEV, value = "http://h5.shop-web.example/FE/help/auth.html?&zmjx_client=2&environment=dev&token="),
            // 测试环境
            @Property(key = ENVManager.DAILY, value = "http://h5.shop-web.example/FE/help/auth.html?&zmjx_client=2&environment=daily&token="),
    })
    @DefaultProperty("http://h5.shop-web.example/FE/help/auth.html?&zmjx_client=2&token=")
    String alibcRedirectUri();
}

package com.aldenix.zmjx.serviceimpl.model;

/**
 * Bridge args for opening a WeChat mini program: its user name, the page path, and needLogin as
 * passed on in the app URL.
 */
public class LaunchWeChatMiniArgs {
    private String userName;
    private String path;
    private String needLogin;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getNeedLogin() {
        return needLogin;
    }
}

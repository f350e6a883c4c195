package com.aldenix.zmjx.login.param;

/**
 * Request body for postLogin: the WeChat authorisation code.
 */
public class AuctCode {
    private String authCode;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}

package com.aldenix.zmjx.login.param;

/**
 * Request body for mobileLogin and bindMobile: phone number, its country code and the SMS code.
 */
public class BindMobileParam {
    private String mobile;
    private String smsCode;
    private String countryCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}

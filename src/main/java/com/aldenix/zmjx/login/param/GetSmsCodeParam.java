package com.aldenix.zmjx.login.param;

/**
 * Request body for getMobileCode: the phone number an SMS code is sent to.
 */
public class GetSmsCodeParam {
    private String mobile;
    private String countryCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}

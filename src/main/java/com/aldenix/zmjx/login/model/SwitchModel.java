package com.aldenix.zmjx.login.model;

/**
 * Answer of getControlSwitch. open true skips the splash ad.
 */
public class SwitchModel {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}

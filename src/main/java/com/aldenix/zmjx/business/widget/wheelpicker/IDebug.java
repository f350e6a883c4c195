package com.aldenix.zmjx.business.widget.wheelpicker;

/**
 * Interface that adds an option to WheelPicker for Debug mode.
 */
public interface IDebug {

    /**
     * Sets the debug option for the WheelPicker View.
     */
    void setDebug(boolean key_Debug);

}

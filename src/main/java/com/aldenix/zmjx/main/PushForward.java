/*
 * Holds five public int fields and has no methods; each field defaults to 0.
 */
package com.aldenix.zmjx.main;

public class PushForward {
    public int tab;
    public int toPosition;
    public int subTab;
    public int goBuy;
    public int missionsTab;
}

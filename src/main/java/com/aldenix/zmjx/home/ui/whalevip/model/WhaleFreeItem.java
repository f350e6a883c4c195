package com.aldenix.zmjx.home.ui.whalevip.model;

/**
 * One item of a WhaleFreeModel. No field of it is read by the app yet.
 */
public class WhaleFreeItem {
}

package com.aldenix.zmjx.home.ui.whalevip.model;

/**
 * One tab of a WhaleTabModel. No field of it is read by the app yet.
 */
public class WhaleTabItem {
}

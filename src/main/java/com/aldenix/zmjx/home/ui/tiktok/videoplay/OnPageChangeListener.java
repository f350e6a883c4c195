/*
 * Callback that receives the newly selected page index together with its view.
 */
package com.aldenix.zmjx.home.ui.tiktok.videoplay;

import android.view.View;

public interface OnPageChangeListener {
    void onPageSelected(int position, View view);
}

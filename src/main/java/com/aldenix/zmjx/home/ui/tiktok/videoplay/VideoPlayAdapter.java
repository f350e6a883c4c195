/*
 * Abstract RecyclerView adapter that must also implement onPageSelected; it adds nothing else.
 */
package com.aldenix.zmjx.home.ui.tiktok.videoplay;

import android.support.v7.widget.RecyclerView;

public abstract class VideoPlayAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements OnPageChangeListener {
}

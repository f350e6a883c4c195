// Stand-in for AdvertSwitcher (com.yunzhou.advertswitcher), not served by Maven Central: the items of a
// switcher and how their views are made and filled.
package com.yunzhou.advertswitcher;

import android.view.View;

public interface IAdvertAdapter<T> {

    int getCount();

    T getItem(int position);

    View makeView();

    void bindView(View view, T item);
}

// Stand-in for PhotoDraweeView 1.1.x (me.relex.photodraweeview), not served by Maven Central.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

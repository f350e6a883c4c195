/*
 * Binds three views from a given root onto a SimpleTitleFragment's fields and later detaches them;
 * the fields are usable only between the constructor and a single unbind call.
 */
package com.aldenix.zmjx.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class SimpleTitleFragment_ViewBinding implements Unbinder {
  private SimpleTitleFragment target;

  public SimpleTitleFragment_ViewBinding(SimpleTitleFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type fails here with an exception
    // naming the field, rather than later at use.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.simple_title_root, "field 'rootView'", ViewGroup.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.simple_title_title, "field 'titleView'", TextView.class);
    target.titleBackgroundView = Utils.findRequiredView(source, R.id.simple_title_bar, "field 'titleBackgroundView'");
  }

  @Override
  public void unbind() {
    SimpleTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind fail the check above.
    this.target = null;

    target.rootView = null;
    target.titleView = null;
    target.titleBackgroundView = null;
  }
}

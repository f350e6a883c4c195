/*
 * Binds the grid and image fields of WhaleVIPGiftPoster to their views by id and clears them on
 * unbind, with the one-argument constructor searching the whole decor view.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class WhaleVIPGiftPoster_ViewBinding implements Unbinder {
  private WhaleVIPGiftPoster target;

  public WhaleVIPGiftPoster_ViewBinding(WhaleVIPGiftPoster target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhaleVIPGiftPoster_ViewBinding(WhaleVIPGiftPoster target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the string names the field in
    // that message.
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.whale_poster_grid_view, "field 'goodsView'", GridView.class);
    target.miniProgramView = Utils.findRequiredViewAsType(source, R.id.whale_poster_mini_program, "field 'miniProgramView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WhaleVIPGiftPoster target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsView = null;
    target.miniProgramView = null;
  }
}

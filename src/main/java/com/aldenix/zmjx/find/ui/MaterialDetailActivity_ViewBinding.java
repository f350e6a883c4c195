/*
 * Looks up MaterialDetailActivity's view fields by id under a root view and assigns them. It
 * routes clicks on the back, delete and modify views to the activity's onClick through
 * ButterKnife's debouncing listener. unbind reverses this by clearing every field and detaching
 * the three listeners, and it may run only once.
 */
package com.aldenix.zmjx.find.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.widget.RoundImageView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.widget.AddMediaRecyclerView;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private MaterialDetailActivity target;

  /**
   * These references exist only so unbind can detach their click listeners.
   */
  private View tvDeleteView;
  private View tvModifyView;
  private View ivBackView;

  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    // The window's decor view is the root, so ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialDetailActivity_ViewBinding(final MaterialDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.detailView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'detailView'", ScrollView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.rlGoodsPlatformContainer = Utils.findRequiredViewAsType(source, R.id.material_goods_platform, "field 'rlGoodsPlatformContainer'", RelativeLayout.class);
    target.tvGoodsPlatform = Utils.findRequiredViewAsType(source, R.id.tv_goods_platform, "field 'tvGoodsPlatform'", TextView.class);
    target.llGoodsInfoContainer = Utils.findRequiredViewAsType(source, R.id.material_goods_info, "field 'llGoodsInfoContainer'", LinearLayout.class);
    target.materialSelectedGoods = Utils.findRequiredViewAsType(source, R.id.material_selected_goods, "field 'materialSelectedGoods'", RelativeLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.commodity_main_image, "field 'ivGoods'", RoundImageView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.commodity_shop_type, "field 'ivShopLogo'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.commodity_commission, "field 'tvCommission'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsEndPrice = Utils.findRequiredViewAsType(source, R.id.commodity_end_price, "field 'tvGoodsEndPrice'", TextView.class);
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.commodity_sale2, "field 'tvSoldNum'", TextView.class);
    target.addMediaView = Utils.findRequiredViewAsType(source, R.id.addMediaView, "field 'addMediaView'", AddMediaRecyclerView.class);
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'tvDocument'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    View view;
    // The view is found once and then cast, so the same instance is both stored in the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener drops further clicks until it resets, so a quick double tap does not
    // start two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets only a click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailView = null;
    target.tvCategory = null;
    target.rlGoodsPlatformContainer = null;
    target.tvGoodsPlatform = null;
    target.llGoodsInfoContainer = null;
    target.materialSelectedGoods = null;
    target.ivGoods = null;
    target.ivShopLogo = null;
    target.tvGoodsTitle = null;
    target.tvCommission = null;
    target.tvGoodsPrice = null;
    target.tvGoodsEndPrice = null;
    target.tvSoldNum = null;
    target.addMediaView = null;
    target.tvDocument = null;
    target.tvRefuseReason = null;
    target.bottomBar = null;
    target.tvDelete = null;
    target.tvModify = null;

    // Detaching the listeners stops these views from calling into the activity after unbinding.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

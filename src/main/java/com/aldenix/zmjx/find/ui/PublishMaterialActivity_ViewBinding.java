/*
 * Connects PublishMaterialActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in a field of the activity. It also hooks six clickable views to
 * the activity's single onClick handler. The listeners' views are kept in this object's own fields
 * so unbind can detach them later. Construction and unbind are meant to run once each, in that
 * order: unbind clears every view field on the activity and every listener it set, and a second
 * unbind fails.
 */
package com.aldenix.zmjx.find.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.widget.RoundImageView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.widget.AddMediaRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every binding through one unbind
 * call.
 */
public class PublishMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null here as a sign that it has
   * already run.
   */
  private PublishMaterialActivity target;

  /**
   * Each of the six fields below keeps one clickable view so unbind can remove its listener; views
   * bound only as fields need no such entry.
   */
  private View view2131297185;

  private View view2131297199;

  private View view2131297198;

  private View view2131298118;

  private View view2131297019;

  private View view2131298142;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public PublishMaterialActivity_ViewBinding(PublishMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the listed ids; each lookup throws if an id is missing,
   * and the quoted description names the field or method in that error.
   */
  public PublishMaterialActivity_ViewBinding(final PublishMaterialActivity target, View source) {
    this.target = target;

    View view;
    target.tvCategorySelectTip = Utils.findRequiredViewAsType(source, R.id.tv_category_select_tip, "field 'tvCategorySelectTip'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.material_category, "field 'materialCategory' and method 'onClick'");
    target.materialCategory = Utils.castView(view, R.id.material_category, "field 'materialCategory'", RelativeLayout.class);
    view2131297185 = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it;
    // DebouncingOnClickListener also drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectGoodsPlatformTip = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_platform_tip, "field 'tvSelectGoodsPlatformTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.material_select_goods_platform, "field 'materialSelectGoodsPlatform' and method 'onClick'");
    target.materialSelectGoodsPlatform = Utils.castView(view, R.id.material_select_goods_platform, "field 'materialSelectGoodsPlatform'", RelativeLayout.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_title, "field 'tvSelectGoodsTitle'", TextView.class);
    target.tvSelectGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_tip, "field 'tvSelectGoodsTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.material_select_goods, "field 'materialSelectGoods' and method 'onClick'");
    target.materialSelectGoods = Utils.castView(view, R.id.material_select_goods, "field 'materialSelectGoods'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views for the selected goods card; they get no listener.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.commodity_main_image, "field 'ivGoods'", RoundImageView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.commodity_shop_type, "field 'ivShopLogo'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.commodity_commission, "field 'tvCommission'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsEndPrice = Utils.findRequiredViewAsType(source, R.id.commodity_end_price, "field 'tvGoodsEndPrice'", TextView.class);
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.commodity_sale2, "field 'tvSoldNum'", TextView.class);
    target.materialSelectedGoods = Utils.findRequiredViewAsType(source, R.id.material_selected_goods, "field 'materialSelectedGoods'", RelativeLayout.class);
    target.tvAddMediaTitle = Utils.findRequiredViewAsType(source, R.id.material_upload_title, "field 'tvAddMediaTitle'", TextView.class);
    target.addMediaView = Utils.findRequiredViewAsType(source, R.id.addMediaView, "field 'addMediaView'", AddMediaRecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvRemainingTextCount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_text_count, "field 'tvRemainingTextCount'", TextView.class);
    // All six listeners call the same onClick, so the handler can tell the sources apart only by
    // the view passed to it.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and tutorial views are bound only for clicks: no activity field receives them, so
    // unbind clears nothing on the activity for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutorial, "method 'onClick'");
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishMaterialActivity target = this.target;
    // Guards against a second call, when the listener fields below are already null and calling
    // setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    // After unbind, activity code that touches these fields sees null instead of the old views.
    target.tvCategorySelectTip = null;
    target.materialCategory = null;
    target.tvSelectGoodsPlatformTip = null;
    target.materialSelectGoodsPlatform = null;
    target.tvSelectGoodsTitle = null;
    target.tvSelectGoodsTip = null;
    target.materialSelectGoods = null;
    target.ivGoods = null;
    target.ivShopLogo = null;
    target.tvGoodsTitle = null;
    target.tvCommission = null;
    target.tvGoodsPrice = null;
    target.tvGoodsEndPrice = null;
    target.tvSoldNum = null;
    target.materialSelectedGoods = null;
    target.tvAddMediaTitle = null;
    target.addMediaView = null;
    target.etInput = null;
    target.tvRemainingTextCount = null;
    target.tvPublish = null;

    // Removing each listener breaks the path from the view back to the activity that the anonymous
    // listener holds.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
  }
}

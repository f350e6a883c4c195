/*
 * Callback for a picked category, passed together with its tab index.
 */
package com.aldenix.zmjx.home.ui.vip;

import com.aldenix.zmjx.find.model.VIPGoodsCategory;

public interface VIPGoodsCategorySelectedListener {

    void onCategorySelected(VIPGoodsCategory category, int position);
}

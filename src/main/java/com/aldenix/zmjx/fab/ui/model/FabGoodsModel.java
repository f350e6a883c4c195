/*
 * Wraps an existing ItemInfoModel so it can be shown as a goods row. Each overridden getter
 * forwards to the wrapped instance, and getViewType adds the row type 3. The wrapper holds no item
 * data of its own, and the overridden getters ignore any state inherited from ItemInfoModel.
 */
package com.aldenix.zmjx.fab.ui.model;

import com.aldenix.zmjx.base.typeadapter.IType;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

public class FabGoodsModel extends ItemInfoModel implements IType {


    /**
     * The wrapped model is stored as given and not checked, so a null argument makes each
     * forwarding getter throw NullPointerException on first use.
     */
    public FabGoodsModel(ItemInfoModel model) {
        this.delegate = model;
    }

    /**
     * Only the constructor sets this field. Every overridden getter reads it at call time, so
     * changes made later to the wrapped model show through this wrapper.
     */
    private ItemInfoModel delegate;

    @Override
    public int getShopType() {
        return delegate.getShopType();
    }

    @Override
    public long getItemId() {
        return delegate.getItemId();
    }

    @Override
    public long getPlatItemId() {
        return delegate.getPlatItemId();
    }

    @Override
    public String getItemTitle() {
        return delegate.getItemTitle();
    }

    @Override
    public String getMainImgUrl() {
        return delegate.getMainImgUrl();
    }

    @Override
    public String getItemSale() {
        return delegate.getItemSale();
    }

    @Override
    public String getItemSale2() {
        return delegate.getItemSale2();
    }

    @Override
    public String getCommission() {
        return delegate.getCommission();
    }

    @Override
    public String getCommissionView() {
        return delegate.getCommissionView();
    }

    @Override
    public String getCouponPrice() {
        return delegate.getCouponPrice();
    }

    @Override
    public String getCouponPriceView() {
        return delegate.getCouponPriceView();
    }

    @Override
    public String getItemEndPrice() {
        return delegate.getItemEndPrice();
    }

    @Override
    public String getItemEndPriceView() {
        return delegate.getItemEndPriceView();
    }

    @Override
    public String getPrice() {
        return delegate.getPrice();
    }

    @Override
    public String getPriceView() {
        return delegate.getPriceView();
    }

    @Override
    public int getPlatForm() {
        return delegate.getPlatForm();
    }

    @Override
    public String getCouponUrl() {
        return delegate.getCouponUrl();
    }

    @Override
    public String getItemUrl() {
        return delegate.getItemUrl();
    }

    @Override
    public String getSavePrice() {
        return delegate.getSavePrice();
    }

    /**
     * Returns 3, which differs from FabVipModel's 1 and FabMoreModel's 2, so each fab row model
     * reports its own view type.
     */
    @Override
    public int getViewType() {
        return 3;
    }
}

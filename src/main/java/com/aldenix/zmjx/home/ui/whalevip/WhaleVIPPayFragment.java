/*
 * Pay panel where the user picks one gift item from a horizontal list and then goes on to order
 * confirmation. initParam takes the selected index and a WhaleGiftModel from the arguments.
 * initData builds the gift list with that index checked and shows its price, and each tap in the
 * adapter updates position and the price. On confirm, with the protocol accepted, the chosen
 * VipItemPage becomes a one-item JSON order that NewPageUtil passes to the order-confirmation
 * page.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPGiftAdapter;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleGiftModel;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class WhaleVIPPayFragment extends WhalePayFragment<CommonViewModel> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private WhaleVIPGiftAdapter.GiftAdapter giftAdapter;
    private WhaleGiftModel giftModel;
    /**
     * Index of the selected gift: first taken from the arguments, then replaced by each tap in the
     * list, and read by onViewClicked.
     */
    private int position;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            giftModel = (WhaleGiftModel) bundle.getSerializable("model");
        } else {
            // Without arguments an empty model is used, so initData returns early.
            giftModel = new WhaleGiftModel();
            position = 0;
        }
    }

    @Override
    public void initData() {
        super.initData();

        List<VipItemPage> items = giftModel.getItems();
        // With no items nothing is set up, and the price and title keep their layout defaults.
        if (items == null || items.size() == 0)
            return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The callback's position is the tapped index; storing it in the field makes confirm order
        // the gift tapped last.
        giftAdapter = new WhaleVIPGiftAdapter.GiftAdapter(getContext(), R.layout.whale_pay_gift_item, giftModel.getItems(), (view, page, position) -> {
            this.position = position;
            priceView.setText(ResourceUtils.getString(R.string.format_f_rmb, page.getMoney()));
        });
        // The starting selection is set before the adapter is attached, so the first layout
        // already shows it checked.
        giftAdapter.setCheckIndex(position);
        recyclerView.setAdapter(giftAdapter);
        // Aims at the item one before the selection; for example, selected index 4 scrolls to
        // index 3.
        recyclerView.scrollToPosition(position - 1);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int viewLayoutPosition = layoutParams.getViewLayoutPosition();
                // Only the first item gets a left gap, while every item gets a right gap, so
                // neighbours are separated by one gap and both ends of the row get the same
                // margin.
                if (viewLayoutPosition == 0) {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_15);
                }
                outRect.right = ResourceUtils.getSize(R.dimen.qb_px_15);
            }
        });

        confirmView.setText("确定支付");
        payTitle.setText("会员礼9选1");

        // The initial price comes from the starting index; later taps update it through the
        // adapter callback.
        priceView.setText(ResourceUtils.getString(R.string.format_f_rmb,
                giftModel.getItems().get(position).getMoney()));
    }

    @Override
    public void onViewClicked(View view) {
        // The base class handles the click first; this override acts only on the confirm id.
        super.onViewClicked(view);
        if (view.getId() == R.id.whale_pay_confirm) {
            if (isProtocolChecked()) {
                // An index past the end of the list places no order.
                if (giftModel.getItems().size() > position) {
                    VipItemPage item = giftModel.getItems().get(position);
                    confirmOrder(item.getShopId(), item.getItemId(),
                            item.getItemType(), item.getSkuId(), item.isVirtual());
                }
            } else ToastUtil.show(getContext(), "你还没有同意惠鲸APP会员服务协议");
        }
    }

    /**
     * Builds
     * {"shopSkuModelList":[{"shopId":…,"skuModelList":[{"itemId","itemType","quantity":1,"skuId","virtualType"}]}]},
     * which is one shop holding one SKU with quantity 1.
     */
    public void confirmOrder(int shopId, String itemId, int itemType, String skuId, int virtualType) {
        JsonObject root = new JsonObject();
        JsonArray spuModelLst = new JsonArray();
        JsonObject spuModelObj = new JsonObject();
        spuModelObj.addProperty("itemId", itemId);
        spuModelObj.addProperty("itemType", itemType);
        spuModelObj.addProperty("quantity", 1);
        spuModelObj.addProperty("skuId", skuId);
        spuModelObj.addProperty("virtualType", virtualType);
        spuModelLst.add(spuModelObj);

        JsonArray shopSkuModelList = new JsonArray();

        JsonObject modelObj = new JsonObject();
        modelObj.addProperty("shopId", shopId);
        modelObj.add("skuModelList", spuModelLst);
        shopSkuModelList.add(modelObj);

        root.add("shopSkuModelList", shopSkuModelList);
        String json = root.toString();

        // The route carries a %s placeholder and is passed the query built below; the query
        // repeats itemType, virtualType, itemId and skuId next to the JSON, with number fixed at 1
        // to match the quantity.
        NewPageUtil.pushPage(getContext(), "zhimajx://confirmationOrders?%s",
                "shopSkuJson=" + json +
                        "&shopName=鲸选商城"
                        + "&itemType=" + itemType
                        + "&virtualType=" + virtualType
                        + "&itemId=" + itemId
                        + "&number=" + 1
                        + "&skuId=" + skuId
        );
    }

    @Override
    protected void initStubView(View root) {
    }

    @Override
    protected int getStubViewId() {
        return R.layout.whale_pay_vip_stub;
    }
}

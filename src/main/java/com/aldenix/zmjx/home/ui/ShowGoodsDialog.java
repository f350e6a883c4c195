/*
 * Pops up a non-cancelable card that shows one goods item and offers three actions: close, open
 * the detail page, or open the link-convert page with the clipped text. A caller opens it with
 * show(model, clipText). That call shows the dialog first, which creates the views, and then fills
 * them from the model. Every dismissal, including the one after opening the detail page, clears
 * the static AppConstant.showCutDialog flag. Two private helpers report an interaction to the
 * server and open a converted link in a way that depends on the item's platform code.
 */
package com.aldenix.zmjx.home.ui;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.jdsdk.JDManager;
import com.aldenix.thirdparty.WXManager;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.cart.model.ConvertLinkModel;
import com.aldenix.zmjx.find.params.SaveParam;
import com.aldenix.zmjx.home.model.NewSearchResultModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.APKUtils;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.NewPageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowGoodsDialog extends AppCompatDialog implements View.OnClickListener {

    private ImageView item_img;
    private TextView item_title, item_price, price_txt, yong_tv, quan_txt;
    private TextView go_detail_btn, linkConvert;
    private ImageView close_btn;
    private Context context;
    private String clipText;
    private TextView shopName;
    private TextView itemSold;

    /**
     * The ImageShowDialog style is applied, and the context is kept for inflating, loading images
     * and starting pages.
     */
    public ShowGoodsDialog(Context context) {
        super(context, R.style.ImageShowDialog);
        this.context = context;
        // The link convert action opens its page from getOwnerActivity().
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * Null until show(model, clipText) sets it. initData and goDetailPage return early while it is
     * null.
     */
    private NewSearchResultModel itemInfoModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back-key cancel is turned off. Only the close button or an action button ends the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false); //点击外部的时候不消失
        // init inflates goods_dialog with no parent, wires the three buttons to this listener and
        // sets the view as content.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_dialog, null);
        item_img = (ImageView) view.findViewById(R.id.item_img);
        item_title = (TextView) view.findViewById(R.id.item_title);
        item_price = (TextView) view.findViewById(R.id.item_price);
        price_txt = (TextView) view.findViewById(R.id.price_txt);
        yong_tv = (TextView) view.findViewById(R.id.yong_tv);
        quan_txt = (TextView) view.findViewById(R.id.quan_txt);
        go_detail_btn = (TextView) view.findViewById(R.id.go_detail_btn);
        linkConvert = (TextView) view.findViewById(R.id.link_convert);
        close_btn = (ImageView) view.findViewById(R.id.close_btn);
        shopName = (TextView) view.findViewById(R.id.item_shop_name);
        itemSold = (TextView) view.findViewById(R.id.item_sold);
        go_detail_btn.setOnClickListener(this);
        linkConvert.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        setContentView(view);
    }

    private void initData() {
        if(itemInfoModel == null) return;
        ImageLoader.with(context)
                .source(itemInfoModel.getMainImgUrl())
                .target(item_img)
                .build()
                .show();
        item_title.setText(itemInfoModel.getItemTitle());
        item_price.setText("¥" + itemInfoModel.getItemEndPrice());
        price_txt.setText("￥" + itemInfoModel.getPrice() + " 原价");
        BusinessUtil.setupCommission(yong_tv,itemInfoModel.getCommission());
        yong_tv.setText("返¥" + itemInfoModel.getCommission());
        // An empty or null coupon price shows as zero, so the text is never "券¥null".
        String coupon = TextUtils.isEmpty(itemInfoModel.getCouponPrice()) ? "0" : itemInfoModel.getCouponPrice();
        quan_txt.setText("券¥" + coupon);

        // For platform code 9 the coupon line shows the discount string instead of the coupon
        // amount.
        if(itemInfoModel.getPlatForm() == 9) {
            quan_txt.setText(itemInfoModel.getDiscount());
        }

        shopName.setText(itemInfoModel.getShopName());
        itemSold.setText((itemInfoModel.getItemSale2()));
    }

    /**
     * super.show() must come first. Dialog.show() runs onCreate on the first show, and that call
     * creates the views initData writes to.
     */
    public void show(NewSearchResultModel itemInfoModel, String clipText) {
        super.show();
        this.clipText = clipText;
        this.itemInfoModel = itemInfoModel;
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                this.dismiss();
                break;
            case R.id.go_detail_btn:
                goDetailPage();
                break;
            case R.id.link_convert:
                // getOwnerActivity() is set only when the dialog was built with an Activity
                // context, and is null otherwise.
                AppRouter.showLinkConvert(getOwnerActivity(), clipText);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every way of closing the dialog passes through here, so the flag is cleared whichever
        // button ended it.
        AppConstant.showCutDialog = false;
        super.dismiss();
    }

    /**
     * Passes the platform, item id and coupon URL to the productDetail page in a Bundle, then
     * closes the dialog.
     */
    private void goDetailPage() {
        if(itemInfoModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("platForm", itemInfoModel.getPlatForm());
        bundle.putString("platItemId", itemInfoModel.getItemId());
        bundle.putString("couponUrls", itemInfoModel.getCouponUrl());

        NewPageUtil.pushRN(context, "productDetail", bundle);

        this.dismiss();
    }


    /**
     * 保存互动
     */
    private void saveInteractive() {
        // If the item id is not numeric, parsing fails and 0 is sent as the business id. For
        // example, "abc" gives 0.
        long itemId = 0;
        try {
            itemId = Long.parseLong(itemInfoModel.getItemId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SaveParam param = new SaveParam();
        param.setBizId(itemId);
        param.setBizType("4");
        param.setInteractive(5);
        param.setPlatForm(itemInfoModel.getPlatForm());

        // The request runs on the io scheduler, delivers on the main thread and is disposed at
        // ON_DESTROY of the context. The context must therefore implement LifecycleOwner, or the
        // cast throws. Both callbacks are empty, so the result is ignored.
        RequestServer.getServer().saveInteractive("application/json", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(((LifecycleOwner) context), Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void onSuccess(BaseEntry s) {
                    }
                });
    }

    /**
     * Opens a converted link according to itemInfoModel's platform code. Codes 1, 2 and 3 are
     * handled, and any other code does nothing.
     */
    private void gotoPage(ConvertLinkModel convertLinkModel) {
        Log.d("TAG", "go to page");
        // A null model returns quietly, after only the debug log.
        if (convertLinkModel == null) return;
        int platForm = itemInfoModel.getPlatForm();
        if (1 == platForm) {
            if (!TextUtils.isEmpty(convertLinkModel.getMobileShortUrl())) {
                //跳转淘宝
                AlibcManager.showCouponPage(((Activity) context), convertLinkModel.getMobileShortUrl());
            }
        } else if (2 == platForm) {
            if (!TextUtils.isEmpty(convertLinkModel.getMobileShortUrl())) {
                //JD
                if (convertLinkModel.isJumpWxMini()) {
                    WXManager.getInstance(context).openThirdMiniApp(convertLinkModel.getUserName(), convertLinkModel.getPagePath());
                } else {
                    // If JDManager reports no app, the URL it passes back opens as an in-app web
                    // page.
                    JDManager.showWebPage(context, convertLinkModel.getMobileShortUrl(), new JDManager.LinkListener() {
                        @Override
                        public void noApp(String url) {
                            NewPageUtil.pushWebPage(context, url);
                        }
                    });
                }
            }
        } else if (3 == platForm) {
            //拼多多
            if (!TextUtils.isEmpty(convertLinkModel.getMobileShortUrl())
                    && !TextUtils.isEmpty(convertLinkModel.getAppPath())) {
                try {
                    // If the package check finds the app, an intent carrying the app path URI is
                    // started. Otherwise the short URL opens as an in-app web page.
                    if (APKUtils.checkHasInstalledApp(context, "com.xunmeng.pinduoduo")) {
                        Intent resultIntent = new Intent();
                        resultIntent.setData(Uri.parse(convertLinkModel.getAppPath()));
                        context.startActivity(resultIntent);
                    } else {
                        NewPageUtil.pushWebPage(context, convertLinkModel.getMobileShortUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

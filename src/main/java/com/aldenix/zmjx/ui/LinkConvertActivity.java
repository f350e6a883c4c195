/*
 * Converts pasted text, a link or a code, into a new link using one of two server requests chosen
 * by the selected tab, shows the result, and lets the user copy or share it. initData fills the
 * input from the "clipText" intent extra. Every onResume then runs clip(), which takes the
 * clipboard text or, when that is empty, a saved preference text, and clears whichever source it
 * used. Text watchers swap placeholder views in and out as the input and output texts change, so
 * setting either text to "" also restores its placeholder. convertType, set by the tab listener,
 * picks both the request and the description, and newLinkCopied decides whether onDestroy clears
 * the clipboard.
 */
package com.aldenix.zmjx.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.ui.SimpleTitleActivity;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.ui.home.model.LinkConvertCommodityModel;
import com.aldenix.zmjx.ui.home.model.LinkConvertModel;
import com.aldenix.zmjx.ui.home.query.LinkConvertQuery;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.ViewUtil;

import java.util.List;

@Service(path = "/app/convertLink")
public class LinkConvertActivity extends SimpleTitleActivity<CommonViewModel> implements IService {

    XTabLayout tabLayout;
    TextView descriptionView;
    TextView contentView;
    TextView afterContentView;
    ImageView itemImageView;
    TextView titleView;
    TwoSizeTextView priceView;
    TwoSizeTextView commissionView;
    View goodsLayout;
    View pastView;
    View overView;
    View afterLayout;

    /**
     * The tab labels also serve as mode keys: convertType holds the selected tab's text and is
     * compared against TAB[0] and TAB[1], so a label change here changes both.
     */
    private final String[] TAB = new String[]{"商品转链", "直播间转链"};

    /**
     * The first mode's request and description are used until the tab listener changes this.
     */
    private String convertType = TAB[0];

    /**
     * Set once the converted text has been copied; it stops onDestroy from wiping the clipboard
     * that now holds the new link.
     */
    private boolean newLinkCopied;

    /**
     * Dispatches the layout's button clicks by view id; ids not listed are ignored. Clearing both
     * texts brings the placeholder views back through the text watchers.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.link_convert_commit:
                convertLink();
                break;
            case R.id.link_convert_share:
                shareNewLink();
                break;
            case R.id.link_convert_copy:
                copy2Clipboard();
                break;
            case R.id.link_convert_back:
                onBackPressed();
                break;
            case R.id.link_convert_clear:
                contentView.setText("");
                afterContentView.setText("");
                break;
            case R.id.link_convert_past_here:
                clip();
                break;
        }

    }

    /**
     * Input of 1000 characters or more is rejected before any request; for example, 999 passes and
     * 1000 fails.
     */
    private boolean checkTextLength() {
        return contentView.getText().length() < 1000;
    }

    private void convertLink() {
        if (!checkTextLength()) {
            ToastUtil.show(this, "链接或口令过长,请更换链接");
            return;
        }
        LinkConvertQuery linkConvertQuery = new LinkConvertQuery();
        linkConvertQuery.setText(contentView.getText().toString());
        // The first mode expects a model with an item list, while the second gets back only a
        // plain string.
        if (TAB[0].equals(convertType)) {
            RequestHelper.obtain(NewApi.class).linkConvert(linkConvertQuery)
                    .callback(getViewModel(), new DefaultCallback<CommonEntry<LinkConvertModel>>() {
                        @Override
                        public void onSuccess(CommonEntry<LinkConvertModel> linkConvertModel) {
                            LinkConvertModel linkModel = linkConvertModel.getEntry();
                            List<LinkConvertCommodityModel> modelList = linkModel.getItemList();
                            // Only the first item is shown. A null or empty list hides the goods
                            // panel and leaves any earlier converted text in place.
                            if (modelList != null && modelList.size() > 0) {
                                afterContentView.setText(linkModel.getText());
                                LinkConvertCommodityModel model = modelList.get(0);
                                ImageLoader.displayImage(itemImageView, model.getMainImgUrl());
                                titleView.setText(model.getItemTitle());
                                priceView.setSecondText(model.getItemEndPrice());
                                commissionView.setSecondText(model.getCommission());
                                goodsLayout.setVisibility(View.VISIBLE);
                                // The commission view is shown only when the coupon price is
                                // non-empty, even though it displays the commission value.
                                if (TextUtils.isEmpty(model.getCouponPrice())) {
                                    commissionView.setVisibility(View.GONE);
                                } else {
                                    commissionView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                goodsLayout.setVisibility(View.GONE);
                                ToastUtil.show(mContext, "链接或口令无法识别，请更换链接");
                            }
                        }

                    });
        } else {
            RequestHelper.obtain(NewApi.class).liveLinkConvert(linkConvertQuery)
                    .callback(getViewModel(), new DefaultCallback<CommonEntry<String>>() {
                        @Override
                        public void onSuccess(CommonEntry<String> linkConvertModel) {
                            // A null reply or empty string shows a toast and keeps the previous
                            // output.
                            if (linkConvertModel != null && !TextUtils.isEmpty(linkConvertModel.getEntry())) {
                                afterContentView.setText(linkConvertModel.getEntry());
                            } else {
                                ToastUtil.show(mContext, "链接无法识别，请更换链接");
                            }
                        }
                    });
        }


    }

    private void shareNewLink() {
        String content = afterContentView.getText().toString();
        // Nothing opens when there is no converted text.
        if (!TextUtils.isEmpty(content)) {
            AppRouter.openShareLocalDialog(this, null, content);
        }
    }

    @Override
    public int getSimpleLayoutId() {
        return R.layout.link_convert_page;
    }

    @Override
    public String getSimpleTitle() {
        return "超级转链";
    }

    @Override
    public void initData() {
        super.initData();
        // "#00ffffff" has alpha 00, so the status bar is fully transparent.
        StatusBarUtil.transparencyBar(this, Color.parseColor("#00ffffff"));
        StatusBarUtil.StatusBarLightMode(this);

        setTitleBarBackground(android.R.color.white);
        setTitleBackDrawable(R.drawable.simple_back_light);
        setTitleTextColor(Color.parseColor("#333333"));

        // One tab is added per TAB entry, in order, so each tab's text equals the string that
        // convertType is compared with.
        for (int i = 0; i < TAB.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TAB[i]));
        }
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching modes clears the old result, which brings overView back through the
                // watcher. The goods panel is hidden in the second mode because that request fills
                // no item.
                afterContentView.setText("");
                convertType = String.valueOf(tab.getText());
                setDesc();
                if (TAB[1].equals(convertType) && goodsLayout.getVisibility() == View.VISIBLE) {
                    goodsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The listener was attached after the tabs were added, so the description for the default
        // mode is set here.
        setDesc();

        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input swaps the input view for the paste prompt, and non-empty input swaps
                // them back.
                if (TextUtils.isEmpty(s)) {
                    contentView.setVisibility(View.INVISIBLE);
                    pastView.setVisibility(View.VISIBLE);
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    pastView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        afterContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same swap for the output: overView shows while there is no converted text.
                if (TextUtils.isEmpty(s)) {
                    overView.setVisibility(View.VISIBLE);
                    afterLayout.setVisibility(View.INVISIBLE);
                } else {
                    overView.setVisibility(View.INVISIBLE);
                    afterLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("clipText");
            // The intent text fills the input first; clip() in onResume can then replace it with
            // clipboard text.
            if (!TextUtils.isEmpty(url)) {
                contentView.setText(url);
            }
        }
        ViewUtil.editTextSlide(contentView);
        ViewUtil.editTextSlide(afterContentView);
    }

    /**
     * The highlight spans from the end of text to the end of highlightText, because highlightText
     * starts with text and textAll starts with highlightText. In the first mode, text has 9
     * characters and highlightText 31, so characters 9 to 30 are colored, enlarged and bold; in
     * the second mode the span is 8 to 16. Editing one string without the others shifts the
     * highlight, and an end past textAll's length makes setSpan throw.
     */
    private void setDesc() {
        String text = "请粘贴您需要转换的";
        String highlightText = "请粘贴您需要转换的(文案+淘口令)/(文案+链接)/商品URL";
        String textAll = "请粘贴您需要转换的(文案+淘口令)/(文案+链接)/商品URL到这里，支持淘宝/京东/拼多多/苏宁/唯品会的平台链接转换。";
        // Any tab other than the first gets the second set of strings.
        if (!TAB[0].equals(convertType)) {
            textAll = "请粘贴您想推广的拼多多直播间链接到这里进行链接转换，任一喜欢的拼多多直播间都可以转换哦。";
            text = "请粘贴您想推广的";
            highlightText = "请粘贴您想推广的拼多多直播间链接";
        }
        SpannableString content = new SpannableString(textAll);
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#1B1B1F")), text.length(), highlightText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(new RelativeSizeSpan(1.1f), text.length(), highlightText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(new StyleSpan(Typeface.BOLD), text.length(), highlightText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        descriptionView.setText(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text copied elsewhere is loaded automatically when the user
        // returns.
        clip();
    }

    private void copy2Clipboard() {
        String content = afterContentView.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            ClipUtil.clip(this, content);
            newLinkCopied = true;
            ToastUtil.show(this, "新链接已复制到粘贴板");
        } else {
            // Shown when there is no converted text to copy.
            ToastUtil.show(this, "粘贴板内容为空");
        }
    }

    private void clip() {
        ClipUtil.getClip(this, text -> {
            // An empty clipboard falls back to the text saved under the preference key, which is
            // used once and then removed. If contentView is null, neither branch changes anything.
            if (TextUtils.isEmpty(text) || contentView == null) {
                String lastClip = SPUtils.getData("com.zmjx.last.pasteboard.text", "");
                if (!TextUtils.isEmpty(lastClip) && contentView != null) {
                    // The old output is cleared only when the incoming text differs, so re-reading
                    // the same text keeps the existing result.
                    if (!lastClip.equals(contentView.getText().toString())) {
                        afterContentView.setText("");
                    }
                    contentView.setText(lastClip);
                    SPUtils.removeKey("com.zmjx.last.pasteboard.text");
                }
            } else {
                if (!text.equals(contentView.getText().toString())) {
                    afterContentView.setText("");
                }
                contentView.setText(text);
                // The clipboard is emptied after use, so the next resume does not load the same
                // text again.
                ClipUtil.clearClip(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On leaving, the clipboard is cleared unless the new link was copied into it.
        if (!newLinkCopied) {
            ClipUtil.clearClip(this);
        }
    }
}

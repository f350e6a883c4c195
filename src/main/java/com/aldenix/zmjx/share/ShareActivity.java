package com.aldenix.zmjx.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.UITipsService;
import com.aldenix.thirdparty.weibo.WeiboShare;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.RouterViewActivity;
import com.aldenix.zmjx.business.route.RouterKeys;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.business.share.WaterMaskParams;
import com.aldenix.zmjx.share.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板 (route "/app/share"): shares what AppRouter.openShareDialog / openShareLocalDialog hand
 * over (images, composite params, water mark, QR text, words) to the platform of the tapped
 * button. Poster screens extend it: they fill imgList with their rendered poster before a click
 * reaches onClick here. A share of an item (key_tab / key_id, only through the login-gated
 * openShareDialog) is counted and reported toward the daily share task.
 */
@Service(path = "/app/share")
public class ShareActivity extends RouterViewActivity<ShareViewModel> implements View.OnClickListener, UITipsService, IService {

    private static final int[] PLATFORM_BUTTONS = {R.id.share_wx_btn, R.id.share_time_line_btn, R.id.share_qq_btn,
            R.id.share_wb_btn, R.id.share_sys_btn, R.id.save_gallery_btn};
    private static final int[] PLATFORMS = {ShareHelper.PLATFORM_WX, ShareHelper.PLATFORM_TIME_LINE, ShareHelper.PLATFORM_QQ,
            ShareHelper.PLATFORM_WB, ShareHelper.PLATFORM_SYS, ShareHelper.PLATFORM_GALLERY};

    protected ArrayList<String> imgList;
    protected String forwords;
    private List<SharePicParam> params;
    private WaterMaskParams waterMaskParams;
    private WeiboShare weiboShare;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // callers hand over any serializable list (e.g. a singleton list); the engine needs an ArrayList
        List<String> images = (List<String>) getIntent().getSerializableExtra(RouterKeys.share.KEY_IMAGES);
        imgList = images == null ? null : new ArrayList<>(images);
        params = (List<SharePicParam>) getIntent().getSerializableExtra(RouterKeys.share.KEY_PARAMS);
        waterMaskParams = (WaterMaskParams) getIntent().getSerializableExtra(RouterKeys.share.KEY_WATER_MASK);
        forwords = getRouterString(RouterKeys.share.KEY_WORDS);
        weiboShare = new WeiboShare(this);
        for (int id : PLATFORM_BUTTONS) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public int initLayoutId() {
        return R.layout.share_dialog;
    }

    @Override
    public Class<? extends ShareViewModel> getViewModelClazz() {
        return ShareViewModel.class;
    }

    @Override
    public void bindActivity(Activity activity) {
        // the tips show in this screen's own window
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < PLATFORM_BUTTONS.length; i++) {
            if (v.getId() == PLATFORM_BUTTONS[i]) {
                ZMShare.with(this).params(params).waterParams(waterMaskParams).imgs(imgList).forwords(forwords)
                        .qrStr(getRouterString(RouterKeys.share.KEY_QR_STR)).shareType(getRouterInt(RouterKeys.share.KEY_SHARE_TYPE))
                        .weibo(weiboShare).platform(PLATFORMS[i]).build().share();
                long id = getRouterLong(RouterKeys.share.KEY_ID, -1);
                if (id != -1) {
                    getViewModel().shareCount(getRouterInt(RouterKeys.share.KEY_TAB, -1), id);
                    getViewModel().receiveJingBean();
                }
                return;
            }
        }
        // other views (e.g. a poster) keep the sheet open
        if (v.getId() == R.id.cancel_btn) {
            finish();
        }
    }
}

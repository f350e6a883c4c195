/*
 * Shows a full-screen, transparent popup placed against a tapped anchor view, offering up to three
 * actions that each close the popup before opening another page. The constructor sizes and places
 * a background circle and the side bar from the anchor's on-screen bounds, then builds every
 * animator once. showAtLocation resets the items, starts those animators, hides two items for
 * members whose stored level fails the check, and dims the host activity's window. onDismiss
 * restores the window's alpha and cancels the animators.
 */
package com.aldenix.zmjx.find.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldenix.util.DisplayUtil;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.utils.NewPageUtil;

public class MaterialSidePopupWindow extends PopupWindow {
    private TextView tvPromotionMaterial, tvGoodsMaterial, tvVerifyGoods;
    private Activity activity;
    private boolean isSuperVip;
    private ImageView ivClose;
    private LinearLayout sideBar;
    /**
     * View that starts at the anchor's size and grows to cover the screen, giving the ripple
     * behind the menu.
     */
    private View waveAnimBgView;

    private ObjectAnimator bgScaleXAnimator;
    private ObjectAnimator bgScaleYAnimator;
    private ObjectAnimator bgAlphaAnimator;

    private ObjectAnimator closeRotateAnimator;
    private ObjectAnimator closeTranslateAnimator;
    private ObjectAnimator verifyTranslateAnimator;
    private ObjectAnimator verifyAlphaAnimator;
    private ObjectAnimator goodsTranslateAnimator;
    private ObjectAnimator goodsAlphaAnimator;
    private ObjectAnimator promoTranslateAnimator;
    private ObjectAnimator promoAlphaAnimator;
    private int previousStatusBarColor;

    /**
     * Alpha applied to the host activity's window while the popup shows; FULLY_OPAQUE puts it
     * back.
     */
    private static final float TRANSLUCENT = 0.5f;
    private static final float FULLY_OPAQUE = 1.0f;

    public MaterialSidePopupWindow(Activity context, View anchorView) {
        super(context);
        this.activity = context;
        /*设置布局*/
        View contentView = LayoutInflater.from(context).inflate(R.layout.material_side_popup, null);
        setContentView(contentView);
        /*设置外部可点击*/
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        /*设置透明背景*/
        this.setBackgroundDrawable(new ColorDrawable(0));
        /*设置宽高*/
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view fills the screen, so a tap on any area not claimed by a child dismisses
        // the popup.
        contentView.setOnClickListener(v -> dismiss());
        ivClose = contentView.findViewById(R.id.iv_close_dialog);
        ivClose.setOnClickListener(v -> dismiss());
        tvPromotionMaterial = contentView.findViewById(R.id.tv_promotion_material);
        tvGoodsMaterial = contentView.findViewById(R.id.tv_goods_material);
        tvVerifyGoods = contentView.findViewById(R.id.tv_verify_goods);
        sideBar = contentView.findViewById(R.id.ll_side_bar);
        waveAnimBgView = contentView.findViewById(R.id.animate_background);
        // Each action dismisses first, then opens the next page with the anchor's context. The
        // promotion action passes 2 and the goods action passes 1 to the same route.
        tvPromotionMaterial.setOnClickListener(v -> {
            dismiss();
            AppRouter.showPublishMaterial(anchorView.getContext(), 2, null);
        });
        tvGoodsMaterial.setOnClickListener(v -> {
            dismiss();
            AppRouter.showPublishMaterial(anchorView.getContext(), 1,null);
        });
        tvVerifyGoods.setOnClickListener(v -> {
            dismiss();
            NewPageUtil.pushRN(anchorView.getContext(), "examineGoods");
        });
        /*波纹动画部分*/
        int[] pos = new int[2];
        // pos holds the anchor's top-left corner in screen pixels. Both margins below are measured
        // back from the screen's right and bottom edges.
        anchorView.getLocationOnScreen(pos);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) waveAnimBgView.getLayoutParams();
        params1.width = anchorView.getWidth();
        params1.height = anchorView.getHeight();
        // Puts the view's right edge on the anchor's right edge. For example, screen width 1080,
        // anchor x 900 and width 150 give 1080 - 900 - 150 = 30.
        params1.rightMargin = DisplayUtil.getScreenWidth(anchorView.getContext()) - pos[0] - anchorView.getWidth();
        // Puts the bottom edge at the anchor's vertical midpoint. For example, screen height 1920,
        // anchor y 1700 and height 120 give 1920 - 1700 - 60 = 160.
        params1.bottomMargin = DisplayUtil.getScreenHeight(anchorView.getContext()) - pos[1] - anchorView.getHeight() / 2;
        waveAnimBgView.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
        params2.rightMargin = DisplayUtil.getScreenWidth(anchorView.getContext()) - pos[0] - anchorView.getWidth();
        // Puts the side bar's bottom a quarter of the anchor's height below the anchor's bottom.
        // With the same numbers, 1920 - 1700 - 30 - 120 = 70.
        params2.bottomMargin = DisplayUtil.getScreenHeight(anchorView.getContext()) - pos[1] - anchorView.getHeight() / 4 - anchorView.getHeight();
        sideBar.setLayoutParams(params2);


        /*动画部分*/
        bgScaleXAnimator = ObjectAnimator.ofFloat(waveAnimBgView, "ScaleX", 1f, 30f);
        bgScaleXAnimator.setDuration(300);
        bgScaleYAnimator = ObjectAnimator.ofFloat(waveAnimBgView, "ScaleY", 1f, 30f);
        bgScaleYAnimator.setDuration(300);
        bgAlphaAnimator = ObjectAnimator.ofFloat(waveAnimBgView, "alpha", 1f, 0.1f);
        bgAlphaAnimator.setDuration(200);

        closeRotateAnimator = ObjectAnimator.ofFloat(ivClose, "rotation", 0f, 135f);
        closeRotateAnimator.setDuration(300);
        // The close icon turns 135 degrees while dropping from one anchor height above its place.
        closeTranslateAnimator = ObjectAnimator.ofFloat(ivClose, "translationY", -anchorView.getHeight(), 0);
        closeTranslateAnimator.setDuration(300);
        // Each item moves from 88 px below its place to 64 px above it, then settles at 0, a small
        // overshoot. Start delays of 230, 330 and 430 ms stagger the items 100 ms apart, and each
        // item's alpha fades in over the first 100 ms of its move.
        verifyTranslateAnimator = ObjectAnimator.ofFloat(tvVerifyGoods, "translationY", 88, -64, 0);
        verifyTranslateAnimator.setDuration(230);
        verifyTranslateAnimator.setStartDelay(230);
        verifyAlphaAnimator = ObjectAnimator.ofFloat(tvVerifyGoods, "alpha", 0f, 1f);
        verifyAlphaAnimator.setDuration(100);
        verifyAlphaAnimator.setStartDelay(230);

        goodsTranslateAnimator = ObjectAnimator.ofFloat(tvGoodsMaterial, "translationY", 88, -64, 0);
        goodsTranslateAnimator.setDuration(230);
        goodsTranslateAnimator.setStartDelay(330);
        goodsAlphaAnimator = ObjectAnimator.ofFloat(tvGoodsMaterial, "alpha", 0f, 1f);
        goodsAlphaAnimator.setDuration(100);
        goodsAlphaAnimator.setStartDelay(330);


        promoTranslateAnimator = ObjectAnimator.ofFloat(tvPromotionMaterial, "translationY", 88, -64, 0);
        promoTranslateAnimator.setDuration(230);
        promoTranslateAnimator.setStartDelay(430);
        promoAlphaAnimator = ObjectAnimator.ofFloat(tvPromotionMaterial, "alpha", 0f, 1f);
        promoAlphaAnimator.setDuration(100);
        promoAlphaAnimator.setStartDelay(430);
    }

    /**
     * Puts the host window back to full alpha and stops any animator still running, so views are
     * not left part-way through an animation.
     */
    public void onDismiss() {
        setWindowAlpha(FULLY_OPAQUE);
        if (closeRotateAnimator != null) {
            closeRotateAnimator.cancel();
        }
        if (closeTranslateAnimator != null) {
            closeTranslateAnimator.cancel();
        }
        if (promoTranslateAnimator != null) {
            promoTranslateAnimator.cancel();
        }
        if (promoAlphaAnimator != null) {
            promoAlphaAnimator.cancel();
        }
        if (goodsTranslateAnimator != null) {
            goodsTranslateAnimator.cancel();
        }
        if (goodsAlphaAnimator != null) {
            goodsAlphaAnimator.cancel();
        }
        if (verifyTranslateAnimator != null) {
            verifyTranslateAnimator.cancel();
        }
        if (verifyAlphaAnimator != null) {
            verifyAlphaAnimator.cancel();
        }
        if (bgScaleXAnimator != null) {
            bgScaleXAnimator.cancel();
        }
        if (bgScaleYAnimator != null) {
            bgScaleYAnimator.cancel();
        }
        if (bgAlphaAnimator != null) {
            bgAlphaAnimator.cancel();
        }
    }

    /**
     * Sets the three items transparent so each stays hidden until its delayed fade-in runs. It
     * then starts the close and verify animations, decides whether the goods and promotion items
     * show, starts the background ripple and dims the activity before calling the real
     * showAtLocation.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        /*初始化*/
        tvVerifyGoods.setAlpha(0);
        tvGoodsMaterial.setAlpha(0);
        tvPromotionMaterial.setAlpha(0);
        /*开始动画*/
        closeRotateAnimator.start();
        closeTranslateAnimator.start();

        verifyTranslateAnimator.start();
        verifyAlphaAnimator.start();

        // The stored member level, "40" when absent, is compared with "20" as a string: "10" and
        // "20" pass, "40" does not. Only passing members see and animate the goods and promotion
        // items. For everyone else those two items are GONE, leaving the verify item alone.
        isSuperVip = ((String) SPUtils.getData("memberLevel", "40")).compareTo(String.valueOf(20)) <= 0;
        if (isSuperVip) {
            tvGoodsMaterial.setVisibility(View.VISIBLE);
            tvPromotionMaterial.setVisibility(View.VISIBLE);
            goodsTranslateAnimator.start();
            goodsAlphaAnimator.start();

            promoTranslateAnimator.start();
            promoAlphaAnimator.start();
        } else {
            tvGoodsMaterial.setVisibility(View.GONE);
            tvPromotionMaterial.setVisibility(View.GONE);
        }

        bgScaleXAnimator.start();
        bgScaleYAnimator.start();
        bgAlphaAnimator.start();
        // Dims the whole activity window to half alpha behind the popup; onDismiss sets it back to
        // 1.0.
        setWindowAlpha(TRANSLUCENT);

        super.showAtLocation(parent, gravity, x, y);
    }

    private void setWindowAlpha(float alpha) {
        //设置页面透明度
        if (activity != null) {
            // The window's own LayoutParams are edited and set back, which applies the new alpha.
            // Nothing happens when no activity is held.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}

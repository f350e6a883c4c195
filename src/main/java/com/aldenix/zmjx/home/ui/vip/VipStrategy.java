/*
 * Maps the user's VIP level and a tip's two-digit type code onto the upgrade dialog's content. The
 * level drives the background drawable, the progress bar and the progress text. The tens digit of
 * the tip type picks a tier (4 silver, 3 gold, 2 plus) and the units digit picks a view within it.
 * Each view is inflated against the dialog's parent without attaching. Its buttons either call the
 * optional DialogListener or push a page, and always dismiss the dialog that owns this strategy.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.model.TipsInfo;
import com.aldenix.zmjx.home.model.VipUpgradeInfoGet;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class VipStrategy {
    /**
     * Level codes compared with upgradeInfo.getLevel(); master is -1 and the ranked levels run
     * from 1 (gold plus) to 4 (silver).
     */
    public static final int VIP_LEVEL_MASTER = -1;
    public static final int VIP_LEVEL_GOLD_PLUS = 1;
    public static final int VIP_LEVEL_SILVER_PLUS = 2;
    public static final int VIP_LEVEL_GOLD = 3;
    public static final int VIP_LEVEL_SILVER = 4;

    private VipUpgradeInfoGet upgradeInfo;
    private final VipUpgradeDialog dialog;
    private Context context;
    private TipsInfo tipsInfo;

    public VipStrategy(VipUpgradeDialog dialog, Context context, VipUpgradeInfoGet upgradeInfo, TipsInfo tipsInfo) {
        this.upgradeInfo = upgradeInfo;
        this.dialog = dialog;
        this.context = context;
        this.tipsInfo = tipsInfo;
    }

    public int getVipRightViewId() {
        switch (upgradeInfo.getLevel()) {
            // The default label falls through to the gold plus case, so master and any unknown
            // level get the same drawable as gold plus.
            default:
            case VIP_LEVEL_GOLD_PLUS:
                return R.drawable.vip_top_right_bg;
            case VIP_LEVEL_SILVER_PLUS:
                return R.drawable.vip_gold_plus_right_bg;
            case VIP_LEVEL_GOLD:
                return R.drawable.vip_plus_right_bg;
            case VIP_LEVEL_SILVER:
                return R.drawable.vip_gold_right_bg;
        }
    }

    public void settingProgressbar(ProgressBar dialogProgressBar) {
        switch (upgradeInfo.getLevel()) {
            // Unknown levels leave the bar exactly as the layout set it.
            default:
                break;
            case VIP_LEVEL_MASTER:
                dialogProgressBar.setVisibility(View.GONE);
                break;
            case VIP_LEVEL_SILVER: {
                dialogProgressBar.setVisibility(View.VISIBLE);
                // Silver counts beans, while Gold and Silver Plus count fans. For example, 7 fans
                // with a target of 10 shows the bar at 7/10. The max goes first, as the bar cuts
                // the progress to the max it has.
                dialogProgressBar.setMax(upgradeInfo.getUpgradeJingBeanNumber());
                dialogProgressBar.setProgress(upgradeInfo.getJingBeanNum());
                break;
            }
            case VIP_LEVEL_GOLD: {
                dialogProgressBar.setVisibility(View.VISIBLE);
                dialogProgressBar.setMax(upgradeInfo.getUpgradeFansNum());
                dialogProgressBar.setProgress(upgradeInfo.getFansNum());
                break;
            }
            case VIP_LEVEL_SILVER_PLUS: {
                dialogProgressBar.setVisibility(View.VISIBLE);
                dialogProgressBar.setMax(upgradeInfo.getUpgradeFansNum());
                dialogProgressBar.setProgress(upgradeInfo.getFansNum());
                break;
            }
            case VIP_LEVEL_GOLD_PLUS: {
                dialogProgressBar.setVisibility(View.GONE);
                break;
            }
        }

    }

    /**
     * The name argument is used only for gold plus. For example, gold with 3 of 5 fans gives the
     * gold prefix followed by "3/5", and an unknown level gives an empty string.
     */
    public String createProgressDescription(String name) {
        String progress = "";
        switch (upgradeInfo.getLevel()) {
            default:
                progress = "";
                break;
            case VipStrategy.VIP_LEVEL_SILVER: {
                progress = "鲸豆:" + upgradeInfo.getJingBeanNum() + "/" + upgradeInfo.getUpgradeJingBeanNumber();
                break;
            }
            case VipStrategy.VIP_LEVEL_GOLD: {
                progress = "培养黄金VIP:" + upgradeInfo.getFansNum() + "/" + upgradeInfo.getUpgradeFansNum();
                break;
            }
            case VipStrategy.VIP_LEVEL_SILVER_PLUS: {
                progress = "培养PLUS:" + upgradeInfo.getFansNum() + "/" + upgradeInfo.getUpgradeFansNum();
                break;
            }
            case VipStrategy.VIP_LEVEL_GOLD_PLUS: {
                progress = name;
                break;
            }
            case VipStrategy.VIP_LEVEL_MASTER: {
                progress = "您已到达人生巅峰!";
                break;
            }
        }
        return progress;
    }

    public View createDialogView(ViewGroup dialogParent) {
        View dialogView = null;
        // Integer division and remainder split the type code: 42 is tier 4, variant 2, giving the
        // silver upgrade view. 23 is tier 2, variant 3, which toasts and yields null. A null
        // result makes VipUpgradeDialog.show return without showing anything.
        switch (tipsInfo.getTipsType() / 10) {
            default:
                break;
            case 4:
                dialogView = createSilverDialogView(dialogParent);
                break;
            case 3:
                dialogView = createGoldDialogView(dialogParent);
                break;
            case 2:
                dialogView = createPlusDialogView(dialogParent);
                break;
            // Tier 1 has no dialog view and returns null like an unknown tier.
            case 1: {
                break;
            }
        }
        return dialogView;
    }

    private View createPlusDialogView(ViewGroup dialogParent) {
        View dialogView;
        switch (tipsInfo.getTipsType() % 10) {
            default:
                dialogView = null;
                break;
            case 1:
                dialogView = createPlusUnupgradeDialogView(dialogParent);
                break;
            case 2:
                dialogView = createPlusUpgradeDialogView(dialogParent);
                break;
            // Variant 3 shows the tip's message as a toast and returns null, so no dialog appears
            // for it.
            case 3: {
                ToastUtil.show(context, tipsInfo.getTipsMessage());
                dialogView = null;
                break;
            }
        }
        return dialogView;
    }

    private View createPlusUpgradeDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_plus_upgrade_view, dialogParent, false);
        alertView.findViewById(R.id.vip_upgrade_btn).setOnClickListener((view) -> {
            gotoUpgrade();
        });
        return alertView;
    }

    private View createPlusUnupgradeDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_plus_unupgrade_view, dialogParent, false);
        TextView messageView = alertView.findViewById(R.id.vip_plus_unupgrade_bean);
        // The count is target minus current fans; a target of 10 with 7 fans shows 3.
        messageView.setText("还需要培养" + (upgradeInfo.getUpgradeFansNum() - upgradeInfo.getFansNum()) + "个PLUS会员");
        // This task button only dismisses the dialog; it calls no listener.
        alertView.findViewById(R.id.vip_plus_unupgrade_task).setOnClickListener((view -> {
            dialog.dismiss();
        }));
        return alertView;
    }

    private View createGoldDialogView(ViewGroup dialogParent) {
        View alertView;
        switch (tipsInfo.getTipsType() % 10) {
            default:
                return null;
            case 1: {
                alertView = createGoldUnupgradeDialogView(dialogParent);
                break;
            }
            case 2: {
                alertView = createGoldUpgradeDialogView(dialogParent);
                break;
            }
            // Whether renewal is already possible decides between the renew offer and the bean
            // shortfall view.
            case 3: { // 请续费
                if (upgradeInfo.isHasRenew()) {
                    alertView = createGoldRenewDialogView(dialogParent);
                } else {
                    alertView = createGoldUnrenewDialogView(dialogParent);
                }
                break;
            }
        }
        return alertView;
    }

    private View createGoldRenewDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_gold_renew_view, dialogParent, false);
        View recoverButton = alertView.findViewById(R.id.vip_renew_btn);
        TextView renewDescView = alertView.findViewById(R.id.vip_gold_renew_desc);
        // The string resource takes the renew bean count as its format argument.
        String renewDescText = ResourceUtils.getString(R.string.vip_gold_renew_subtitle, upgradeInfo.getRenewJingBeanNumber());
        renewDescView.setText(renewDescText);
        TextView periodView = alertView.findViewById(R.id.vip_gold_renew_period);
        periodView.setText("有效期将延长至" + yearLater(upgradeInfo.getMemberLevelExpireDate()));
        recoverButton.setOnClickListener((view -> {
            gotoRenew();
        }));
        return alertView;
    }

    /**
     * Parses the date with the yyyy-MM-dd pattern, adds one calendar year and formats it back with
     * the same pattern; a leap day rolls to the last day of February. Returns null when the text
     * does not parse.
     */
    private String yearLater(String currentDate) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(currentDate);
            System.out.println(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, 1);
        String dateString = format.format(calendar.getTime());
        return dateString;
    }

    private View createGoldUnrenewDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_gold_unrenew_view, dialogParent, false);
        TextView messageView = alertView.findViewById(R.id.vip_gold_unrenew_bean);
        // The shortfall is the renew bean target minus current beans; a target of 500 with 320
        // beans shows 180.
        messageView.setText("还差" + (upgradeInfo.getRenewJingBeanNumber() - upgradeInfo.getJingBeanNum()) + "鲸豆");
        alertView.findViewById(R.id.vip_gold_unrenew_task).setOnClickListener((view -> {
            gotoBeanCenter();
        }));
        alertView.findViewById(R.id.vip_gold_unrenew_buy).setOnClickListener((view) -> {
            gotoGift();
        });
        return alertView;
    }

    private View createGoldUnupgradeDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_gold_unupgrade_view, dialogParent, false);
        TextView messageView = alertView.findViewById(R.id.vip_gold_unupgrade_bean);
        messageView.setText("还需要培养" + (upgradeInfo.getUpgradeFansNum() - upgradeInfo.getFansNum()) + "个黄金VIP");
        // Unlike the plus and silver task buttons, this one opens the bean gift page.
        alertView.findViewById(R.id.vip_gold_unupgrade_task).setOnClickListener((view -> {
            gotoBeanGift();
        }));
        return alertView;
    }

    private View createGoldUpgradeDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_gold_upgrade_view, dialogParent, false);
        alertView.findViewById(R.id.vip_upgrade_btn).setOnClickListener((view -> {
            gotoUpgrade();
        }));
        return alertView;
    }

    private View createSilverDialogView(ViewGroup dialogParent) {
        View alertView;
        switch (tipsInfo.getTipsType() % 10) {
            default:
                return null;
            case 1: { // 还需要派豆
                alertView = createSilverUnupgradeDialogView(dialogParent);
                break;
            }
            case 2: { // 可以升级为黄金
                alertView = createSilverUpgradeDialogView(dialogParent);
                break;
            }
        }
        return alertView;
    }

    private View createSilverUnupgradeDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_silver_unupgrade_view, dialogParent, false);
        TextView messageView = alertView.findViewById(R.id.vip_silver_unupgrade_bean);
        // Silver shows the server's tip message as it is, not a computed shortfall.
        messageView.setText(tipsInfo.getTipsMessage());
        alertView.findViewById(R.id.vip_silver_unupgrade_task).setOnClickListener((view -> {
            gotoBeanCenter();
        }));
        alertView.findViewById(R.id.vip_silver_unupgrade_buy).setOnClickListener((view) -> {
            gotoGift();
        });
        return alertView;
    }

    private View createSilverUpgradeDialogView(ViewGroup dialogParent) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.vip_silver_upgrade_view, dialogParent, false);
        TextView messageView = alertView.findViewById(R.id.vip_upgrade_bean);
        String subtitle = ResourceUtils.getString(R.string.vip_silver_upgrade_subtitle, upgradeInfo.getUpgradeJingBeanNumber());
        SpannableStringBuilder builder = new SpannableStringBuilder(subtitle);
        int flag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        // The span covers the text from the first "(" through the first ")" inclusive, so that
        // bracketed part is drawn as the bean icon.
        int start = builder.toString().indexOf("(");
        int end = builder.toString().indexOf(")") + 1;
        Drawable myDrawable = ResourceUtils.getDrawable(R.drawable.ic_vip_subtitle_bean);
        // ImageSpan draws its drawable at its bounds, so they are set to the icon's natural size
        // first.
        myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(myDrawable, ImageSpan.ALIGN_BASELINE);
        builder.setSpan(span, start, end, flag);
        messageView.setText(builder);
        alertView.findViewById(R.id.vip_upgrade_btn).setOnClickListener((view) -> {
            gotoUpgrade();
        });
        return alertView;
    }

    /**
     * Optional; when null, the goto methods below only dismiss the dialog.
     */
    private DialogListener dialogListener;
    private void gotoRenew() {
        // The listener runs before the dismiss, so it still sees the dialog attached.
        if (dialogListener != null) {
            dialogListener.onRenew();
        }
        dialog.dismiss();
    }

    private void gotoUpgrade() {
        if (dialogListener != null) {
            dialogListener.onUpgrade();
        }
        dialog.dismiss();
    }

    private void gotoGift() {
        if (dialogListener != null) {
            dialogListener.gotoGift();
        }
        dialog.dismiss();
    }

    private void gotoBeanGift() {
        // The bean pages skip the listener: the dialog is dismissed first, then the page is pushed
        // by its deep link with the login flag.
        dialog.dismiss();
        NewPageUtil.pushPage(context, "zhimajx://beanGift?needLogin=1");
    }

    private void gotoBeanCenter() {
        dialog.dismiss();
        NewPageUtil.pushPage(context, "zhimajx://beanCenter?needLogin=1&missionsTab=%d&toPosition=%d");
    }

    /**
     * Implemented by the VIP fragment, which the adapter registers on each new strategy.
     */
    public interface DialogListener {
        void onRenew();
        void onUpgrade();
        void gotoGift();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}

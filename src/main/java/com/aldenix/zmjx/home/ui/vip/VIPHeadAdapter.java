/*
 * Binds the VIP member header from one VipUpgradeInfoGet: avatar, nickname, level icon, progress
 * toward the next level, expiry text, an upgrade button and a rotating tips switcher. Each convert
 * looks the views up again and builds a fresh VipUpgradeDialog and VipStrategy pair. That pair
 * supplies the progress text, the progress bar setup and the right-side image, and the upgrade
 * button shows the dialog under the fragment's child manager. The avatar URL last loaded is kept
 * between binds so that an unchanged URL is not loaded again.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.TipsInfo;
import com.aldenix.zmjx.home.model.VipUpgradeInfoGet;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.widget.AdvertSwitcher;

public class VIPHeadAdapter extends SingleItemTypeAdapter<VipUpgradeInfoGet> {

    private ImageView vipAvatar;
    private TextView upgradeView;
    private TextView vipNick;
    private TextView gbDescription;
    private ProgressBar gbProgress;
    private ImageView levelIcon;
    private AdvertSwitcher<TipsInfo> advertSwitcher;
    private VipAdverterAdapter advertAdapter;
    private VIPFragment vipFragment;
    private ImageView rightView;
    /**
     * URL currently shown in the avatar, or null or empty while the default image is shown; each
     * new value in convert is compared against it.
     */
    private String headImage;
    private TextView deadlineView;
    /**
     * Maps a member level to its badge drawable; level 0 maps to resource 0, and
     * SparseIntArray.get also returns 0 for any level not listed.
     */
    private final static SparseIntArray vipIconMap = new SparseIntArray();

    static {
        vipIconMap.put(4, R.drawable.icon_vip_baiyin);
        vipIconMap.put(3, R.drawable.icon_vip_huangjin);
        vipIconMap.put(2, R.drawable.icon_vip_baiyinplus);
        vipIconMap.put(1, R.drawable.icon_vip_huangjin_plus);
        vipIconMap.put(0, 0);
    }

    public VIPHeadAdapter(VIPFragment vipFragment, VipUpgradeInfoGet upgradeInfo) {
        super(vipFragment.getActivity(), R.layout.vip_header_page, upgradeInfo, new LinearLayoutHelper());
        this.vipFragment = vipFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(ViewHolder holder, VipUpgradeInfoGet upgradeInfo) {
        // Views are fetched on every bind and kept in fields, so displayHeaderImage below works on
        // the avatar of the holder being bound.
        vipAvatar = holder.itemView.findViewById(R.id.vip_avatar);
        upgradeView = holder.itemView.findViewById(R.id.upgrade_btn);
        vipNick = holder.itemView.findViewById(R.id.vip_nick);
        gbDescription = holder.itemView.findViewById(R.id.gb_description);
        gbProgress = holder.itemView.findViewById(R.id.gb_progress);
        levelIcon = holder.itemView.findViewById(R.id.vip_level_icon);
        advertSwitcher = holder.itemView.findViewById(R.id.vip_advert_switcher);
        rightView = holder.itemView.findViewById(R.id.vip_right_bg);
        deadlineView = holder.itemView.findViewById(R.id.vip_deadline);

        if (upgradeInfo.getLevel() <= 1) {
            upgradeView.setVisibility(View.INVISIBLE);
        }

        TipsInfo upgradeTips = new TipsInfo();
        // The tips type packs the level in the tens digit and upgrade availability in the units:
        // level 3 with an upgrade gives 3 * 10 + 2 = 32, and level 2 without one gives 21.
        upgradeTips.setTipsType((upgradeInfo.getLevel() * 10) + (upgradeInfo.isHasUpgrade() ? 2 : 1));
        upgradeTips.setTipsMessage(upgradeInfo.getUpgradeMessage());

        VipUpgradeDialog dialog = new VipUpgradeDialog();
        // Strategy and dialog refer to each other: the strategy gets the dialog at construction,
        // the dialog gets the strategy afterwards, and the fragment receives the dialog's events.
        VipStrategy vipStrategy = new VipStrategy(dialog, mContext, upgradeInfo, upgradeTips);
        vipStrategy.setDialogListener(vipFragment);
        dialog.setVipStrategy(vipStrategy);

        //处理会员到期时间
        String expireDate = upgradeInfo.getMemberLevelExpireDate();
        // Keeps the first 10 characters; shorter values stay whole, and a missing date stays empty
        // without the suffix.
        if (expireDate != null && expireDate.length() >= 10) {
            expireDate = expireDate.substring(0, 10);
        }
        expireDate = TextUtils.isEmpty(expireDate) ? "" : expireDate + "到期";

        gbDescription.setText(vipStrategy.createProgressDescription(expireDate));
        vipStrategy.settingProgressbar(gbProgress);

        // Only levels 2 and 3 show the expiry line; other levels use GONE so that it takes no
        // space.
        if (upgradeInfo.getLevel() == 3 || upgradeInfo.getLevel() == 2) {
            deadlineView.setText(expireDate);
            deadlineView.setVisibility(View.VISIBLE);
        } else {
            deadlineView.setVisibility(View.GONE);
        }

        upgradeView.setOnClickListener(v -> {
            // The tag is derived from the fragment, so while a dialog is already added under it,
            // further taps do nothing instead of stacking a second dialog.
            String dialogId = "dialog@" + vipFragment.hashCode();
            if (vipFragment.getChildFragmentManager().findFragmentByTag(dialogId) != null) {
                return;
            }

            dialog.show(mContext, vipFragment.getChildFragmentManager(), dialogId);
        });

        vipNick.setText(upgradeInfo.getNickName());

        rightView.setImageResource(vipStrategy.getVipRightViewId());

        String headImg = upgradeInfo.getHeadImg();
        // Reloads only for a non-null URL that differs from the one shown, so rebinding with the
        // same URL keeps the loaded image.
        if (headImg != null && !headImg.equals(headImage)) {
            headImage = headImg;
            displayHeaderImage();
        }
        // When the URL disappears after one was shown, for example cached "a" and new null, the
        // cache is cleared and displayHeaderImage falls back to the default head drawable.
        if (TextUtils.isEmpty(headImg) && !TextUtils.isEmpty(headImage)) {
            headImage = headImg;
            displayHeaderImage();
        }

        // Levels 1 and below hide both the upgrade button and the progress bar; higher levels show
        // both, replacing the earlier INVISIBLE setting.
        boolean hideProgressBar = upgradeInfo.getLevel() <= 1;

        if (hideProgressBar) {
            upgradeView.setVisibility(View.GONE);
            gbProgress.setVisibility(View.GONE);
        } else {
            upgradeView.setVisibility(View.VISIBLE);
            gbProgress.setVisibility(View.VISIBLE);
        }

        levelIcon.setImageResource(vipIconMap.get(upgradeInfo.getLevel()));

        // A new advert adapter is built on each bind, and refresh runs only when it has entries.
        advertAdapter = new VipAdverterAdapter(vipFragment, upgradeInfo);
        advertSwitcher.setAdapter(advertAdapter);
        if (advertAdapter.getCount() > 0) {
            advertSwitcher.refresh();
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    /**
     * Loads headImage as a circle without cross-fade into the current avatar view; an empty or
     * null URL shows the default head drawable instead.
     */
    private void displayHeaderImage() {
        if (!TextUtils.isEmpty(headImage)) {
            boolean haha = false;
            ImageLoader.with(mContext).source(headImage)
                    .target(vipAvatar)
                    .isCrossFade(haha)
                    .isCircle()
                    .build()
                    .show();
        } else {
            vipAvatar.setImageResource(R.drawable.home_default_head);
        }
    }
}

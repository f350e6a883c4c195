/*
 * Derives membership texts and flags from a WhaleVIPInfo, based on its member level and level
 * type. Each method reads the current vipInfo, so one must be supplied through the constructor or
 * setVipInfo before any call.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPInfo;

import java.util.Locale;

public class WhaleCardStrategy {

    /**
     * Level codes compared against getMemberLevel. Their numeric order matters to
     * isPermanentMember, which counts MASTER (10) and BLACK (20) through a less-than test against
     * 30.
     */
    public static final int WHALE_VIP_LEVEL_BLACK = 20;
    public static final int WHALE_VIP_LEVEL_MASTER = 10;
    public static final int WHALE_VIP_LEVEL_NORMAL = 40;
    public static final int WHALE_VIP_LEVEL_VIP = 30;
    private WhaleVIPInfo vipInfo;

    public WhaleCardStrategy() {
    }

    public WhaleCardStrategy(WhaleVIPInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setVipInfo(WhaleVIPInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public String getDesc() {
        String desc = null;
        switch (vipInfo.getMemberLevel()) {
            case WHALE_VIP_LEVEL_MASTER:
            case WHALE_VIP_LEVEL_BLACK:
                desc = "恭喜您,已经达到人生巅峰!";
                break;
            case WHALE_VIP_LEVEL_VIP:
                if (vipInfo.getMemberLevelType() == 1) {
                    desc = "升级黑鲸导师，获得更高团队收益！";
                } else {
                    // A null expire date becomes empty, and the text is cut to its first 10
                    // characters. A 19-character value keeps 10, a shorter value is kept whole,
                    // and an empty one stays empty.
                    String expireDate = vipInfo.getMemberLevelExpireDate() == null ? "" : vipInfo.getMemberLevelExpireDate();
                    desc = String.format(Locale.CHINESE, "您的会员%s到期", expireDate.substring(0, Math.min(expireDate.length(), 10)));
                }
                break;
            case WHALE_VIP_LEVEL_NORMAL:
                desc = "开通VIP会员,可享更低折扣权益!";
        }
        return desc;
    }

    public boolean canUpgrade() {
        // True only for level type 1 at level 30 with enough invited fans; for example, 5 invited
        // against 5 required passes, but 4 does not.
        return vipInfo.getMemberLevelType() == 1 && vipInfo.getMemberLevel() == WHALE_VIP_LEVEL_VIP && vipInfo.getInvitedfansNum() >= vipInfo.getRequireFansNum();
    }

    public boolean showProgress() {
        return vipInfo.getMemberLevel() == WHALE_VIP_LEVEL_VIP && vipInfo.getMemberLevelType() == 1;
    }

    public boolean isPermanentMember() {
        // Any level below 30, such as 10 or 20, counts, and level 30 counts only with type 1;
        // level 40 never does.
        return vipInfo.getMemberLevel() < WHALE_VIP_LEVEL_VIP || (vipInfo.getMemberLevel() == WHALE_VIP_LEVEL_VIP && vipInfo.getMemberLevelType() == 1);
    }

    public boolean isActived() {
        return vipInfo.isBindCard();
    }
}

/*
 * Mutable bean holding text fields, a head image string and two int level counters, each read and
 * written only through its own getter and setter, with no checks and no derived values.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.aldenix.zmjx.business.http.mock.ValueType;
import com.aldenix.zmjx.business.http.mock.annotation.MockValue;

public class WhaleCardModel {
    private  String name;
    private  String vipProgressDescription;
    private  String vipSaved;//鲸会员节省
    /**
     * Nothing ties levelProgress to levelTotal, and both default to 0. Either may be negative, and
     * progress may exceed the total. A caller computing a ratio, such as 3 of 10, must guard the
     * zero-total case itself.
     */
    private int levelProgress;
    private int levelTotal;
    @MockValue(valueType = ValueType.image)
    private String headImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVipProgressDescription() {
        return vipProgressDescription;
    }

    public void setVipProgressDescription(String vipProgressDescription) {
        this.vipProgressDescription = vipProgressDescription;
    }

    public String getVipSaved() {
        return vipSaved;
    }

    public void setVipSaved(String vipSaved) {
        this.vipSaved = vipSaved;
    }

    public int getLevelProgress() {
        return levelProgress;
    }

    public void setLevelProgress(int levelProgress) {
        this.levelProgress = levelProgress;
    }

    public int getLevelTotal() {
        return levelTotal;
    }

    public void setLevelTotal(int levelTotal) {
        this.levelTotal = levelTotal;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}

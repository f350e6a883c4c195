/*
 * Holds mutable state as plain fields with getters and setters and no logic: tab, catId,
 * curPosition, a nullable minId, a changed flag and a list of items.
 */
package com.aldenix.zmjx.home.ui.tiktok.model;

import java.util.List;

public class TIktokMsg {

    /**
     * 当前数据所属的页面中的tab
     */
    private int tab;
    /**
     * Boxed, so it is null until set, unlike the int and long fields, which start at 0; unbox it
     * only after a null check.
     */
    private Integer minId;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public Integer getMinId() {
        return minId;
    }

    public void setMinId(Integer minId) {
        this.minId = minId;
    }

    /**
     * 分类
     */
    private long catId;

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    /**
     * 当前钦点位置
     */
    private int curPosition;

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    /**
     * 上次请求响应后数据是否改变
     */
    private boolean dataChanged;

    public boolean isDataChanged() {
        return dataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    /**
     * 以当前位置后的数据用于更新
     */
    private List<TiktokListItem> datas;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<TiktokListItem> getDatas() {
        return datas;
    }

    public void setDatas(List<TiktokListItem> datas) {
        this.datas = datas;
    }
}

/*
 * Lists the row kinds the type adapter can show, pairing each view type with a description and the
 * TypeItemAdapter class that renders it. A view type is a feature mask from TypeMasks OR-ed with a
 * small code. For example fabVip is 0x00020000 | 0x01 = 0x00020001 and freshCourse is 0x00010001,
 * so the same code under the two masks stays distinct. Both lookups scan values() for an exact
 * type match.
 */
package com.aldenix.zmjx.base.typeadapter;

import com.aldenix.zmjx.base.typeadapter.items.FreshCourseAdapter;
import com.aldenix.zmjx.base.typeadapter.items.LevelCourseAdapter;
import com.aldenix.zmjx.base.typeadapter.items.NewsAdapter;
import com.aldenix.zmjx.base.typeadapter.items.VoiceCourseAdapter;
import com.aldenix.zmjx.base.typeadapter.items.fab.FabGoodsAdapter;
import com.aldenix.zmjx.base.typeadapter.items.fab.FabMoreAdapter;
import com.aldenix.zmjx.base.typeadapter.items.fab.FabTitleDividerAdapter;
import com.aldenix.zmjx.base.typeadapter.items.fab.FabVipAdapter;

public enum TypeEnum implements TypeMasks {

    fabVip(MASK_FAB | 0x01, "专享礼包", FabVipAdapter.class),//专享良品的专享礼包
    fabMore(MASK_FAB | 0x02, "更多福利", FabMoreAdapter.class),//更多福利
    fabGoods(MASK_FAB | 0x03, "单品福利", FabGoodsAdapter.class),//单品福利
    fabTitle(MASK_FAB | 0x04, "标题", FabTitleDividerAdapter.class),//标题


    freshCourse(MASK_NEW_COLLEGE | 0x01, "新手教程", FreshCourseAdapter.class),//新手教程
    voiceCourse(MASK_NEW_COLLEGE | 0x02, "语音教程", VoiceCourseAdapter.class),//语音教程
    levelCourse(MASK_NEW_COLLEGE | 0x03, "等级教程", LevelCourseAdapter.class),//等级教程
    news(MASK_NEW_COLLEGE | 0x04, "新闻动态", NewsAdapter.class),//新闻动态
    ;


    private int type;
    private String desc;
    private Class<? extends TypeItemAdapter> itemClazz;

    TypeEnum(int type, String desc, Class<? extends TypeItemAdapter> itemClazz) {
        this.type = type;
        this.desc = desc;
        this.itemClazz = itemClazz;
    }


    /**
     * True when at least one constant has exactly this type; no mask is applied here.
     */
    public static boolean checkViewTypeValidate(int viewType) {
        TypeEnum itemAdapter = null;
        for (TypeEnum value : values()) {
            if (value.type == viewType) {
                itemAdapter = value;
            }
        }
        return itemAdapter != null;
    }

    public static TypeItemAdapter findAdapterByType(int viewType) {
        TypeEnum itemAdapter = null;
        for (TypeEnum value : values()) {
            if (value.type == viewType) {
                itemAdapter = value;
            }
        }

        // An unmatched type throws rather than returning null.
        if (itemAdapter == null) {
            throw new IllegalArgumentException("");
        }

        try {
            // Makes a new instance on every call through the class's no-argument constructor; if
            // reflection fails the error is printed and null is returned.
            return itemAdapter.itemClazz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
}

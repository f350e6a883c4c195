/*
 * Contract for mapping scrolled content onto an indicator track: content and visible widths, item
 * width, item reordering, and the thumb's length and offset.
 */
package com.aldenix.zmjx.home.ui.indicator;

/**
 * 表示信息对象
 */
public interface Instructed {

    float widgetWidth();

    float viewWidth();

    float itemWidth();

    int fixedItemPosition(int inspectPosition);
    /**
     * 计算当前的指示器，应该占用的指示条宽度
     * @return 当前的指示条应该占用的指示条宽度
     */
    float width(int inspectPosition);

    /**
     *
     * 计算指示条的偏移
     */
    float offset(int inspectPosition,float positionOffset);
}

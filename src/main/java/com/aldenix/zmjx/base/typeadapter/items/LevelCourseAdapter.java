/*
 * Plugs the level card layout into CollegeCommonAdapter and turns on its level comparison before
 * opening courses or the "more" page.
 */
package com.aldenix.zmjx.base.typeadapter.items;

import com.aldenix.zmjx.R;

public class LevelCourseAdapter extends CollegeCommonAdapter {

    @Override
    protected int getItemLayout() {
        return R.layout.college_level_item;
    }

    @Override
    protected boolean hasUserLevelPop() {
        return true;
    }
}

/*
 * Plugs the news card layout into CollegeCommonAdapter with the level comparison off, so every
 * click opens its page directly.
 */
package com.aldenix.zmjx.base.typeadapter.items;

import com.aldenix.zmjx.R;

public class NewsAdapter extends CollegeCommonAdapter {

    @Override
    protected int getItemLayout() {
        return R.layout.college_news_item;
    }

    @Override
    protected boolean hasUserLevelPop() {
        return false;
    }
}

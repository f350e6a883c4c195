package com.aldenix.zmjx.business.http;

import com.aldenix.zmjx.business.live.base.SingleLiveEvent;

/**
 * Raised (through ActivityHelper) when the server reports that the Taobao authorization has
 * expired; the resumed ZMActivity observes it. Each raise is delivered once.
 */
public class TBAuthLiveEvent<T> extends SingleLiveEvent<T> {
}

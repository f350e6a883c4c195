package com.aldenix.pulltorefresh.indicator;

/**
 * Position of the content while it is pulled down: current and previous offset from the top in
 * px, the header height, and the offset at which a release starts a refresh.
 */
public class PtrIndicator {

    public static final int POS_START = 0;

    private int currentPos = POS_START;
    private int lastPos = POS_START;
    private int headerHeight;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private float resistance = 1.7f;
    private int offsetToRefresh;
    private float lastMoveY;
    private boolean underTouch;

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
        updateOffsetToRefresh();
    }

    public void setHeaderHeight(int height) {
        this.headerHeight = height;
        updateOffsetToRefresh();
    }

    private void updateOffsetToRefresh() {
        offsetToRefresh = (int) (ratioOfHeaderHeightToRefresh * headerHeight);
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void onPressDown(float y) {
        underTouch = true;
        lastMoveY = y;
    }

    /**
     * Finger moved to y: returns the content offset change it asks for, already divided by the
     * resistance.
     */
    public float onMove(float y) {
        float dy = (y - lastMoveY) / resistance;
        lastMoveY = y;
        return dy;
    }

    public void onRelease() {
        underTouch = false;
    }

    public boolean isUnderTouch() {
        return underTouch;
    }

    public void setCurrentPos(int pos) {
        lastPos = currentPos;
        currentPos = pos;
    }

    public int getCurrentPosY() {
        return currentPos;
    }

    public int getLastPosY() {
        return lastPos;
    }

    public boolean isInStartPosition() {
        return currentPos == POS_START;
    }

    public boolean hasLeftStartPosition() {
        return currentPos > POS_START;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPos >= offsetToRefresh;
    }

    /**
     * Pull progress relative to the header height: 0 at rest, 1 when the header is fully shown.
     */
    public float getCurrentPercent() {
        return headerHeight == 0 ? 0 : currentPos * 1f / headerHeight;
    }
}

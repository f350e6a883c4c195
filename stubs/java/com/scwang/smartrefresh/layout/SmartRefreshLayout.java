// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central:
// a layout that shows its content child with a header above and a footer below. Pulling the content
// down past the header height refreshes; pulling it up past the footer height, or scrolling a
// RecyclerView content down to its end (auto load-more), loads more; finishRefresh/finishLoadMore
// close the header/footer again.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_HEADER = 1;
    private static final int DRAG_FOOTER = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private int mHeaderHeight;
    private int mFooterHeight;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private Boolean mEnableLoadMore; // null: enabled once a load-more listener is set
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;

    private int mState = STATE_NONE;
    private int mSpinner; // > 0: header pulled out, < 0: footer pulled out
    private ValueAnimator mAnimator;
    private int mDrag = DRAG_NONE;
    private float mDownY;
    private final int mTouchSlop;

    private RecyclerView mScrollingList;
    private final RecyclerView.OnScrollListener mListScrolled = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore(recyclerView);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- setup

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) {
            onFinishInflate();
        }
        if (mHeader == null && sHeaderCreator != null) {
            // With no header set and no creator registered, this stub adds no header, so pulling
            // down never refreshes. The library instead falls back to a built-in header, and to a
            // built-in footer when no footer is present.
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (mNoMoreData) {
                mFooter.setNoMoreData(true);
            }
        }
        View scrollable = findScrollable(mContent);
        if (scrollable instanceof RecyclerView) {
            mScrollingList = (RecyclerView) scrollable;
            mScrollingList.addOnScrollListener(mListScrolled);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollingList != null) {
            mScrollingList.removeOnScrollListener(mListScrolled);
            mScrollingList = null;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header != null) {
            addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    private boolean isLoadMoreEnabled() {
        return mEnableLoadMore != null ? mEnableLoadMore : mLoadMoreListener != null;
    }

    // ---- state

    @Override
    public RefreshLayout finishRefresh() {
        // This stub queues the close right away. The library's finishRefresh() and
        // finishLoadMore() wait until the header or footer has been open for at least about 300 ms
        // before closing it.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mState == STATE_REFRESHING) {
                int stay = mHeader != null ? mHeader.onFinish(this, true) : 0;
                close(stay);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (mState == STATE_LOADING) {
                int stay = mFooter != null ? mFooter.onFinish(this, true) : 0;
                close(stay);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && mState == STATE_LOADING) {
            finishLoadMore();
        }
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public RefreshLayout closeHeaderOrFooter() {
        if (mState == STATE_REFRESHING) {
            finishRefresh();
        } else if (mState == STATE_LOADING) {
            finishLoadMore();
        } else if (mSpinner != 0) {
            animateSpinner(0);
        }
        return this;
    }

    private void close(int stay) {
        postDelayed(() -> {
            mState = STATE_NONE;
            animateSpinner(0);
        }, Math.max(0, stay));
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateSpinner(mHeaderHeight);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        animateSpinner(-mFooterHeight);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** Auto load-more: the content list was scrolled down to its end. */
    private void checkAutoLoadMore(View list) {
        if (mState == STATE_NONE && mDrag == DRAG_NONE && mEnableAutoLoadMore && isLoadMoreEnabled() && !mNoMoreData
                && mFooter != null && !list.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---- spinner (offset of the content)

    private void setSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        RefreshInternal internal = spinner > 0 ? mHeader : spinner < 0 ? mFooter : null;
        int height = spinner > 0 ? mHeaderHeight : mFooterHeight;
        if (internal != null && height > 0) {
            internal.onMoving(dragging, Math.abs(spinner) / (float) height, Math.abs(spinner), height, height * 2);
        }
        requestLayout();
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        // The library's default rebound takes 300 ms and eases with an interpolator. This stub
        // always animates linearly in 250 ms.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> setSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator.start();
    }

    // ---- touch: pull the header down / the footer up

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev, false) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean handleTouch(MotionEvent ev, boolean intercepting) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDrag == DRAG_NONE) {
                    if (mState != STATE_NONE) {
                        return false;
                    }
                    View scrollable = findScrollable(mContent);
                    if (dy > mTouchSlop && mEnableRefresh && mHeader != null
                            && (scrollable == null || !scrollable.canScrollVertically(-1))) {
                        mDrag = DRAG_HEADER;
                    } else if (dy < -mTouchSlop && isLoadMoreEnabled() && mFooter != null
                            && (scrollable == null || !scrollable.canScrollVertically(1))) {
                        mDrag = DRAG_FOOTER;
                    } else {
                        return false;
                    }
                    mDownY = ev.getY();
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    return true;
                }
                if (!intercepting) {
                    // The stub damps the pull linearly and sets no upper limit. For example, an
                    // 800 px finger move gives a 400 px spinner. The library damps along a curve
                    // that levels off near its maximum drag height, which defaults to 2.5 times
                    // the header or footer height. The stub passes twice that height as
                    // maxDragHeight.
                    int offset = (int) ((ev.getY() - mDownY) / 2); // pulling is damped by half
                    setSpinner(mDrag == DRAG_HEADER ? Math.max(0, offset) : Math.min(0, offset), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = mDrag;
                mDrag = DRAG_NONE;
                if (drag == DRAG_HEADER && mSpinner >= mHeaderHeight) {
                    startRefresh();
                } else if (drag == DRAG_FOOTER && -mSpinner >= mFooterHeight && !mNoMoreData) {
                    startLoadMore();
                } else if (drag != DRAG_NONE) {
                    animateSpinner(0);
                }
                return drag != DRAG_NONE;
            default:
                return mDrag != DRAG_NONE;
        }
    }

    /** The first view in the content that scrolls (a list, scroll view or web view), else the content. */
    private static View findScrollable(View content) {
        View found = findScrollableIn(content);
        return found != null ? found : content;
    }

    private static View findScrollableIn(View view) {
        if (view == null || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollableIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = resolveSize(mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        mHeaderHeight = measureEdge(mHeader, innerWidth, 100);
        mFooterHeight = measureEdge(mFooter, innerWidth, 60);
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int measureEdge(RefreshInternal internal, int widthSpec, int defaultDp) {
        if (internal == null) {
            return 0;
        }
        View view = internal.getView();
        int lpHeight = view.getLayoutParams() != null ? view.getLayoutParams().height : LayoutParams.WRAP_CONTENT;
        view.measure(widthSpec, lpHeight > 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (view.getMeasuredHeight() <= 0) {
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(SmartUtil.dp2px(defaultDp), MeasureSpec.EXACTLY));
        }
        return view.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int ct = top + lp.topMargin + mSpinner;
            mContent.layout(left + lp.leftMargin, ct, left + lp.leftMargin + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top + mSpinner - mHeaderHeight, left + header.getMeasuredWidth(), top + mSpinner);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int ft = getMeasuredHeight() - getPaddingBottom() + mSpinner;
            footer.layout(left, ft, left + footer.getMeasuredWidth(), ft + mFooterHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

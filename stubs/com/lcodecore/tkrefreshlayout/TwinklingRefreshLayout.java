// Stand-in for com.lcodecore:tkrefreshlayout (TwinklingRefreshLayout), written from the app's
// calls: a FrameLayout around one content view that refreshes on a pull down at the top, loads
// more on a pull up at the bottom or, with auto load-more, when its scrolling view reaches the
// bottom, and calls the listener for each. Overscroll bouncing is not reproduced.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true, enableLoadmore = true, autoLoadMore;
    private boolean refreshing, loadingMore;
    private View content, scrollTarget;
    private final int touchSlop;
    private float downY, pulled;
    private int pullDirection; // 1 pulling down, -1 pulling up, 0 none

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The first child that is not the header or footer is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content != null || (header != null && child == header.getView()) || (bottom != null && child == bottom.getView())) return;
        content = child;
        View target = findScrollingView(child);
        scrollTarget = target != null ? target : child;
        if (Build.VERSION.SDK_INT < 23) return; // no scroll listener there: load-more only by pulling up
        scrollTarget.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            // Scrolled to the end of content taller than the view.
            if (autoLoadMore && !v.canScrollVertically(1) && v.canScrollVertically(-1)) loadMoreNow();
        });
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) return;
        if (header != null) removeView(header.getView());
        header = headerView;
        addEdgeView(header.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) return;
        if (bottom != null) removeView(bottom.getView());
        bottom = bottomView;
        addEdgeView(bottom.getView(), Gravity.BOTTOM);
    }

    /** Accepted for the app's calls; the stand-in has no overscroll bounce. */
    public void setEnableOverScroll(boolean enable) {
    }

    /** Accepted for the app's calls; the stand-in has no overscroll bounce. */
    public void setOverScrollRefreshShow(boolean show) {
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    /** Turning load-more off also ends one in progress. */
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        if (!enable) finishLoadmore();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Shows the header and calls onRefresh on the next main-loop turn, unless one is running. */
    public void startRefresh() {
        post(this::refreshNow);
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        if (header == null) {
            settle();
        } else {
            header.onFinish(() -> {
                header.reset();
                settle();
            });
        }
    }

    public void finishLoadmore() {
        if (!loadingMore) return;
        loadingMore = false;
        if (bottom != null) {
            bottom.onFinish();
            bottom.reset();
        }
        settle();
    }

    private void refreshNow() {
        if (refreshing) return;
        refreshing = true;
        float h = edgeHeight(header == null ? null : header.getView());
        moveContent(h);
        if (header != null) header.startAnim(2 * h, h);
        if (listener != null) listener.onRefresh(this);
    }

    private void loadMoreNow() {
        if (!enableLoadmore || loadingMore || refreshing) return;
        loadingMore = true;
        float h = edgeHeight(bottom == null ? null : bottom.getView());
        moveContent(-h);
        if (bottom != null) bottom.startAnim(2 * h, h);
        if (listener != null) listener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return beginPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pullDirection != 0 || beginPull(dy)) pull(Math.abs(dy) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection != 0) release();
                pullDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean beginPull(float dy) {
        if (refreshing || loadingMore || content == null) return false;
        if (dy > touchSlop && enableRefresh && !scrollTarget.canScrollVertically(-1)) pullDirection = 1;
        else if (dy < -touchSlop && enableLoadmore && !scrollTarget.canScrollVertically(1)) pullDirection = -1;
        return pullDirection != 0;
    }

    private void pull(float distance) {
        View edge = pullDirection > 0 ? (header == null ? null : header.getView()) : (bottom == null ? null : bottom.getView());
        float h = edgeHeight(edge);
        pulled = Math.min(distance, 2 * h);
        moveContent(pullDirection * pulled);
        if (pullDirection > 0 && header != null) header.onPullingDown(pulled / h, 2 * h, h);
        if (pullDirection < 0 && bottom != null) bottom.onPullingUp(pulled / h, 2 * h, h);
    }

    private void release() {
        if (pullDirection > 0) {
            float h = edgeHeight(header == null ? null : header.getView());
            if (pulled >= h) {
                refreshNow();
            } else {
                if (header != null) {
                    header.onPullReleasing(pulled / h, 2 * h, h);
                    header.reset();
                }
                settle();
            }
        } else {
            float h = edgeHeight(bottom == null ? null : bottom.getView());
            if (pulled >= h) {
                loadMoreNow();
            } else {
                if (bottom != null) {
                    bottom.onPullReleasing(pulled / h, 2 * h, h);
                    bottom.reset();
                }
                settle();
            }
        }
    }

    /** Shifts the content by offset (down when positive) and shows the header or footer in the gap. */
    private void moveContent(float offset) {
        if (content != null) content.setTranslationY(offset);
        if (header != null) header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (bottom != null) bottom.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    private void settle() {
        if (!refreshing && !loadingMore) moveContent(0);
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private float edgeHeight(View edge) {
        if (edge != null && edge.getHeight() > 0) return edge.getHeight();
        return 60 * getResources().getDisplayMetrics().density;
    }

    private static View findScrollingView(View view) {
        if (view instanceof ScrollingView || view instanceof ScrollView || view instanceof AbsListView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

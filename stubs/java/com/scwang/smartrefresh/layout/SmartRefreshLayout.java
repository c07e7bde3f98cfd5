// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry:
// a layout holding one content view (from XML). Pulling down at the top of the content shows the
// header and, released past it, refreshes; pulling up at the end of the content shows the footer
// and loads more. The header or footer stays out while the app works, until finishRefresh /
// finishLoadMore. No animations: the layout jumps to each position.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Touches move through onInterceptTouchEvent and onTouchEvent, which turn a vertical drag into
 * dragOffset. onLayout shifts the content, header and footer by that offset, or by the header or
 * footer height while a refresh or load runs, until finishRefresh or finishLoadMore clears the
 * flag.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private ClassicsHeader header;
    private final TextView footer;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private boolean dragging;
    private float downY;
    private int dragOffset; // > 0 header pulled down, < 0 footer pulled up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ClassicsHeader(context);
        addView(header);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        updateFooter();
        addView(footer);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int w = 0, h = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            h = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        int barWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(barWidth, unbounded);
        footer.measure(barWidth, unbounded);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = dragging ? dragOffset
                : refreshing ? header.getMeasuredHeight()
                : loading ? -footer.getMeasuredHeight() : 0;
        int width = r - l, height = b - t;
        View content = content();
        if (content != null) {
            int left = getPaddingLeft(), top = getPaddingTop() + offset;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
    }

    private boolean canPullDown(View content) {
        return enableRefresh && !refreshing && !loading && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(View content) {
        return enableLoadMore && !refreshing && !loading && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                if ((dy > touchSlop && canPullDown(content)) || (dy < -touchSlop && canPullUp(content))) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // The finger distance is halved, so with a header 100 px tall a drag of 200 px
                // reaches the refresh threshold.
                int offset = (int) ((ev.getY() - downY) / 2);
                if (!dragging && Math.abs(offset) * 2 > touchSlop
                        && (offset > 0 ? canPullDown(content) : canPullUp(content))) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset = offset > 0 ? (enableRefresh ? offset : 0) : (enableLoadMore ? offset : 0);
                    header.setState(dragOffset >= header.getMeasuredHeight(), false);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (dragOffset >= header.getMeasuredHeight() && header.getMeasuredHeight() > 0) {
                        startRefresh();
                    } else if (-dragOffset >= footer.getMeasuredHeight() && footer.getMeasuredHeight() > 0 && !noMoreData) {
                        startLoadMore();
                    } else {
                        header.setState(false, false);
                    }
                    dragOffset = 0;
                    requestLayout();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.setState(true, true);
        requestLayout();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        footer.setText("正在加载...");
        requestLayout();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void updateFooter() {
        footer.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        removeView(header);
        header = newHeader;
        addView(header);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onFinish();
            requestLayout();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        updateFooter();
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Shows the header and calls the refresh listener, as if the user had pulled. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }
}

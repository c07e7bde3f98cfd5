package com.selrolin.studyeasily.util.view.exam;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that pages like a ViewPager through full-size items: a drag further than
 * triggerOffset of a page, or a fling, moves to the next or previous page; anything less springs
 * back. Listeners hear each change of page.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    public final List<OnPageChangedListener> mListeners = new ArrayList<>();
    public boolean mSinglePageFling;
    public float mFlingFactor = 0.15f;
    public float mTriggerOffset = 0.25f;
    public int mPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a fling moves at most one page. */
    public void setSinglePageFling(boolean singlePageFling) {
        mSinglePageFling = singlePageFling;
    }

    /** Share of the fling velocity (px/s) taken as the distance to travel. */
    public void setFlingFactor(float flingFactor) {
        mFlingFactor = flingFactor;
    }

    /** Share of a page a drag must pass to change page. */
    public void setTriggerOffset(float triggerOffset) {
        mTriggerOffset = triggerOffset;
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        setPage(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (getLayoutManager() == null || getAdapter() == null) {
            return super.fling(velocityX, velocityY);
        }
        boolean horizontal = getLayoutManager().canScrollHorizontally();
        int velocity = horizontal ? velocityX : velocityY;
        if (Math.abs(velocity) < getMinFlingVelocity()) {
            // Too slow for a fling: the drag distance decides once the scroll stops.
            return false;
        }
        int pageSize = horizontal ? getWidth() : getHeight();
        int pages = velocity > 0 ? 1 : -1;
        if (!mSinglePageFling && pageSize > 0) {
            pages = (int) (velocity * mFlingFactor / pageSize);
            if (pages == 0) {
                pages = velocity > 0 ? 1 : -1;
            }
        }
        scrollToPage(mPosition + pages);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null || getAdapter() == null) {
            return;
        }
        boolean horizontal = getLayoutManager().canScrollHorizontally();
        View page = getLayoutManager().findViewByPosition(mPosition);
        if (page == null) {
            scrollToPage(mPosition);
            return;
        }
        int offset = horizontal ? page.getLeft() - getPaddingLeft() : page.getTop() - getPaddingTop();
        int pageSize = horizontal ? page.getWidth() : page.getHeight();
        if (offset == 0) {
            return;
        }
        int target = mPosition;
        if (offset < -mTriggerOffset * pageSize) {
            target++;
        } else if (offset > mTriggerOffset * pageSize) {
            target--;
        }
        scrollToPage(target);
    }

    /** Glides to the page at position (kept within the items) and makes it current. */
    public void scrollToPage(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int target = Math.max(0, Math.min(count - 1, position));
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(target);
        getLayoutManager().startSmoothScroll(scroller);
        setPage(target);
    }

    public void setPage(int position) {
        if (position == mPosition) {
            return;
        }
        int old = mPosition;
        mPosition = position;
        for (OnPageChangedListener listener : mListeners) {
            listener.OnPageChanged(old, position);
        }
    }
}

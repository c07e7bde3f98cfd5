/*
 * Lays out child 0 as the content and child 1 as a panel whose top is getPanelTop. That top rises
 * by mSlideOffset times getSlideRange above the collapsed strip. Every offset change goes through
 * setSlideOffset, which asks for a new layout and redraw and tells listeners. changeState tells
 * listeners only when the state really changes. Touches record the down position and starting
 * offset. A vertical move past touch slop that began on the strip becomes a drag mapped onto the
 * offset, and release snaps it open or shut at the halfway mark. dispatchDraw paints the dim
 * between the two children.
 */
package com.selrolin.studyeasily.util.view.exam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of two children: the main content, and a panel over it at the bottom of which only the
 * top strip (PANEL_HEIGHT_DP) shows while collapsed. Dragging that strip slides the panel up or
 * down, a tap on it opens or closes it; while it is open the content is dimmed and a tap on the
 * dimmed part goes to the fade click listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * setPanelState turns every state but COLLAPSED into a full offset of 1, so ANCHORED opens the
     * panel fully. It refuses DRAGGING, which onTouchEvent sets during a drag.
     */
    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, DRAGGING
    }

    /**
     * onPanelSlide fires on every setSlideOffset call, even when the clamped offset is unchanged.
     * onPanelStateChanged fires only when the state differs from the current one.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * checkLayoutParams accepts only this type, so other params are converted through
     * generateLayoutParams. Margins are read neither in measuring nor in layout.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static final int PANEL_HEIGHT_DP = 50;
    public static final int FADE_COLOR = 0x99000000;

    /**
     * Listeners are called in the order they were added, on whichever thread changes the offset or
     * state.
     */
    public final List<PanelSlideListener> mListeners = new ArrayList<>();
    public OnClickListener mFadeOnClickListener;
    public PanelState mState = PanelState.COLLAPSED;
    /** 0 collapsed, 1 fully open. */
    public float mSlideOffset;
    /**
     * Height of the collapsed strip in pixels. It is both what the content leaves free at the
     * bottom and the height of the touch zone at the panel top.
     */
    public final int mPanelHeight;
    public final int mTouchSlop;
    public final Paint mFadePaint = new Paint();
    /**
     * mDownY and mDownOffset are set on ACTION_DOWN, so each drag step is computed from the
     * gesture start and not added up from moves.
     */
    public float mDownY;
    public float mDownOffset;
    public boolean mDragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels and rounds to nearest. At density 2.0 it is 50*2+0.5 = 100.5,
        // giving 100; at 1.5 it is 75.5, giving 75.
        mPanelHeight = (int) (PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFadePaint.setColor(FADE_COLOR);
        setWillNotDraw(false);
    }

    public PanelState getPanelState() {
        return mState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        // The offset is set before the state, so slide listeners already see 0 or 1 when the state
        // change is reported.
        setSlideOffset(state == PanelState.COLLAPSED ? 0f : 1f);
        changeState(state);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        mListeners.add(listener);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        mFadeOnClickListener = listener;
    }

    /**
     * Children after the second are measured but neither laid out nor drawn.
     */
    public View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** How far the panel rises above its collapsed strip when fully open. */
    public int getSlideRange() {
        View panel = getPanel();
        // With a 400 px panel and a 100 px strip the range is 300. A panel no taller than the
        // strip gives 0, which makes onTouchEvent skip dragging.
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - mPanelHeight);
    }

    public int getPanelTop() {
        // Relies on measured sizes, so it is meaningful only after a measure pass. For example,
        // height 1000, no padding, strip 100, offset 0.5 and range 300 give 1000-100-150 = 750.
        return getMeasuredHeight() - getPaddingBottom() - mPanelHeight - (int) (mSlideOffset * getSlideRange());
    }

    public void setSlideOffset(float offset) {
        // The clamp keeps drags past either end at 0 or 1. requestLayout is needed because
        // onLayout places the panel from this offset, and invalidate redraws the dim.
        mSlideOffset = Math.max(0f, Math.min(1f, offset));
        requestLayout();
        invalidate();
        View panel = getPanel();
        for (PanelSlideListener listener : mListeners) {
            listener.onPanelSlide(panel, mSlideOffset);
        }
    }

    public void changeState(PanelState state) {
        if (state == mState) {
            return;
        }
        PanelState previous = mState;
        mState = state;
        for (PanelSlideListener listener : mListeners) {
            listener.onPanelStateChanged(getPanel(), previous, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the given sizes whatever the spec mode, so this layout fills what its parent
        // offers even under wrap_content.
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // The main content leaves room for the collapsed strip.
            int available = i == 0 ? innerHeight - mPanelHeight : innerHeight;
            // Width is forced to the inner width, so a child's own width param is ignored. Only
            // its height param goes through childSpec.
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    childSpec(lp.height, available));
        }
    }

    /**
     * A fixed size is capped by the room left: with 500 available, 300 becomes EXACTLY 300 and 800
     * becomes EXACTLY 500. MATCH_PARENT gives EXACTLY 500, and any other negative size
     * (wrap_content) gives AT_MOST 500.
     */
    private static int childSpec(int size, int available) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(size, available), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(available,
                size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            // The content sits at the top-left padding corner with its measured size. Because it
            // was measured mPanelHeight shorter, it ends where the collapsed strip begins.
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            // Because the top is recomputed here, each setSlideOffset takes effect through the
            // layout pass it requests.
            int top = getPanelTop();
            panel.layout(left, top, left + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View panel = getPanel();
        // The order content, dim, panel makes the dim cover only the content above the panel's top
        // edge. It never shades the panel itself.
        if (getChildCount() > 0) {
            drawChild(canvas, getChildAt(0), getDrawingTime());
        }
        if (mSlideOffset > 0f) {
            // The fade colour's own alpha is scaled by the offset: fully open uses it all, and
            // halfway uses half.
            mFadePaint.setAlpha((int) (Color.alpha(FADE_COLOR) * mSlideOffset));
            canvas.drawRect(0, 0, getWidth(), getPanelTop(), mFadePaint);
        }
        if (panel != null) {
            drawChild(canvas, panel, getDrawingTime());
        }
    }

    /** Whether y is on the panel's top strip, where it can be dragged. */
    public boolean isOnDragStrip(float y) {
        int top = getPanelTop();
        // y is in this layout's coordinates. Without a panel nothing counts as strip.
        return getPanel() != null && y >= top && y <= top + mPanelHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drag state is reset on every down, so a gesture never inherits a drag from the
                // previous one.
                mDragging = false;
                mDownY = ev.getY();
                mDownOffset = mSlideOffset;
                // A touch on the dimmed content belongs to this layout.
                return mSlideOffset > 0f && ev.getY() < getPanelTop();
            case MotionEvent.ACTION_MOVE:
                // Only a move that began on the strip and went past touch slop is taken from the
                // children. Smaller moves stay with them as taps or scrolls.
                if (isOnDragStrip(mDownY) && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownOffset = mSlideOffset;
                mDragging = false;
                // Returning false for touches outside the strip and the dim leaves the rest of the
                // gesture to others, so later cases only see gestures that began there.
                return isOnDragStrip(ev.getY()) || (mSlideOffset > 0f && ev.getY() < getPanelTop());
            case MotionEvent.ACTION_MOVE:
                // Reached when a down on the strip went to this layout directly. The same slop
                // rule then starts the drag.
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop && isOnDragStrip(mDownY)) {
                    mDragging = true;
                }
                if (mDragging && getSlideRange() > 0) {
                    // Moving up raises the offset. For example, down at 800 with offset 0 and
                    // range 300, then the finger at 650, gives 0 + 150/300 = 0.5.
                    setSlideOffset(mDownOffset + (mDownY - ev.getY()) / getSlideRange());
                    changeState(PanelState.DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Release snaps to whichever end is nearer, and exactly 0.5 counts as open.
                    setPanelState(mSlideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (mSlideOffset > 0f && mDownY < getPanelTop()) {
                    if (mFadeOnClickListener != null) {
                        mFadeOnClickListener.onClick(this);
                    }
                } else if (isOnDragStrip(mDownY)) {
                    // Only COLLAPSED opens on a strip tap. EXPANDED and ANCHORED both close.
                    setPanelState(mState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag snaps like a release, but a cancelled tap does nothing.
                if (mDragging) {
                    setPanelState(mSlideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill both directions, which childSpec then caps at the
        // room left.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}

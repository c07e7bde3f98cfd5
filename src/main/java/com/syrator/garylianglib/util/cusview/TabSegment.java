/*
 * A horizontally scrolling row of text tabs, built from Tab objects into TextViews inside one
 * LinearLayout, with a 2 dp indicator drawn under or over the selected tab. addTab only records a
 * tab; notifyDataChanged rebuilds the views, so it must follow any change to the list. Taps go to
 * onTabClick and page changes to pageListener, and both end in selectTab. selectTab recolours the
 * tabs, notifies listeners, optionally turns the pager and scrolls the tab to the centre.
 * selectedIndex is shared by drawing, colouring and tap handling, with -1 meaning none.
 */
package com.syrator.garylianglib.util.cusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with an indicator line under (or over) the selected one, linked to a
 * ViewPager. MODE_FIXED shares the width equally; MODE_SCROLLABLE lets the row scroll.
 */
public class TabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    /**
     * Two taps on the selected tab less than this many milliseconds apart count as a double tap.
     */
    private static final long DOUBLE_TAP_MS = 300;

    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#3E88E4");
    private boolean hasIndicator = true;
    private boolean indicatorTop;
    private boolean indicatorWidthAdjustContent = true;
    private int mode = MODE_FIXED;
    /**
     * selectTab ignores a repeat of the current index, so starting at -1 lets the first selection,
     * including index 0, take effect.
     */
    private int selectedIndex = -1;
    /**
     * Time of the last tap on any tab, from uptimeMillis; it is compared only against other
     * uptimeMillis readings.
     */
    private long lastTapTime;
    private ViewPager viewPager;
    /**
     * Page changes from swipes or setCurrentItem select the matching tab with movePager false, so
     * the pager is not set again.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position, false);
        }
    };

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport stretches the container to the full width, which MODE_FIXED's
        // weights need in order to share it.
        setFillViewport(true);
        setWillNotDraw(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    /** true draws the indicator above the tabs, false below. */
    public void setIndicatorPosition(boolean top) {
        indicatorTop = top;
        invalidate();
    }

    /** true makes the indicator as wide as the tab's text, false as wide as the tab. */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
        indicatorWidthAdjustContent = adjust;
        invalidate();
    }

    public void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            // The views are rebuilt because each tab's layout params depend on the mode.
            notifyDataChanged();
        }
    }

    /** Removes every tab. */
    public void reset() {
        tabs.clear();
        // Cleared before rebuilding, so updateColors and onDraw do not point at a removed tab.
        selectedIndex = -1;
        notifyDataChanged();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Rebuilds the tab views from the added tabs. */
    public void notifyDataChanged() {
        container.removeAllViews();
        int pad = dp(14);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setPadding(pad, 0, pad, 0);
            view.setOnClickListener(v -> onTabClick(index));
            // MODE_FIXED gives each tab zero width and weight 1, so four tabs in 360 px get 90 px
            // each; MODE_SCROLLABLE sizes each tab to its text plus 14 dp padding per side.
            LinearLayout.LayoutParams lp = mode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            container.addView(view, lp);
        }
        // A selection past the new end is dropped. A selection still in range is kept even if a
        // different tab now sits there.
        if (selectedIndex >= tabs.size()) {
            selectedIndex = -1;
        }
        updateColors();
        invalidate();
    }

    /**
     * Links the tabs to the pager and shows them: a tap turns the page, a swipe selects the tab.
     * With useAdapterTitle the tabs are made from the adapter's page titles.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        // Detaching from the previous pager keeps it from still selecting tabs in this row.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            // Adapter titles replace any tabs added earlier; a null title becomes an empty tab.
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                tabs.add(new Tab(title == null ? "" : title));
            }
        }
        notifyDataChanged();
        pager.addOnPageChangeListener(pageListener);
        // Selects the pager's current page with movePager false, since the pager is already there;
        // if that index is already selected, nothing happens.
        selectTab(pager.getCurrentItem(), false);
    }

    private void onTabClick(int index) {
        long now = SystemClock.uptimeMillis();
        // A tap on the already selected tab is a double tap when it comes within 300 ms of the
        // previous tap, otherwise a reselect: taps at 1000 and 1200 ms give a double tap, while
        // taps at 1000 and 1400 ms give a reselect. lastTapTime updates on every tap, so a third
        // quick tap is another double tap.
        if (index == selectedIndex) {
            if (now - lastTapTime < DOUBLE_TAP_MS) {
                // Listeners are iterated over a copy, so a callback can add listeners without
                // disturbing the loop.
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onDoubleTap(index);
                }
            } else {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabReselected(index);
                }
            }
        } else {
            selectTab(index, true);
        }
        lastTapTime = now;
    }

    private void selectTab(int index, boolean movePager) {
        // Out-of-range indexes and the current index return at once. So when a tap's own
        // setCurrentItem reaches pageListener, listeners are not notified a second time.
        if (index < 0 || index >= tabs.size() || index == selectedIndex) {
            return;
        }
        int old = selectedIndex;
        selectedIndex = index;
        updateColors();
        if (old >= 0) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(index);
        }
        if (movePager && viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        final View tab = container.getChildAt(index);
        if (tab != null) {
            // Scroll target that centres the tab: a tab at left 500 and width 100 in a 360 px wide
            // view gives 500-(360-100)/2 = 370. It is posted to run later on the UI thread, after
            // any pending layout of just-rebuilt tabs.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        invalidate();
    }

    private void updateColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? selectedColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without a selection, or when the selected index has no view yet (tabs
        // added but notifyDataChanged not called).
        if (!hasIndicator || selectedIndex < 0 || selectedIndex >= container.getChildCount()) {
            return;
        }
        TextView tab = (TextView) container.getChildAt(selectedIndex);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Narrows the line to the measured text width, centred in the tab: a tab from 0 to 120
        // with text 60 px wide gives a line from 30 to 90.
        if (indicatorWidthAdjustContent) {
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        int height = dp(2);
        // A top of 0 puts the line at the top edge; otherwise its 2 dp sit against the bottom
        // edge.
        float top = indicatorTop ? 0 : getHeight() - height;
        indicatorPaint.setColor(selectedColor);
        canvas.drawRect(left, top, right, top + height, indicatorPaint);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    /**
     * onTabUnselected for the old tab comes before onTabSelected and is skipped when no tab was
     * selected; reselect and double tap come only from taps.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}

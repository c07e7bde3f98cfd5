/*
 * Replaces the default smooth scroller with one that moves faster per pixel and caps the computed
 * scroll time at 300 ms. A smooth scroll to a far position therefore ends quickly instead of
 * crawling through every row.
 */
package com.syrator.garylianglib.util.fastscrooll;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A vertical LinearLayoutManager whose smooth scroll to a position is quick even over long lists.
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, so one inch of scrolling takes 10 ms; at 320 dpi this is
                // about 0.031 ms per pixel.
                return 10f / displayMetrics.densityDpi;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // However far the distance, a computed scroll time never exceeds 300 ms.
                return Math.min(super.calculateTimeForScrolling(dx), 300);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

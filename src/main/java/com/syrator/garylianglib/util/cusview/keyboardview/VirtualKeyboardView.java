/*
 * A vertical LinearLayout holding one three-column GridView on a grey background, with gaps of
 * about 1 dp between cells so the background shows as grid lines. It supplies no keys itself:
 * callers set an adapter on the grid that getGridView returns.
 */
package com.syrator.garylianglib.util.cusview.keyboardview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * On-screen number pad: a 3-column grid whose keys come from the adapter the screen sets on
 * getGridView() (see KeyBoardAdapter).
 */
public class VirtualKeyboardView extends LinearLayout {
    private final GridView gridView;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        // 1 dp rounded to whole pixels: density 2.75 gives 2.75+0.5 = 3.25, so 3 px.
        int gap = (int) (getResources().getDisplayMetrics().density + 0.5f);
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);
        gridView.setPadding(0, gap, 0, 0);
        // The transparent selector hides the grid's default highlight on pressed cells.
        gridView.setSelector(android.R.color.transparent);
        gridView.setVerticalScrollBarEnabled(false);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridView getGridView() {
        return gridView;
    }
}

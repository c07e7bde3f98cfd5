package com.selrolin.studyeasily.util.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager inside a scrolling page: it takes the height of the page it shows, set with
 * reFreshHeight when the page changes. Until the pages are laid out it takes the tallest one.
 */
public class ChildViewPager extends ViewPager {

    public int current;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the pager as tall as the page at position. */
    public void reFreshHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int tallest = 0;
        int currentHeight = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            tallest = Math.max(tallest, h);
            // Pages are laid out side by side, each one pager width further to the right.
            if (width > 0 && child.getRight() > child.getLeft()
                    && Math.round((float) (child.getLeft() - getPaddingLeft()) / width) == current) {
                currentHeight = h;
            }
        }
        int height = currentHeight >= 0 ? currentHeight : tallest;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}

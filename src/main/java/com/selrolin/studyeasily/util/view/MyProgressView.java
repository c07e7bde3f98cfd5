/*
 * Draws a single rectangle from the left edge whose width is currentCount percent of the view's
 * width. setCurrentCount clamps its input and redraws.
 */
package com.selrolin.studyeasily.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin horizontal page-load bar: the filled part shows setCurrentCount out of 100.
 */
public class MyProgressView extends View {

    public int currentCount;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2E8CF0"));
    }

    /** Progress from 0 to 100. */
    public void setCurrentCount(int currentCount) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.currentCount = Math.max(0, Math.min(100, currentCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The float divisor keeps fractions: at 37 on a 333 px-wide view the bar fills 123.21 px.
        canvas.drawRect(0, 0, getWidth() * currentCount / 100f, getHeight(), paint);
    }
}

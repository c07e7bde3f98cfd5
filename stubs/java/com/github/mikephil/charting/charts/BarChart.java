// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: A bar chart
// drawn as plain filled bars with their values on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The flag is stored but drawing ignores it, unlike MPAndroidChart, where it pads the x range
     * by half a bar width on each side.
     */
    public void setFitBars(boolean enabled) { this.mFitBars = enabled; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            ValueFormatter f = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half), right = px(e.getX() + half);
                float top = py(Math.max(e.getY(), 0f)), bottom = py(Math.min(e.getY(), 0f));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mPaint);
                if (set.isDrawValuesEnabled()) {
                    String text = f != null ? f.getBarLabel(e) : String.valueOf(e.getY());
                    drawValue(canvas, set, text, (left + right) / 2f, top);
                }
            }
        }
    }
}

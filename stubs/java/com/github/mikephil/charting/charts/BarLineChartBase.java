// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: A chart with x
// and y axes; draws grid, axis labels, legend and description, and lets the subclass draw the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground;
    protected boolean mScaleEnabled = true;
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public void setDrawGridBackground(boolean enabled) { this.mDrawGridBackground = enabled; }

    /**
     * Only stored: this stub has no touch handling, so the chart never zooms, unlike
     * MPAndroidChart, where scaling is on by default and allows pinch zoom.
     */
    public void setScaleEnabled(boolean enabled) { this.mScaleEnabled = enabled; }

    protected float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** Draws the data sets inside mContent, using px/py. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            drawNoData(canvas);
            return;
        }
        // Ranges: x from the entries with half a unit each side, y from the axis limits or the data.
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            dataYMin = Math.min(dataYMin, set.getYMin());
            dataYMax = Math.max(dataYMax, set.getYMax());
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
        }
        // The x range always gains half a unit on each side here, unlike MPAndroidChart, whose
        // line charts span exactly the data's x range.
        mXMin -= 0.5f;
        mXMax += 0.5f;
        YAxis yAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        // Without a custom minimum the axis here always reaches down to 0, unlike MPAndroidChart,
        // which starts it a tenth of the data range below the lowest value.
        mYMin = yAxis.isAxisMinCustom() ? yAxis.getAxisMinimum() : Math.min(0f, dataYMin);
        mYMax = dataYMax + Math.abs(dataYMax - mYMin) * 0.1f;
        if (mYMax <= mYMin) mYMax = mYMin + 1f;

        Paint paint = mPaint;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dp(mLegend.getTextSize()));
        float legendH = mLegend.isEnabled() ? dp(mLegend.getTextSize() + 10) : 0;
        paint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelH = mXAxis.isEnabled() ? dp(mXAxis.getTextSize() + 8) : 0;
        // Every position but TOP, including BOTH_SIDED and the inside ones, is drawn as BOTTOM
        // here, unlike MPAndroidChart, which honours each of them.
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        paint.setTextSize(dp(yAxis.getTextSize()));
        float yLabelW = yAxis.isEnabled() ? paint.measureText(yAxis.getFormattedLabel(mYMax)) + dp(8) : 0;
        float pad = dp(10);
        mContent.set(getPaddingLeft() + pad + (yAxis == mAxisLeft ? yLabelW : 0),
                getPaddingTop() + pad + (xTop ? xLabelH : 0),
                getWidth() - getPaddingRight() - pad - (yAxis == mAxisRight ? yLabelW : 0),
                getHeight() - getPaddingBottom() - pad - legendH - (xTop ? 0 : xLabelH));
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        if (mDrawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, paint);
        }
        // Y grid lines and labels.
        paint.setStrokeWidth(dp(0.7f));
        int n = yAxis.getLabelCount();
        for (int i = 0; i < n; i++) {
            // Labels fall at even steps from mYMin to mYMax, which MPAndroidChart does only for a
            // forced label count; otherwise it rounds the interval to readable values.
            float v = mYMin + i * (mYMax - mYMin) / (n - 1);
            float y = py(v);
            if (yAxis.isEnabled() && yAxis.isDrawGridLinesEnabled()) {
                paint.setColor(yAxis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, paint);
            }
            if (yAxis.isEnabled()) {
                paint.setColor(yAxis.getTextColor());
                paint.setTextSize(dp(yAxis.getTextSize()));
                paint.setTextAlign(yAxis == mAxisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float lx = yAxis == mAxisLeft ? mContent.left - dp(4) : mContent.right + dp(4);
                canvas.drawText(yAxis.getFormattedLabel(v), lx, y + paint.getTextSize() / 3, paint);
            }
        }
        // X labels (and grid lines) at each granularity step.
        if (mXAxis.isEnabled()) {
            float step = Math.max(mXAxis.getGranularity(), 1e-3f);
            paint.setTextSize(dp(mXAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(mXMin / step) * step; x <= mXMax; x += step) {
                float cx = px(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(cx, mContent.top, cx, mContent.bottom, paint);
                }
                paint.setColor(mXAxis.getTextColor());
                float ly = xTop ? mContent.top - dp(4) : mContent.bottom + dp(4) + paint.getTextSize();
                canvas.drawText(mXAxis.getFormattedLabel(x), cx, ly, paint);
            }
            paint.setColor(mXAxis.getAxisLineColor());
            float ay = xTop ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, ay, mContent.right, ay, paint);
        }
        if (yAxis.isEnabled()) {
            paint.setColor(yAxis.getAxisLineColor());
            float ax = yAxis == mAxisLeft ? mContent.left : mContent.right;
            canvas.drawLine(ax, mContent.top, ax, mContent.bottom, paint);
        }

        canvas.save();
        canvas.clipRect(mContent.left, getPaddingTop(), mContent.right, mContent.bottom);
        drawData(canvas);
        canvas.restore();

        // Legend: a coloured square and the label of each data set.
        if (mLegend.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(mLegend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float lx = mContent.left;
            float ly = getHeight() - getPaddingBottom() - dp(6);
            float form = dp(mLegend.getFormSize());
            for (DataSet<?> set : mData.getDataSets()) {
                String label = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(set.getColor());
                canvas.drawRect(lx, ly - form, lx + form, ly, paint);
                lx += form + dp(4);
                paint.setColor(mLegend.getTextColor());
                canvas.drawText(label, lx, ly, paint);
                lx += paint.measureText(label) + dp(12);
            }
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            paint.setColor(mDescription.getTextColor());
            paint.setTextSize(dp(mDescription.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5),
                    getHeight() - getPaddingBottom() - dp(5), paint);
        }
    }

    /** Draws a data value's text above the given point. */
    protected void drawValue(Canvas canvas, DataSet<?> set, String text, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - dp(4), mPaint);
    }
}

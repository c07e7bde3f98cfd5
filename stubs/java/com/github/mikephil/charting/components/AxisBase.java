// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: An axis: its
// range, lines and labels.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected Float mAxisMinimum;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mDrawGridLines = true;
    protected final int mGridColor = Color.LTGRAY;
    protected final int mAxisLineColor = Color.GRAY;
    protected ValueFormatter mValueFormatter;

    public void setAxisMinimum(float min) { this.mAxisMinimum = min; }

    public void setGranularity(float granularity) { this.mGranularity = granularity; }

    public void setLabelCount(int count) { this.mLabelCount = Math.max(2, count); }

    /**
     * The force flag is dropped, because y labels here always fall at even steps, which
     * MPAndroidChart does only when forced.
     */
    public void setLabelCount(int count, boolean force) { setLabelCount(count); }

    public int getLabelCount() { return mLabelCount; }

    public void setDrawGridLines(boolean enabled) { this.mDrawGridLines = enabled; }

    public void setValueFormatter(ValueFormatter f) { this.mValueFormatter = f; }

    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    public boolean isAxisMinCustom() { return mAxisMinimum != null; }

    public float getAxisMinimum() { return mAxisMinimum == null ? 0f : mAxisMinimum; }

    public float getGranularity() { return mGranularity; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public int getGridColor() { return mGridColor; }

    public int getAxisLineColor() { return mAxisLineColor; }

    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) return mValueFormatter.getAxisLabel(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}

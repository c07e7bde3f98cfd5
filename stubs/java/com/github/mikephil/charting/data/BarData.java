// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: Bar chart data.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width in x-axis units. */
    public void setBarWidth(float width) { this.barWidth = width; }

    public float getBarWidth() { return barWidth; }
}

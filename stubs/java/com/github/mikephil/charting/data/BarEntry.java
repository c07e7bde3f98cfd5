// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: A bar's data
// point.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}

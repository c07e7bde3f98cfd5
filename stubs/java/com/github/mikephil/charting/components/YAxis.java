// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: A y axis (left
// or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        this.mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
}

// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: The legend under
// the chart (one coloured square and label per data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Size in dp of each data set's square. */
    public float getFormSize() { return 8f; }
}

// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: The legend under
// the chart (one coloured square and label per data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm mShape = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;

    public void setForm(LegendForm shape) { this.mShape = shape; }

    public LegendForm getForm() { return mShape; }

    /** Size in dp. */
    public void setFormSize(float size) { this.mFormSize = size; }

    public float getFormSize() { return mFormSize; }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { this.mHorizontalAlignment = value; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }

    public void setVerticalAlignment(LegendVerticalAlignment value) { this.mVerticalAlignment = value; }

    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }

    public void setOrientation(LegendOrientation value) { this.mOrientation = value; }

    public void setDrawInside(boolean value) { this.mDrawInside = value; }
}

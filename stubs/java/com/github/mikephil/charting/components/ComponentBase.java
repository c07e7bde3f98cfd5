// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: What every chart
// part has.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { this.mEnabled = enabled; }

    public boolean isEnabled() { return mEnabled; }

    /** Size in dp. */
    public void setTextSize(float size) { this.mTextSize = size; }

    public float getTextSize() { return mTextSize; }

    public void setTextColor(int color) { this.mTextColor = color; }

    public int getTextColor() { return mTextColor; }
}

// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), not served by any registry: The data sets a
// chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected List<T> mDataSets;

    /**
     * Unlike the library, neither constructor in this stub works out the minimum and maximum
     * values of the data sets.
     */
    public ChartData(List<T> dataSets) {
        this.mDataSets = dataSets;
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() { return mDataSets; }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }
}

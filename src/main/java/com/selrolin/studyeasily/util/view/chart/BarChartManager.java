/*
 * Wraps one MPAndroidChart BarChart; the constructor applies the shared style once. show replaces
 * the data with one blue bar set. The x axis labels each bar by matching its x value against the
 * entries list and using the name at the same index. applyStyle is static and takes any
 * BarLineChartBase, so it is not tied to bar charts.
 */
package com.selrolin.studyeasily.util.view.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Shows one set of bars with a text label under each bar.
 */
public class BarChartManager {

    public final BarChart mBarChart;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        applyStyle(barChart);
    }

    /** Bar i is labelled with names.get(i). */
    public void show(List<BarEntry> entries, List<String> names) {
        // The formatter keeps references to these lists rather than copies, so its labels follow
        // their current contents.
        mBarChart.getXAxis().setValueFormatter(new EntryLabels(entries, names));
        // Asks for one axis label per entry, and never fewer than two.
        mBarChart.getXAxis().setLabelCount(Math.max(entries.size(), 2));
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#2E8CF0"));
        dataSet.setValueTextColor(Color.parseColor("#666666"));
        BarData data = new BarData(dataSet);
        // Width is in x units, so 0.5 leaves half a unit of gap between bars at consecutive x
        // values.
        data.setBarWidth(0.5f);
        // Pads the x range by half a bar width so the outermost bars are not cut off.
        mBarChart.setFitBars(true);
        mBarChart.setData(data);
        mBarChart.animateY(800);
    }

    /**
     * Look shared with LineChartManager: no description or legend, labels under the x axis, one
     * left value axis from 0, no zooming.
     */
    static void applyStyle(BarLineChartBase<?> chart) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole-number steps, so they can land on integer x
        // values that EntryLabels matches.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
    }

    /** Labels the x value of entries.get(i) with names.get(i); other x values get no label. */
    static final class EntryLabels extends ValueFormatter {
        final List<? extends Entry> entries;
        final List<String> names;

        EntryLabels(List<? extends Entry> entries, List<String> names) {
            this.entries = entries;
            this.names = names;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Stops at the shorter list, so an entry without a name gets no label. Matching uses
            // exact float equality: entries at x 0, 1 and 2 named A, B and C give B at axis value
            // 1, and nothing at 1.5.
            for (int i = 0; i < entries.size() && i < names.size(); i++) {
                if (entries.get(i).getX() == value) {
                    return names.get(i);
                }
            }
            return "";
        }
    }
}

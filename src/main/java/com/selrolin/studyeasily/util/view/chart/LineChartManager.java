/*
 * Draws one data set as a line chart. The constructor styles the chart once through
 * BarChartManager.applyStyle. Each show call swaps in a new single LineDataSet, labels the x axis
 * through BarChartManager.EntryLabels, and replays the animation.
 */
package com.selrolin.studyeasily.util.view.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Shows one line with a text label under each point.
 */
public class LineChartManager {

    public final LineChart mLineChart;

    public LineChartManager(LineChart lineChart) {
        this.mLineChart = lineChart;
        BarChartManager.applyStyle(lineChart);
    }

    /** Point i is labelled with names.get(i). */
    public void show(List<Entry> entries, List<String> names) {
        mLineChart.getXAxis().setValueFormatter(new BarChartManager.EntryLabels(entries, names));
        // The label count is never below 2, so one entry still gets 2 labels, while 7 entries get
        // 7.
        mLineChart.getXAxis().setLabelCount(Math.max(entries.size(), 2));
        LineDataSet dataSet = new LineDataSet(entries, "");
        int color = Color.parseColor("#2E8CF0");
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        dataSet.setValueTextColor(Color.parseColor("#666666"));
        // setData replaces whatever an earlier show call set, so the chart never holds more than
        // this one line.
        mLineChart.setData(new LineData(dataSet));
        mLineChart.animateX(800);
    }
}

/*
 * Draws a bar chart of five labelled bars filled with random values rather than loaded data.
 * initView first calls getData to append the entries and labels. setBarChart then hands both lists
 * to a BarChartManager for the bound chart, so the chart must be bound before initView runs.
 */
package com.selrolin.studyeasily.ui.mine.student.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.selrolin.studyeasily.util.view.chart.BarChartManager;
import com.selrolin.studyeasily.util.view.chart.MyBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.syrator.garylianglib.util.cusview.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StudentTestRankingFragment extends UserBaseFragment{


    public View view;

    /**
     * barEntries and mList are parallel: index k holds the bar at x = k + 1 and its label.
     */
    public List<BarEntry> barEntries = new ArrayList<>();
    public List<String> mList = new ArrayList<>();

    @BindView(R.id.mBarChart)
    public MyBarChart mBarChart;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    @Override
    public void init() {
        super.init();
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();
        getData();
        setBarChart();
    }

    /**
     * 初始化页面数据
     */
    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_student_test_ranking, viewGroup, false);
        ButterKnife.bind(this, this.view);
        initFragment();
        return this.view;
    }

    public final void getData() {
        for (int i = 1; i < 6; i++) {
            String label = "科目" + i;
            Random rand = new Random();
            // Example: if nextInt returns 95, then 95 % 91 is 4, and adding 10 gives a bar value
            // of 14; a draw of 90 gives 100.
            int value = (rand.nextInt(100) % 91) + 10;//生成10-100的随机数
            // x runs from 1 to 5, and the label string ends with the same number.
            BarEntry entry = new BarEntry(i, value);
            barEntries.add(entry);
            mList.add(label);
        }
    }

    /**
     * 显示柱状图
     */
    public final void setBarChart() {
        BarChartManager barChartManager1 = new BarChartManager(mBarChart);
        barChartManager1.show(barEntries, mList);
    }
}

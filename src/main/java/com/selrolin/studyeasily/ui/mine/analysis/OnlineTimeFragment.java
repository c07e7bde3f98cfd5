/*
 * Fragment that inflates a line-chart layout, binds its views and draws a fixed five-point curve.
 * onCreateView inflates and binds, then calls the inherited initFragment. The initialize override
 * leads to initView, which fills the two parallel lists and passes them to LineChartManager.show.
 * Entry x values run from 1 to 5 and line up, in order, with the labels "8-23" to "8-27".
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.app.Activity;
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
import com.selrolin.studyeasily.util.view.chart.LineChartManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.syrator.garylianglib.util.cusview.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class OnlineTimeFragment extends UserBaseFragment {
    @BindView(R.id.mLineChart)
    public LineChart mLineChart;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    public View view;

    /**
     * Axis labels, one per entry in entries and in the same order.
     */
    public List<String> mList = new ArrayList<>();
    /**
     * Chart points as x,y pairs; their count should match mList.
     */
    public List<Entry> entries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_online_curve, container, false);
        // Binding comes before initFragment so that chart code reached from it finds mLineChart
        // set.
        ButterKnife.bind(this, view);

        initFragment();
        return view;
    }

    @Override
    public void initialize() {
        initView();
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // mContext comes from getContext, while mActivity is the activity passed to this callback.
        this.mContext = getContext();
        this.mActivity = mActivity;
    }

    @Override
    public void initView() {
        super.initView();

        getData();
        setLineChart();
    }

    /**
     * Appends five points, for example x 3 with y 8.2 labelled "8-25", to fields that are never
     * cleared here.
     */
    public final void getData() {
        entries.add(new Entry(1, 8.3f));
        entries.add(new Entry(2, 8.4f));
        entries.add(new Entry(3, 8.2f));
        entries.add(new Entry(4, 7.8f));
        entries.add(new Entry(5, 9.2f));

        mList.add("8-23");
        mList.add("8-24");
        mList.add("8-25");
        mList.add("8-26");
        mList.add("8-27");
    }

    public final void setLineChart() {
        // The manager wraps the bound chart, so it must be built after binding.
        LineChartManager lineChartManager = new LineChartManager(mLineChart);
        lineChartManager.show(entries, mList);
    }
}

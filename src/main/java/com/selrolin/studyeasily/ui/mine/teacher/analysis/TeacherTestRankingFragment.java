/*
 * Shows a bar chart of per-subject scores for a teacher, plus a filter popup for class, chapter
 * and student. initView fills barEntries and mList with random values and hands both lists to
 * BarChartManager, so the data must be in place before setBarChart runs. Each tap on the screening
 * row builds a fresh PopupWindow. Its three rows open a right-side drawer showing one of three
 * lists, and a pick from a list writes the name into the matching text view and closes the drawer.
 * The lists are built in memory by getClasses, getChapters and getStudents.
 */
package com.selrolin.studyeasily.ui.mine.teacher.analysis;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.R;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.DrawerChapterAdapter;
import com.selrolin.studyeasily.adapter.DrawerClassesAdapter;
import com.selrolin.studyeasily.adapter.DrawerStudentAdapter;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.selrolin.studyeasily.util.view.MyDrawerLayout;
import com.selrolin.studyeasily.util.view.chart.BarChartManager;
import com.selrolin.studyeasily.util.view.chart.MyBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.syrator.garylianglib.util.cusview.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 描述：测验排行
 */
public class TeacherTestRankingFragment extends UserBaseFragment {

    @BindView(R.id.title)
    public View title;
    @BindView(R.id.screening_tv)
    public TextView screeningTv;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.mBarChart)
    public MyBarChart mBarChart;

    public View view;

    public DrawerClassesAdapter classesAdapter;
    public DrawerChapterAdapter chapterAdapter;
    public DrawerStudentAdapter studentAdapter;
    public PopupWindow popupWindow;
    public TextView classesTv;
    public TextView chapterTv;
    public TextView studentTv;
    public MyDrawerLayout drawerlayout;
    public RecyclerView classesRv;
    public RecyclerView chapterRv;
    public RecyclerView studentRv;


    /**
     * Read together with mList by BarChartManager.show. Index i of mList labels the bar held at
     * index i of barEntries.
     */
    public List<BarEntry> barEntries = new ArrayList<>();
    public List<String> mList = new ArrayList<>();

    /**
     * Returns no presenter, and nothing in this class calls one.
     */
    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout params; the view is returned
        // and added by the fragment machinery rather than attached here.
        view = inflater.inflate(R.layout.fragment_teacher_test_ranking, container, false);
        // Binding comes before initFragment, so the bound fields such as mBarChart and title are
        // set before any later setup reads them.
        ButterKnife.bind(this, view);
        initFragment();
        return view;
    }

    @Override
    public void initialize() {
        // initView fills the data and draws the chart, and loadView runs last. Here loadView only
        // defers to the base class.
        init();
        initView();
        loadView();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        super.initView();
        // getData must run before setBarChart, or the chart is drawn from empty lists.
        getData();

        setBarChart();
    }

    /**
     * Fills five bars at x = 1..5, each with a matching label "科目i". barEntries and mList grow
     * in step, one label per bar. A second call replaces the earlier five of each.
     */
    public final void getData() {
        barEntries.clear();
        mList.clear();
        for (int i = 1; i < 6; i++) {
            // nextInt(100) gives 0..99, and the next line maps that to 10..100. For example, 40
            // becomes 40 % 91 + 10 = 50; 95 becomes 95 % 91 = 4, then 14; 90 becomes 100.
            int num = new Random().nextInt(100);
            num = num % 91 + 10;
            barEntries.add(new BarEntry(i, num));
            mList.add("科目" + i);
        }
    }


    @Override
    public void loadView() {
        super.loadView();
    }


    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // show() inflates its popup from mContext, so the fragment must be attached before the
        // screening row can be used.
        mContext = getContext();
        this.mActivity = mActivity;
    }

    @OnClick({R.id.screening_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.screening_ll://筛选
                show();
                break;
        }
    }

    public final void setBarChart() {
        // Builds a new manager on each call around the bound mBarChart. show draws from the two
        // lists as they are at that moment.
        BarChartManager barChartManager = new BarChartManager(mBarChart);
        barChartManager.show(barEntries, mList);
    }

    public final void show() {
        // Inflated with no parent because this view becomes the popup's content view below, not
        // part of the fragment's own layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popupwindow_test_ranking, null);
        // -1 and -2 are the layout constants MATCH_PARENT for width and WRAP_CONTENT for height.
        popupWindow = new PopupWindow(-1, -2);
        LinearLayout classesLl = view.findViewById(R.id.classes_ll);
        classesTv = view.findViewById(R.id.tv_classes);
        LinearLayout chapterLl = view.findViewById(R.id.chapter_ll);
        chapterTv = view.findViewById(R.id.chapter_tv);
        LinearLayout studentLl = view.findViewById(R.id.student_ll);
        studentTv = view.findViewById(R.id.student_tv);
        TextView btnReset = view.findViewById(R.id.tv_cancel);
        TextView btnSure = view.findViewById(R.id.tv_confirm);

        classesRv = view.findViewById(R.id.classes_rv);
        chapterRv = view.findViewById(R.id.chapter_rv);
        studentRv = view.findViewById(R.id.student_rv);
        drawerlayout = view.findViewById(R.id.drawerlayout);
        // Locking it closed stops swipe gestures from opening the drawer. openDrawer in
        // showDrawerPage still opens it from code.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Each show() call creates new adapters and overwrites these fields. bindDrawerListeners
        // therefore runs after all three are built, so it hooks the current adapters and text
        // views.
        chapterAdapter = new DrawerChapterAdapter(R.layout.layout_item_test_ranking_chapter, mContext);
        chapterRv.setLayoutManager(new LinearLayoutManager(mContext));
        chapterRv.setAdapter(chapterAdapter);
        chapterAdapter.setData(getChapters());

        classesAdapter = new DrawerClassesAdapter(R.layout.layout_item_test_ranking_class);
        classesRv.setLayoutManager(new LinearLayoutManager(mContext));
        classesRv.setAdapter(classesAdapter);
        classesAdapter.setData(getClasses());

        studentAdapter = new DrawerStudentAdapter(R.layout.layout_item_test_ranking_class);
        studentRv.setAdapter(studentAdapter);
        studentRv.setLayoutManager(new LinearLayoutManager(mContext));
        studentAdapter.setData(getStudents());


        // Each row only opens the drawer on its own list. The choice itself is made in the
        // listeners that bindDrawerListeners sets.
        chapterLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDrawerPage(2);
            }
        });

        classesLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDrawerPage(0);
            }
        });

        studentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDrawerPage(1);
            }
        });

        // Reset and confirm both just dismiss the window. The chosen names stay in classesTv,
        // chapterTv and studentTv until the next show() call replaces those views with fresh ones.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //设置抽屉列表的点击事件
        bindDrawerListeners();

        //设置window的内容
        popupWindow.setContentView(view);
        //设置window获取焦点
        popupWindow.setFocusable(true);
        //设置触摸window外围时是否消失
        popupWindow.setOutsideTouchable(false);
        //允许window超出屏幕范围
        popupWindow.setClippingEnabled(false);
        //显示在标题下方
        popupWindow.showAsDropDown(title);
    }

    /**
     * 选中页面
     *
     * @param pos 0-班级 1-学生 2-章节
     */
    public final void showDrawerPage(int pos) {

        // Hiding all three first leaves exactly one list visible for pos 0, 1 or 2. Any other pos
        // leaves none visible but still opens the drawer.
        classesRv.setVisibility(View.GONE);
        chapterRv.setVisibility(View.GONE);
        studentRv.setVisibility(View.GONE);

        switch (pos) {
            case 0:
                classesRv.setVisibility(View.VISIBLE);
                break;
            case 1:
                studentRv.setVisibility(View.VISIBLE);
                break;
            case 2:
                chapterRv.setVisibility(View.VISIBLE);
                break;
        }
        // Opens the drawer docked at the right edge of the popup layout.
        drawerlayout.openDrawer(Gravity.RIGHT);
    }

    public final List<String> getClasses() {
        List<String> list = new ArrayList<>();
        // Yields four entries, from 1班 to 4班, in that order.
        for (int i = 1; i < 5; i++) {
            list.add(i + "班");
        }
        return list;
    }

    public final List<String> getChapters() {
        List<String> list = new ArrayList<>();
        // Yields ten entries, from 第1章 to 第10章, in that order.
        for (int i = 1; i < 11; i++) {
            list.add("第" + i + "章");
        }
        return list;
    }

    public final List<String> getStudents() {
        // Four fixed entries. Their order is the position order the student listener reads back
        // through studentAdapter.mList.
        List<String> list = new ArrayList<>();
        list.add("张三");
        list.add("李四");
        list.add("王五");
        list.add("赵六");
        return list;
    }


    public final void bindDrawerListeners() {
        // Chapter picks use two callbacks. onClick moves the adapter's selected index to the
        // tapped position. onChapterSelected writes the name into chapterTv and closes the drawer.
        chapterAdapter.setClickLisetener(new DrawerChapterAdapter.onClickListener() {
            @Override
            public void onChapterSelected(String name) {
                chapterTv.setText(name);
                drawerlayout.closeDrawers();
            }

            @Override
            public void onClick(int position) {
                chapterAdapter.setIndex(position);
            }
        });

        classesAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the name up in the adapter's own mList by the tapped position, so it
                // matches what setData was given.
                classesTv.setText(classesAdapter.mList.get(position));
                drawerlayout.closeDrawers();
            }
        });
        studentAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                studentTv.setText(studentAdapter.mList.get(position));
                drawerlayout.closeDrawers();
            }
        });
    }
}

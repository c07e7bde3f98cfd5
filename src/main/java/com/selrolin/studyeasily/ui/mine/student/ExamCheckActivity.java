/*
 * Shows a student's graded exam. A horizontal pager holds one page per question, a six-column grid
 * in a slide-up panel lists every question number, and the header shows the score and the right
 * and wrong counts. init builds the pager, the panel and the grid before asking the presenter for
 * the result, and showExamCheck then feeds the same topic list into both adapters. Paging and
 * tapping keep the two views in step: each move scrolls the other view, highlights the new
 * question and marks the question just left as answered or not. Back and the panel's fade area
 * collapse an open panel before anything else happens.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.StuExamAction;
import com.selrolin.studyeasily.adapter.LayoutCheckAdapter;
import com.selrolin.studyeasily.adapter.TopicCheckAdapter;
import com.selrolin.studyeasily.model.ExamCheckDto;
import com.selrolin.studyeasily.model.StuExamDetailDto;
import com.selrolin.studyeasily.model.StuExamDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.ui.impl.StuExamView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.view.exam.RecyclerViewPager;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.List;

//考试测验页面
public class ExamCheckActivity extends UserBaseActivity<StuExamAction> implements StuExamView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public RecyclerViewPager viewpager;
    @BindView(R.id.bt_loadAnwer)
    public TextView btLoadAnwer;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.drag_view)
    public LinearLayout dragView;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.questionNumberTv)
    public TextView questionNumberTv;
    @BindView(R.id.submitTv)
    public TextView submitTv;
    @BindView(R.id.selectCorrectTv)
    public TextView selectCorrectTv;
    @BindView(R.id.selectWrongTv)
    public TextView selectWrongTv;

    /**
     * Both adapters receive the same topic list in showExamCheck, and the pager's adapter is also
     * where each question's selected state is read back from.
     */
    public TopicCheckAdapter topicAdapter;
    public LayoutCheckAdapter layoutAdapter;
    /**
     * currentIndex is the question the grid last treated as current and is updated only by grid
     * taps. clickedIndex is the tap being handled.
     */
    public int currentIndex, clickedIndex;//当前位置,滚动到当前位置
    /**
     * size is the number of questions in the last result and is the denominator of the counter. id
     * is the exam taken from the launching intent, or -1 if the extra is absent.
     */
    public int size = 0,id;


    @Override
    public StuExamAction createPresenter() {
        return new StuExamAction(this,this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_exam_check;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds only a weak reference, so registering here does not keep a finished
        // activity in memory.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void init() {
        // Order matters: both adapters must exist before getExam, because showExamCheck skips
        // filling any adapter that is still null.
        super.init();
        initViewPager();
        initSlidingLayout();
        initTopicList();
        getExam();
    }

    public final void getExam(){
        // Without a network nothing is requested and no callback follows, so the pages stay empty.
        // id is whatever initTitlebar read; if that has not run yet, id is still 0.
        if (CheckNetwork.checkNetwork(this)) {
            presenter.loadExamResult(MySp.getToken(this),id);
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // getExam later sends this value as is, so a missing extra reaches the presenter as -1.
        id=getIntent().getIntExtra("id",-1);
        mImmersionBar.statusBarView(R.id.top_view).fullScreen(false).addTag("PraCheckActivity").init();
        titleTv.setText(ResUtil.getString(R.string.examine_check_text));
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public void showExamSubmitted(SubmitDto submitDto) {
        // Nothing is shown on submit; this screen only dismisses the loading indicator.
        loadDiss();
    }

    @Override
    public void showExamCheck(ExamCheckDto examCheckDto) {
        // Any failure while unpacking the result is caught and reported as the generic info error
        // toast, leaving whatever was shown before. This includes a missing data, exam or topic
        // list.
        try {
            loadDiss();
            List<ExamCheckDto.DataBean.ExamBean.ExamTopicListBean> examTopicList = examCheckDto.getData().getExam().getExamTopicList();
            L.e("lsh", "examTopicList------------------------>" + examTopicList.size());
            if (layoutAdapter!=null) {
                layoutAdapter.setExamTopicList(examTopicList);
            }
            if (topicAdapter!=null){
                // size is updated only when the grid adapter exists; with 10 questions the counter
                // starts at 1/10.
                size=examTopicList.size();//题目长度
                topicAdapter.setTopics(examTopicList);
                questionNumberTv.setText("1/"+size);
            }
            //学生练习信息
            ExamCheckDto.DataBean.StudentExamBean necessaryQuestions = examCheckDto.getData().getStudentExam();
            // When the result has no student record, the score line and both counts are left as
            // they were.
            if (necessaryQuestions != null){
                //考试分数
                btLoadAnwer.setText(FormatUtils.format(R.string.exam_check_score, necessaryQuestions.getScore()+""));//分
                selectCorrectTv.setText(necessaryQuestions.getRightNum()+"");
                selectWrongTv.setText(necessaryQuestions.getErrorNum()+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(ResUtil.getString(R.string.info_error));
        }
    }

    @Override
    public void showStuExams(StuExamDto examDto) {

    }

    @Override
    public void showStuExamDetail(StuExamDetailDto examDto) {

    }

    @Override
    public void onError(String errorMsg, int id) {
        loadDiss();
        showToast(errorMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // The listener is registered on resume and removed on pause, so the presenter handles
            // bus events only while this screen is in front; the two calls must stay paired.
            presenter.registerEventBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    public void initViewPager() {

        viewpager = findViewById(R.id.viewpager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewpager.setLayoutManager(linearLayoutManager);

        //是否只能单页滚动
        viewpager.setSinglePageFling(true);

        viewpager.setFlingFactor(0.1f);
        viewpager.setTriggerOffset(0.1f);

        layoutAdapter = new LayoutCheckAdapter(this,viewpager);
        viewpager.setAdapter(layoutAdapter);

        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);

        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                Log.e("lsh",scrollState+"->scrollState");
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                Log.e("lsh",dx+"->dx");
                Log.e("lsh",dy+"->dy");

            }
        });
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.e("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                // Keeps the grid in step with a swipe: scroll it to the new question, highlight
                // that cell, and mark the cell left behind by whether its topic has an answer
                // selected. Moving from index 2 to 3 of 10 marks cell 2 and shows 4/10.
                recyclerView.scrollToPosition(newPosition);
                topicAdapter.setHighlightPosition(newPosition);
                L.e("lsh","是否是选择答案"+layoutAdapter.getExamTopicList().get(oldPosition).isSelect());
                topicAdapter.setSelectedPosition(oldPosition,layoutAdapter.getExamTopicList().get(oldPosition).isSelect());
                questionNumberTv.setText(newPosition+1+"/"+size);
                Log.i("DDD",newPosition+"");
            }
        });

        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });

    }

    public final void initTopicList() {
        // Six columns: 20 questions fill three full rows and two cells of a fourth.
        LinearLayoutManager linearLayout = new GridLayoutManager(this, 6);
        topicAdapter = new TopicCheckAdapter(this);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(topicAdapter);

        topicAdapter.setListener(new TopicCheckAdapter.OnTopicClickListener() {
            @Override
            public void onItemClick(TopicCheckAdapter.TopicViewHolder topicViewHolder, int position) {
                clickedIndex = position;
                Log.i("点击了==>", "" + position);

                // The panel collapses first so that the pager page scrolled to below is visible.
                if(slidingLayout != null &&
                        (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                                || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                viewpager.scrollToPosition(position);
                topicAdapter.setHighlightPosition(clickedIndex);
                // currentIndex still holds the previous question here, so its cell is marked
                // before the last line overwrites it. Tapping 5 while on 0 marks cell 0 by topic
                // 0's state, highlights 5 and leaves currentIndex at 5.
                boolean select=layoutAdapter.getExamTopicList().get(currentIndex).isSelect();
                L.e("lsh","是否是选择答案*******>"+select);
                topicAdapter.setSelectedPosition(currentIndex,select);
                currentIndex = clickedIndex;
            }
        });
    }

    public final void initSlidingLayout() {
        // The panel content takes 70% of the display height; on a display 1920 pixels tall that is
        // 1344 pixels.
        int height = getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout dragView = findViewById(R.id.drag_view);
        SlidingUpPanelLayout.LayoutParams lp = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT,
                (int)(height * 0.7f));
        dragView.setLayoutParams(lp);

        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("", "onPanelSlide, offset " + slideOffset);
            }
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("", "onPanelStateChanged " + newState);
            }
        });
        // Tapping the faded area behind an open panel collapses it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @OnClick(R.id.submitTv)
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onBackPressed() {

        // Back collapses an expanded or anchored panel and stays on this screen; the activity is
        // left only when the panel is in any other state.
        if(slidingLayout != null &&
                (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}

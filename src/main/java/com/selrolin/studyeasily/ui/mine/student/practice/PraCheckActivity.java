/*
 * Shows a practice test for review: one question per page in a horizontal pager, a six-column
 * answer card in a slide-up panel, and the score with counts of right and wrong answers. init
 * builds the pager, the panel and the grid, then requests the detail for the id taken from the
 * intent. showStuPraDetail gives the same topic list to both adapters, so a page index and a grid
 * cell index refer to the same question. currentIndex is shared by the pager's page listener and
 * the grid's click listener; it keeps the highlighted cell, the visible question and the "n/size"
 * counter in step.
 */
package com.selrolin.studyeasily.ui.mine.student.practice;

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

import com.selrolin.studyeasily.StuPraAction;
import com.selrolin.studyeasily.adapter.LayoutPraCheckAdapter;
import com.selrolin.studyeasily.adapter.TopicPraCheckAdapter;
import com.selrolin.studyeasily.model.StuPraDeDto;
import com.selrolin.studyeasily.model.StuPraDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.ui.impl.StuPraView;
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

public class PraCheckActivity extends UserBaseActivity<StuPraAction> implements StuPraView {

    //当前位置
    public int currentIndex;
    //点击下标
    public int clickedIndex;
    /**
     * The test id from the "id" extra, -1 when absent; initTitlebar reads it and getExam sends it.
     */
    public int id;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public RecyclerViewPager viewpager;
    @BindView(R.id.btLoadAnwer)
    public TextView btLoadAnwer;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.dragView)
    public LinearLayout dragView;
    @BindView(R.id.submitTv)
    public TextView submitTv;
    @BindView(R.id.slidingLayout)
    public SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.questionNumberTv)
    public TextView questionNumberTv;
    @BindView(R.id.selectCorrectTv)
    public TextView selectCorrectTv;
    @BindView(R.id.selectWrongTv)
    public TextView selectWrongTv;
    @BindView(R.id.rightTv)
    public TextView rightTv;

    public LayoutPraCheckAdapter layoutAdapter;
    public TopicPraCheckAdapter topicAdapter;


    /**
     * The number of topics, 0 until the detail arrives; it is the denominator of the "n/size"
     * counter.
     */
    public int size = 0;

    @Override
    public void finish() {
        super.finish();
    }

    public final void initTopicGrid() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        topicAdapter = new TopicPraCheckAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicPraCheckAdapter.OnTopicClickListener() {
            @Override
            public void onItemClick(TopicPraCheckAdapter.TopicViewHolder viewHolder, int position) {
                // Order matters: the cell of the question being left (currentIndex) is marked with
                // its answered state before currentIndex moves to the tapped position. Example: on
                // index 1, tapping cell 4 scrolls to 4, checks cell 4, marks cell 1 by its
                // isSelect, then sets currentIndex to 4.
                clickedIndex = position;
                Log.i("点击了==>", position + "");
                // An answer card that is expanded or anchored is collapsed first, so the chosen
                // question is visible.
                if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                viewpager.scrollToPosition(position);
                topicAdapter.setCheckedPosition(clickedIndex);
                boolean select = layoutAdapter.getExamTopicList().get(currentIndex).isSelect();
                L.e("lsh", "是否是选择答案*******>" + select);
                topicAdapter.selectItem(currentIndex, select);
                currentIndex = clickedIndex;
            }
        });
    }

    public final void initSlidingPanel() {
        // The panel content is fixed at 70% of the screen height; a 1920 px display gives 1344 px.
        final int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        LinearLayout dragView = this.findViewById(R.id.dragView);
        SlidingUpPanelLayout.LayoutParams params = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, (int) (0.7f * screenHeight));
        dragView.setLayoutParams(params);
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
        // A tap on the faded area outside the panel closes it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    public final void getExam() {
        // Without network nothing is requested, and the screen keeps its empty adapters.
        if (CheckNetwork.checkNetwork(this)) {
            presenter.loadExamDetail(MySp.getToken(this), id);
        }
    }

    @Override
    public void init() {
        super.init();
        //初始化View
        initViewPager();
        //初始化答题卡
        initSlidingPanel();
        //初始化切换当前题目的View
        initTopicGrid();
        // Runs after the pager and the grid are built, because the detail reply writes into both
        // adapters.
        getExam();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_pra_check;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        id = getIntent().getIntExtra("id", -1);
        mImmersionBar.statusBarView(R.id.top_view).fullScreen(false).addTag("PraCheckActivity").init();
        titleTv.setText(ResUtil.getString(R.string.practice_test_details));
        toolbar.setNavigationIcon(R.drawable.icon_fh);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initViewPager() {
        viewpager = this.findViewById(R.id.viewpager);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewpager.setLayoutManager(mLinearLayoutManager);
        // Each fling moves at most one question.
        viewpager.setSinglePageFling(true);
        viewpager.setFlingFactor(0.1f);
        viewpager.setTriggerOffset(0.1f);
        layoutAdapter = new LayoutPraCheckAdapter(this, viewpager);
        viewpager.setAdapter(layoutAdapter);
        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                Log.e("lsh", scrollState + "->scrollState");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.e("lsh", dx + "->dx");
                Log.e("lsh", dy + "->dy");
            }
        });
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.e("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                recyclerView.scrollToPosition(newPosition);
                topicAdapter.setCheckedPosition(newPosition);
                L.e("lsh", "是否是选择答案" + layoutAdapter.getExamTopicList().get(oldPosition).isSelect());
                topicAdapter.selectItem(oldPosition, layoutAdapter.getExamTopicList().get(oldPosition).isSelect());
                questionNumberTv.setText((newPosition + 1) + "/" + size);
                currentIndex = newPosition;
                Log.i("DDD", newPosition + "");
            }
        });
        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first collapses an open answer card; only a press made while the panel is closed
        // leaves the screen.
        if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.submitTv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitTv:

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    /**
     * Hides the loading indicator and shows the message; pages and counts already shown stay as
     * they are.
     */
    @Override
    public void onError(String errorMsg, int code) {
        loadDiss();
        showToast(errorMsg);
    }

    @Override
    public void onPause() {
        // The event bus subscription is held only while the screen is in the foreground.
        super.onPause();
        if (this.presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter != null) {
            presenter.registerEventBus();
        }
    }

    @Override
    public StuPraAction createPresenter() {
        return new StuPraAction(this, this);
    }

    @Override
    public void showStuPras(StuPraDto model) {

    }

    @Override
    public void showStuPraDetail(StuPraDeDto model) {

        try {
            // The loading indicator is dismissed first, so it closes even if reading the reply
            // throws; any exception, such as missing data, is caught and printed.
            loadDiss();
            List<StuPraDeDto.DataBean.ClassesTestTopicListBean> examTopicList = model.getData().getClassesTestTopicList();
            L.e("lsh", "examTopicList------------------------>" + examTopicList.size());
            if (layoutAdapter != null) {
                layoutAdapter.setExamTopicList(examTopicList);
            }
            if (topicAdapter != null) {
                // size is set only when the grid adapter exists, and the counter starts at
                // "1/size" to match the pager's first page.
                size = examTopicList.size();
                topicAdapter.setData(examTopicList);
                //设置开始页面
                questionNumberTv.setText(1 + "/" + size);
            }
            // The score fills the answers_rate2 text, and the right and wrong counts appear as
            // plain numbers; without a studentClassesTest these views keep their layout defaults.
            StuPraDeDto.DataBean.StudentClassesTestBean studentClassesTest = model.getData().getStudentClassesTest();
            if (studentClassesTest != null) {
                btLoadAnwer.setText(FormatUtils.format(R.string.answers_rate2, studentClassesTest.getScore() + ""));
                selectCorrectTv.setText(studentClassesTest.getRightNum() + "");
                selectWrongTv.setText(studentClassesTest.getErrorNum() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPraSubmitted(SubmitDto model) {
        // Only dismisses the loading indicator.
        loadDiss();
    }

}

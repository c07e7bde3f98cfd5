/*
 * Shows the questions of one exam, chosen by the int "id" intent extra, as a horizontal pager,
 * with a six-column grid of question numbers in a sliding panel. init builds the pager and its
 * adapter, sets up the panel and the grid, then asks TeacherExamAction for the exam detail.
 * showExamDetail hands the question list to both adapters and sets the counter. The pager and the
 * grid stay in sync both ways: a page change scrolls and highlights the grid and updates the
 * "n/total" counter, and tapping a grid cell collapses the panel and scrolls the pager to that
 * question.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.TeacherExamAction;
import com.selrolin.studyeasily.adapter.TeachTopicAdapter;
import com.selrolin.studyeasily.adapter.TeacherLayoutAdapter;
import com.selrolin.studyeasily.model.TeachExamDetailDto;
import com.selrolin.studyeasily.model.TeachExamDto;
import com.selrolin.studyeasily.ui.impl.TeacherExamView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.view.exam.RecyclerViewPager;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class TeacherExamDetailActivity extends UserBaseActivity<TeacherExamAction> implements TeacherExamView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.viewpager)
    public RecyclerViewPager viewpager;//主页面

    @BindView(R.id.bt_load_anwer)
    public TextView btLoadAnwer;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;//试题列表
    @BindView(R.id.dragView)
    public LinearLayout dragView;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.question_number_tv)
    public TextView questionNumberTv;


    public TeacherLayoutAdapter layoutAdapter;//主题页面适配器
    public TeachTopicAdapter topicAdapter;//底部试题目录列表
    /**
     * The grid index tapped before the current one, passed to the grid adapter as the old position
     * on the next tap. Only grid taps update it.
     */
    public int lastPosition;
    public int currentPosition;
    /**
     * The exam id read from the intent in initTitlebar, or -1 when the extra is absent.
     */
    public int id;

    @Override
    public int intiLayout() {
        return R.layout.activity_teacher_exam_detail;
    }

    @Override
    public void init() {
        super.init();
        // Both adapters are created before getExam sends the request, so the reply in
        // showExamDetail finds them in place.
        initViewPager();

        initSlidingPanel();
        initTopicGrid();
        getExam();
    }

    /**
     * The number of questions in the loaded exam, used as the counter's total. It stays 0 until
     * showExamDetail receives a non-null list.
     */
    public int size=0;

    /**
     * 获取考试详情
     */
    public final void getExam(){
        // No request is sent when checkNetwork reports no connection. The id sent is whatever
        // initTitlebar stored.
        if(CheckNetwork.checkNetwork(this)){

             presenter.loadExamDetail(MySp.getToken(this),id);

        }
    }

    public final void initTopicGrid() {
        //每行6列
        final int maxCount = 6;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, maxCount);
        //使用事先写好的适配器
       topicAdapter = new TeachTopicAdapter(this);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TeachTopicAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(TeachTopicAdapter.TopicViewHolder holder, int position) {
                // The tap moves the pager and also re-highlights the grid: the adapter gets the
                // tapped index as the new position and lastPosition as the old one, then
                // lastPosition moves to the tap.
                currentPosition=position;
                Log.i("点击了==>",""+position);
                // An expanded or anchored panel is collapsed first, so the chosen question is not
                // hidden behind it.
                if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                viewpager.scrollToPosition(position);
                topicAdapter.setNewPosition(currentPosition);
                topicAdapter.setOldPosition(lastPosition);
                lastPosition=currentPosition;

            }
        });
    }

    public final void initSlidingPanel() {
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        // The panel gets 70% of the display height. Example: on a display 1920 pixels high the
        // panel is 1344 pixels tall, and its width fills the parent.
        int height = display.getHeight();
        //设置滑动面板高度为0.7屏占比
        LinearLayout dragView = findViewById(R.id.dragView);
        //使用SlidingUpPanelLayout.LayoutParams设置宽高
        dragView.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, (int) (height * 0.70f)));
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
        // Tapping the faded area outside the panel collapses it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // -1 is the fallback when no id extra came with the intent, and getExam then sends it as
        // is to loadExamDetail.
        id=getIntent().getIntExtra("id",-1);
        mImmersionBar.statusBarView(R.id.top_view).fullScreen(false).addTag("PraDetailActivity").init();
        titleTv.setText(ResUtil.getString(R.string.practice_detail));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * 初始化滑动组件
     */
    public void initViewPager() {
        viewpager = findViewById(R.id.viewpager);
        // The pager is a horizontal RecyclerView, and its layout manager is set before the adapter
        // is attached.
        viewpager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        viewpager.setSinglePageFling(true);//惯性
        viewpager.setFlingFactor(0.1f);
        viewpager.setTriggerOffset(0.1f);
        //设置Adapter
        layoutAdapter = new TeacherLayoutAdapter(this,viewpager);
        viewpager.setAdapter(layoutAdapter);
        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.e("lsh", newState + "->scrollState");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.e("lsh", dx + "->i");
                Log.e("lsh", dy + "->dy");
            }
        });
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.e("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);

                // On each page change, the grid scrolls to and highlights the same question and
                // the counter is rebuilt. Example: moving from index 4 to 5 in a 20-question exam
                // shows "6/20".
                recyclerView.scrollToPosition(newPosition);
                topicAdapter.setNewPosition(newPosition);
                topicAdapter.setOldPosition(oldPosition);

                questionNumberTv.setText((newPosition+1)+"/"+size);

                Log.i("DDD",""+newPosition);

            }
        });

        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back first collapses an expanded or anchored panel; only a back press in any other panel
        // state leaves the screen.
        if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with ActivityStack through a weak reference, so the stack alone
        // does not keep the activity from being collected.
        ActivityStack.getInstance().addActivity(new WeakReference<TeacherExamDetailActivity>(this));

        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.registerEventBus();
        }
    }

    @Override
    public TeacherExamAction createPresenter() {
        return new TeacherExamAction(this,this);
    }

    @Override
    public void showExams(TeachExamDto teachTopicDto) {

    }

    @Override
    public void showExamDetail(TeachExamDetailDto examDto) {
        loadDiss();

        TeachExamDetailDto det = examDto;
        List<TeachExamDetailDto.DataBean.ExamBean.ExamTopicListBean> list = det.getData().getExam().getExamTopicList();
        // A null list ends here with a toast, leaving both adapters without questions and size at
        // 0.
        if (list == null) {
            showToast(getString(R.string.tip_dialog_17));
            return;
        }
        if (layoutAdapter != null) {
            layoutAdapter.setExamTopicList(list);
        }
        if (topicAdapter != null) {
            // size and the "1/size" counter are set only when the grid adapter exists. Example: a
            // 20-question exam shows "1/20" until the page changes.
            size = list.size();
            topicAdapter.setTopicCount(size);
            questionNumberTv.setText("1/"+size);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // The error path calls loadDiss before the toast, just as the success path does.
        loadDiss();
        showToast(msg);
    }
}

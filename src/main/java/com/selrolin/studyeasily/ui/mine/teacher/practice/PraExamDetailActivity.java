/*
 * Shows a teacher's practice test with one question per page, plus a sliding-up panel holding a
 * numbered grid of all the questions. init builds the horizontal pager, the panel and the grid,
 * then asks the TeachPraAction presenter for the test whose id came from the intent. The presenter
 * answers through the TeaPraView callbacks: showPraDetail feeds the question list to both adapters
 * and sets the "n/size" counter, and onError shows the message. Paging in the pager and tapping in
 * the grid keep each other in step by updating the grid's positions.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.TeachPraAction;
import com.selrolin.studyeasily.adapter.TeachDePraAdapter;
import com.selrolin.studyeasily.adapter.TeachTopicAdapter;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeaPraDetaiDto;
import com.selrolin.studyeasily.model.TeachPraDto;
import com.selrolin.studyeasily.ui.impl.TeaPraView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.view.exam.RecyclerViewPager;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout.PanelState;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class PraExamDetailActivity extends UserBaseActivity<TeachPraAction> implements TeaPraView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public RecyclerViewPager viewpager;
    @BindView(R.id.bt_load_anwer)
    public TextView btLoadAnwer;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.dragView)
    public LinearLayout dragView;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;

    /**
     * Adapter for the horizontal pager, showing one question per page.
     */
    public TeachDePraAdapter practiceAdapter;
    /**
     * Test id read from the "id" intent extra in initTitlebar; it is -1 when the extra is missing.
     */
    public int id;

    /**
     * Number of questions in the last loaded test, used as the denominator of the counter.
     */
    public int size = 0;
    public TeachTopicAdapter topicAdapter;
    @BindView(R.id.rightTv)
    public TextView rightTv;
    @BindView(R.id.question_number_tv)
    public TextView questionNumberTv;
    /**
     * Grid position tapped last. It is passed to topicAdapter as the old position on the next tap.
     */
    public int oldPosition;
    public int newPosition;


    @Override
    public void init() {
        super.init();
        initViewPager();
        initSlidingPanel();
        initTopicList();
        getExam();

    }

    /**
     * The grid has six columns per row. Tapping number i collapses the panel if it is open,
     * scrolls the pager to question i, and gives the adapter the new and previous tapped
     * positions. For example, tapping 4 after 2 sends new 4 and old 2, then remembers 4.
     */
    public final void initTopicList() {
        int spanCount = 6;
        GridLayoutManager firstGridLayoutManager = new GridLayoutManager(this, spanCount);
        topicAdapter = new TeachTopicAdapter(this);
        recyclerView.setLayoutManager(firstGridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TeachTopicAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(TeachTopicAdapter.TopicViewHolder holder, int i) {
                newPosition = i;
                Log.i("点击了==>", "" + i);
                if (slidingLayout != null && (slidingLayout.getPanelState() == PanelState.EXPANDED || slidingLayout.getPanelState() == PanelState.ANCHORED)) {
                    slidingLayout.setPanelState(PanelState.COLLAPSED);
                }
                viewpager.scrollToPosition(i);
                topicAdapter.setNewPosition(newPosition);
                topicAdapter.setOldPosition(oldPosition);
                oldPosition = newPosition;
            }
        });
    }

    public final void initSlidingPanel() {
        // The panel is 70% of the display height; a 1920-pixel-tall display, for example, gives a
        // 1344-pixel panel.
        int px = getWindowManager().getDefaultDisplay().getHeight();
        LinearLayout dragView = findViewById(R.id.dragView);
        dragView.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (px * 0.7f)));

        // The slide and state listeners only log.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                Log.i("", "onPanelStateChanged " + newState);
            }
        });
        // Tapping the faded area outside the panel collapses it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(PanelState.COLLAPSED);
            }
        });
    }

    /**
     * Does nothing when there is no network. Otherwise it requests the test using the saved token
     * and id, and the answer arrives in showPraDetail or onError.
     */
    public final void getExam() {
        if (CheckNetwork.checkNetwork(this)) {
            presenter.loadTestDetail(MySp.getToken(this), id);
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // id is only assigned here, and getExam, called from init, sends it to the presenter.
        id = getIntent().getIntExtra("id", -1);
        mImmersionBar.statusBarView(R.id.top_view).fullScreen(false).addTag("PraDetailActivity").init();
        titleTv.setText(ResUtil.getString(R.string.practice_detail_text));
        toolbar.setNavigationIcon(R.mipmap.arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PraExamDetailActivity.this.finish();
            }
        });
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_tea_dedetail;
    }

    public void initViewPager() {
        // Horizontal pager holding one question per page.
        viewpager = findViewById(R.id.viewpager);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewpager.setLayoutManager(mLayoutManager);
        viewpager.setSinglePageFling(true);
        viewpager.setFlingFactor(0.1f);
        viewpager.setTriggerOffset(0.1f);
        practiceAdapter = new TeachDePraAdapter(this, viewpager);
        viewpager.setAdapter(practiceAdapter);
        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 当RecyclerView滚动状态发生变化时调用
             */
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
        // When the page changes, the grid scrolls to the same index, its positions are updated,
        // and the counter shows the 1-based page; moving from index 1 to 2 with 10 questions shows
        // "3/10". This path does not update the oldPosition field used by grid taps.
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.e("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                recyclerView.scrollToPosition(newPosition);
                topicAdapter.setNewPosition(newPosition);
                topicAdapter.setOldPosition(oldPosition);
                questionNumberTv.setText((newPosition + 1) + "/" + size);
                Log.i("DDD", "" + newPosition);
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
        // Back first collapses an expanded or anchored panel; only when the panel is already
        // collapsed does back leave the screen.
        if (slidingLayout != null && (slidingLayout.getPanelState() == PanelState.EXPANDED || slidingLayout.getPanelState() == PanelState.ANCHORED)) {
            slidingLayout.setPanelState(PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onError(String message, int type) {
        loadDiss();
        showToast(message);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The presenter listens on the event bus only while the screen is in the foreground;
        // onResume registers it again.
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
    public TeachPraAction createPresenter() {
        return new TeachPraAction(this, this);
    }

    @Override
    public void showPraList(TeachPraDto oldPra) {

    }

    @Override
    public void showPraResult(ReturnDto oldPra) {

    }

    /**
     * Both adapters get the same question list. size is set only when the grid adapter exists, and
     * the counter starts at "1/size", for example "1/10" for ten questions.
     */
    @Override
    public void showPraDetail(TeaPraDetaiDto question) {
        loadDiss();
        List exams = question.getData().getClassesTestTopicList();
        L.e("lsh", "examTopicList------------------------>" + exams.size());
        if (practiceAdapter != null) {
            practiceAdapter.setClassesTestTopicList(exams);
        }
        if (topicAdapter != null) {
            size = exams.size();
            topicAdapter.setTopicCount(size);
            questionNumberTv.setText("1/" + size);
        }
    }
}

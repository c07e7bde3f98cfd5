/*
 * Runs a timed practice test. On init it sets up a horizontally paging question list and a
 * six-column grid of question numbers inside a slide-up panel, then asks the presenter for the
 * test detail. When the detail arrives, both adapters get the same topic list, and a countdown
 * runs from the server's current time to the test's end time. Submitting, either by the button or
 * when the countdown ends, turns every topic's selected options into a PracSubmit. A manual submit
 * then asks for confirmation, showing the unanswered count; a time-up submit sends at once. On
 * success the timer stops, the list screen is flagged for refresh and a score dialog offers to
 * close the screen.
 */
package com.selrolin.studyeasily.ui.mine.student.practice;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.StuPraAction;
import com.selrolin.studyeasily.adapter.StuPraAdapter;
import com.selrolin.studyeasily.adapter.TopicPraAdapter;
import com.selrolin.studyeasily.model.StuPraDeDto;
import com.selrolin.studyeasily.model.StuPraDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.model.commit.PracSubmit;
import com.selrolin.studyeasily.ui.impl.StuPraView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.view.exam.RecyclerViewPager;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.BabushkaText;
import com.syrator.garylianglib.util.data.DensityUtil;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PraDetailActivity extends UserBaseActivity<StuPraAction> implements StuPraView {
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
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.drag_view)
    public LinearLayout dragView;

    /**
     * A new timer is created for each detail response. It is cancelled in finish and after a
     * successful submit, so its onFinish cannot submit again once the screen is closing.
     */
    public CountDownTimer time;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.rightTv)
    public TextView rightTv;
    @BindView(R.id.question_number_tv)
    public TextView questionNumberTv;
    @BindView(R.id.title_image_tv)
    public TextView titleImageTv;
    @BindView(R.id.submit_tv)
    public TextView submitTv;

    public StuPraAdapter pagerAdapter;
    public TopicPraAdapter topicAdapter;
    /**
     * Index last tapped in the grid; it is read only inside the grid listener.
     */
    public int clickedPosition;
    /**
     * Index whose answered state is pushed to the grid when the user leaves it. It starts at 0,
     * matching the first page shown.
     */
    public int currentPosition;

    /**
     * Read from the "id" intent extra, or -1 when absent. It is used both to load the detail and
     * to label the submit request.
     */
    public int id;
    /**
     * Topic count shown as the denominator of the "n/size" label. It stays 0 until a detail
     * arrives while topicAdapter exists.
     */
    public int size = 0;
    /**
     * Rebuilt on each prepareSubmit call; submitPractice sends whichever request was built last.
     */
    public PracSubmit submitRequest;
    /**
     * Reset and recounted by prepareSubmit, then shown in the unanswered dialog.
     */
    public int unansweredCount = 0;
    public int type = 1;       //1-手动提交    2-自动提交
    public int status = 2;

    @Override
    public int intiLayout() {
        return R.layout.activity_pra_detail;
    }


    /**
     * Marks the submit as manual and builds the request. The actual send happens only through the
     * dialog that prepareSubmit opens, unless timeUp is already set.
     */
    @OnClick({R.id.submit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv://判断是否完成考试
                type = 1;
                prepareSubmit();
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds only a weak reference, so registering here does not keep the activity
        // alive after it is destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void finish() {
        super.finish();
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 提交考试
     */
    public final void submitPractice() {
        // When the network check fails nothing is sent and no message is shown here. The presenter
        // answers through showPraSubmitted or onError.
        boolean mark = CheckNetwork.checkNetwork(this);
        if (mark) {
            presenter.submitClassTest(MySp.getToken(this), submitRequest);
        }
    }


    /**
     * 布局调整
     */
    public void initViewPager() {
        viewpager = findViewById(R.id.viewpager);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerViewPager.HORIZONTAL, false);
        viewpager.setLayoutManager(mLayoutManager);
        // One page per fling; the small fling factor and trigger offset are handed to
        // RecyclerViewPager to tune how far a gesture must go to change page.
        viewpager.setSinglePageFling(true);
        viewpager.setFlingFactor(0.1f);
        viewpager.setTriggerOffset(0.1f);
        pagerAdapter = new StuPraAdapter(this, viewpager);
        viewpager.setAdapter(pagerAdapter);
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

        // Keeps the grid in step with swipes. It scrolls to and highlights the new index and marks
        // the old index answered or not from its isSelect flag. The label is one-based, so moving
        // from 0 to 1 with 10 topics shows "2/10". The topic list must already be loaded for
        // oldIndex to resolve.
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldIndex, int newIndex) {
                Log.e("test", "oldPosition:" + oldIndex + " newPosition:" + newIndex);
                recyclerView.scrollToPosition(newIndex);
                topicAdapter.setHighlightPosition(newIndex);
                L.e("lsh", "是否是选择答案" + pagerAdapter.getTopicList().get(oldIndex).isSelect());
                topicAdapter.setSelectedPosition(oldIndex, pagerAdapter.getTopicList().get(oldIndex).isSelect());
                questionNumberTv.setText(newIndex + 1 + "/" + size);
                currentPosition = newIndex;
                Log.i("DDD", newIndex + "");
            }
        });

        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


            }
        });
    }

    /*组装提交数据*/
    public final void prepareSubmit() {
        // A fresh request each time, so a submit built earlier is replaced rather than appended
        // to.
        submitRequest = new PracSubmit();
        submitRequest.setId(id);
        unansweredCount = 0;

        // For each topic in pager order, the selected option numbers are joined by commas in
        // option order. For example, options 1 and 3 selected give "1,3". With none selected the
        // value is "" and the topic counts as unanswered.
        List<PracSubmit.StudentClassesTestTopicListBean> studentClassesTestTopicList = new ArrayList<>();
        for (StuPraDeDto.DataBean.ClassesTestTopicListBean bean : pagerAdapter.getTopicList()) {
            PracSubmit.StudentClassesTestTopicListBean submitTopic = new PracSubmit.StudentClassesTestTopicListBean();
            submitTopic.setId(bean.getId());

            StringBuilder builder = new StringBuilder();
            List<StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean> optionList = bean.getClassesTestTopicOptionList();
            // Stays true until the first selected option, so only later numbers are prefixed with
            // a comma.
            boolean isNotSelected = true;
            for (int i = 0; i < optionList.size(); i++) {
                StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean option = optionList.get(i);
                if (option.isSelect()) {
                    if (isNotSelected) {
                        builder.append("" + option.getNo());
                        isNotSelected = false;
                    } else {
                        builder.append("," + option.getNo());
                    }
                }
            }
            if (builder.toString().equals("")) {
                unansweredCount++;
            }
            // Unanswered topics are still sent, with an empty value, so the request always has one
            // entry per topic.
            submitTopic.setSubmitValue(builder.toString());
            studentClassesTestTopicList.add(submitTopic);
        }

        submitRequest.setStudentClassesTestTopicList(studentClassesTestTopicList);

        // The time-up path skips the confirmation dialog. It clears the flag so a later manual
        // submit asks again.
        if (timeUp){
            timeUp = false;
            submitPractice();
        }else {
            showUnansweredDialog();
        }
    }

    /**
     * Set only by the countdown's onFinish, just before it calls prepareSubmit.
     */
    public boolean timeUp = false;//是否是倒计时结束后提交


    @Override
    public void onBackPressed() {
        // An expanded or anchored panel is collapsed first; only a collapsed panel lets back leave
        // the screen.
        if (slidingLayout != null &&
                (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // Both extras fall back to -1 when the caller did not supply them.
        id = getIntent().getIntExtra("id", -1);
        status = getIntent().getIntExtra("status", -1);
        mImmersionBar
                .statusBarView(R.id.top_view)
                .fullScreen(false)
                .addTag("PraDetailActivity")
                .init();

        titleTv.setText(ResUtil.getString(R.string.Practice_Details));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The toolbar arrow asks for confirmation instead of closing, because leaving abandons the
        // answers without submitting.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });

        // The plain title is hidden in favour of titleImageTv, which the countdown rewrites every
        // second.
        titleImageTv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);
    }

    public final void initTopicList() {
        // Six question numbers per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        topicAdapter = new TopicPraAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topicAdapter);
        // Tapping a number collapses the panel, jumps the pager, highlights the tapped index and
        // pushes the answered state of the topic being left.
        topicAdapter.setListener(new TopicPraAdapter.OnTopicClickListener() {
            @Override
            public void onItemClick(TopicPraAdapter.TopicViewHolder view, int position) {
                // currentPosition follows both grid taps and page swipes, so it holds the topic
                // last shown.
                clickedPosition = position;

                Log.i("点击了==>", position + "");
                if (slidingLayout != null &&
                        (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                viewpager.scrollToPosition(position);
                topicAdapter.setHighlightPosition(clickedPosition);
                // Reads currentPosition before it is overwritten, so the grid marks the topic the
                // user is leaving rather than the one tapped.
                boolean select = pagerAdapter.getTopicList().get(currentPosition).isSelect();
                L.e("lsh", "是否是选择答案*******>" + select);
                topicAdapter.setSelectedPosition(currentPosition, select);
                currentPosition = clickedPosition;
            }
        });
    }

    public final void initSlidingPanel() {
        // The drag panel is sized to 70% of the display height; for example, 1920 px gives 1344
        // px.
        int height = getWindowManager().getDefaultDisplay().getHeight();

        SlidingUpPanelLayout.LayoutParams params = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.7f));
        ((LinearLayout) findViewById(R.id.drag_view)).setLayoutParams(params);

        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
                Log.i("", "onPanelSlide, offset " + v);
            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState panelState1) {
                Log.i("", "onPanelStateChanged " + panelState1);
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
    public void onError(String error, int type) {
        // Dismisses the loading indicator and shows the message. The countdown keeps running, so
        // time-up can still submit later.
        loadDiss();
        showToast(error);
    }

    @Override
    public StuPraAction createPresenter() {
        return new StuPraAction(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's event bus subscription lasts only while the screen is resumed; onResume
        // registers it again.
        if (presenter != null) presenter.unregisterEventBus();
    }

    /**
     * 获取考试详细信息
     */
    public final void getExam() {
        // Offline, nothing is requested, so no topics load and no countdown starts.
        boolean mark = CheckNetwork.checkNetwork(this);
        if (mark) {
            presenter.loadExamDetail(MySp.getToken(this), id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.registerEventBus();
    }

    @Override
    public void init() {
        super.init();
        initViewPager();
        initSlidingPanel();
        initTopicList();
        getExam();
    }

    @Override
    public void showStuPras(StuPraDto ea) {//试题列表

    }

    @Override
    public void showStuPraDetail(StuPraDeDto ea) {//试题详情
        loadDiss();
        StuPraDeDto.DataBean data = ea.getData();
        List<StuPraDeDto.DataBean.ClassesTestTopicListBean> examTopicList = data.getClassesTestTopicList();
        L.e("lsh", "examTopicList------------------------>" + examTopicList.size());
        // Both adapters get the same list object, so option selections made in the pager are what
        // prepareSubmit later reads.
        if (pagerAdapter != null) pagerAdapter.setTopicList(examTopicList);

        if (null != topicAdapter) {
            size = examTopicList.size();
            topicAdapter.setTopics(examTopicList);
            questionNumberTv.setText("1/" + size);
        }
        // Both times come from the same response, so the device clock does not affect the
        // duration. For example, an end of 10,000,000 and a current time of 9,400,000 give 600,000
        // ms, or ten minutes. A zero or negative difference makes CountDownTimer finish at once,
        // triggering the automatic submit.
        long currentTime = data.getCurrentTime();
        long endTime = data.getClassesTest().getEndTime();
        long timeDifference = endTime - currentTime;
        time = new CountDownTimer(timeDifference, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3,723,000 ms splits into 0 days, 1 hour, 2 minutes and 3 seconds,
                // shown as "01", "02", "03". Whole days are added back into the hours, so 25
                // hours left shows "25".
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);//天
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//小时
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);//分钟
                long seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;//秒
                String hour, minute, second;
                // Days are folded into hours. Only single digits are padded, so 100 hours or more
                // show three digits.
                hour = (days * 24 + hours) + "";
                if (hour.length() == 1) hour = "0" + hour;
                minute = minutes + "";
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                second = seconds + "";
                if (second.length() == 1) {
                    second = "0" + second;
                }
                L.e("时间", hour + "-" + minute + "-" + second);
                titleImageTv.setText(FormatUtils.format(R.string.title_time, hour, minute, second));
            }

            @Override
            public void onFinish() {
                titleImageTv.setText(FormatUtils.format(R.string.title_time, "00", "00", "00"));
                type = 2;
                timeUp = true;
                prepareSubmit();
            }
        };
        if (null != time) {
            time.start();
        }
    }

    @Override
    public void showPraSubmitted(SubmitDto ea) {//考试提交成功后
        loadDiss();
        if (time != null) {
            time.cancel();
        }
        MyPraActivity.needsRefresh = true;
        showResultDialog(ea, type);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down opens the exit dialog; other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming calls finish, which also cancels the countdown; the answers are discarded without
     * being submitted.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_exam, null);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView confirmTv = view.findViewById(R.id.sure_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        contentTv.setText(this.getString(R.string.dialog_content_5));
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y shifts the dialog 20 px from the vertical centre.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Confirming sends the request that prepareSubmit built. Cancelling returns to the test with
     * the countdown still running.
     */
    public final void showUnansweredDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_unanswered, null);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView noAnswerCount = view.findViewById(R.id.no_answer_count);
        // The count is the one computed by the most recent prepareSubmit call.
        noAnswerCount.setText(unansweredCount + "");

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPractice();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    public final void showResultDialog(SubmitDto ea, int type) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_result, null);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);

        BabushkaText pieceTextView = view.findViewById(R.id.piece_text_view);
        TextView resultView = view.findViewById(R.id.result_tv2);
        TextView rightView = view.findViewById(R.id.right_tv2);
        TextView wrongView = view.findViewById(R.id.wrong_tv2);
        TextView noAnswerView = view.findViewById(R.id.no_answer_count);
        TextView contentTv = view.findViewById(R.id.result_title);
        ImageView imageView = view.findViewById(R.id.result_icon);

        // An automatic submit (type 2) swaps the icon and title; a manual submit keeps the
        // layout's defaults.
        if (type == 2) {
            imageView.setImageResource(R.drawable.icon_committed);
            contentTv.setText(getString(R.string.dialog_content_3));
        }

        SubmitDto.DataBean data = ea.getData();
        // The score is followed by the percent string resource.
        resultView.setText(data.getScore() + getString(R.string.percent));
        rightView.setText(data.getRightNum() + "");
        wrongView.setText(data.getErrorNum() + "");
        noAnswerView.setText(data.getAbandonNum() + "");

        // The pass and hours line is shown only when the response marks this as the last test.
        if (ea.getData().isLastTest()) {
            pieceTextView.setVisibility(View.VISIBLE);
            fillPassText(pieceTextView, ea.getData());
        } else {
            pieceTextView.setVisibility(View.GONE);
        }

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the test screen as well as the dialog.
                finish();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    // 是否通过显示
    public final void fillPassText(BabushkaText piceTv, SubmitDto.DataBean data) {
        // Clears old pieces first, so refilling does not append to earlier text.
        piceTv.reset();

        // A pass status of 1 builds three pieces, with the hours larger and in a different colour
        // from the text around it. Any other status gives a single line of text.
        if (data.getPassStatus() == 1) {
            BabushkaText.Piece delete1 = new BabushkaText.Piece.Builder("恭喜您获得")
                    .textColor(Color.parseColor("#333333"))
                    .textSize(DensityUtil.dpToSp(13))
                    .build();

            BabushkaText.Piece delete2 = new BabushkaText.Piece.Builder(String.valueOf(data.getHours()))
                    .textColor(Color.parseColor("#ee2b47"))
                    .textSize(DensityUtil.dpToSp(20))
                    .build();

            BabushkaText.Piece delete3 = new BabushkaText.Piece.Builder("个学时")
                    .textColor(Color.parseColor("#333333"))
                    .textSize(DensityUtil.dpToSp(13))
                    .build();
            piceTv.addPiece(delete1);
            piceTv.addPiece(delete2);
            piceTv.addPiece(delete3);

        } else {
            BabushkaText.Piece delete1 = new BabushkaText.Piece.Builder("考试不及格，您未获得学时")
                    .textColor(Color.parseColor("#333333"))
                    .textSize(DensityUtil.dpToSp(13))
                    .build();
            piceTv.addPiece(delete1);
        }

        piceTv.display();
    }
}

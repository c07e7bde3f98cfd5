/*
 * Runs a timed exam for a student: it builds a horizontal pager that shows one question per page
 * and a six-column grid of question numbers inside a slide-up panel, then asks the presenter for
 * the exam details. When showStuExamDetail delivers them, both adapters get the topic list, the
 * counter is set to "1/size", and a countdown starts from the server's end time minus its current
 * time. Paging and grid taps keep the two views in step through currentPosition and refresh the
 * answered mark of the question being left. prepareSubmit turns the selected options into a
 * SubmitComitDto. A manual submit (type 1) first shows an unanswered-count dialog, while the timer
 * running out (type 2, autoSubmit) submits directly. showExamSubmitted then shows a result dialog,
 * and leaving that dialog finishes the activity.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.app.Dialog;
import android.content.DialogInterface;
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

import com.selrolin.studyeasily.actions.StuExamAction;
import com.selrolin.studyeasily.adapter.LayoutAdapter;
import com.selrolin.studyeasily.adapter.TopicAdapter;
import com.selrolin.studyeasily.model.ExamCheckDto;
import com.selrolin.studyeasily.model.StuExamDetailDto;
import com.selrolin.studyeasily.model.StuExamDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.model.commit.SubmitComitDto;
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
import java.util.ArrayList;
import java.util.List;

public class ExamDetailActivity extends UserBaseActivity<StuExamAction> implements StuExamView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public RecyclerViewPager viewpager;
    @BindView(R.id.recyclerViewNavigation)
    public RecyclerView recyclerView;
    @BindView(R.id.dragView)
    public LinearLayout dragView;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.tv_right)
    public TextView rightTv;
    @BindView(R.id.tv_submit)
    public TextView submitTv;
    public TopicAdapter topicAdapter;
    public LayoutAdapter layoutAdapter;
    @BindView(R.id.tv)
    public TextView questionNumberTv;
    /**
     * size is the topic count used as the denominator of the "n/size" counter, unansweredCount is
     * recomputed by every prepareSubmit, and clickedPosition holds the last grid tap.
     */
    public int size = 0, unansweredCount = 0, clickedPosition;
    /**
     * Index of the question currently on screen; both the page listener and the grid listener read
     * it to refresh the question being left, then overwrite it.
     */
    public int currentPosition;
    @BindView(R.id.bt_load_anwer)
    public TextView btLoadAnwer;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_image_tv)
    public TextView titleImageTv;

    /**
     * Created in showStuExamDetail; finish cancels it so that onFinish cannot trigger an automatic
     * submit after the screen has closed.
     */
    public CountDownTimer time;

    /**
     * Exam id read from the intent extra "id" (-1 when absent); used both to load the exam and as
     * the id of the submission.
     */
    public int id;
    /**
     * Built by prepareSubmit and sent by submitExam, so submitExam must not run before
     * prepareSubmit has filled it.
     */
    public SubmitComitDto submitDto;
    /**
     * 1 for a submit made with the button, 2 for a submit made when time runs out;
     * showSubmitResult uses it to pick the time-up icon and title.
     */
    public int type = 1;

    public int status = 2;
    /**
     * Set only by the timer's onFinish; prepareSubmit clears it and then submits without asking.
     */
    public boolean autoSubmit = false;


    @Override
    public void finish() {
        super.finish();
        // Cancelling after super.finish still stops further ticks and the onFinish auto-submit
        // while the activity is being torn down.
        if (time != null) {
            time.cancel();
        }
    }

    //获取考试详情
    public final void getExam() {
        // With no network, no request is sent and nothing in this class retries.
        if (CheckNetwork.checkNetwork(this)) {
            presenter.loadExamDetail(MySp.getToken(this), id);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_exam_detail;
    }

    @Override
    public StuExamAction createPresenter() {
        return new StuExamAction(this, this);
    }

    @Override
    public void init() {
        // The pager and grid adapters are created before getExam, so the response in
        // showStuExamDetail finds them ready to receive the topic list.
        super.init();
        initViewPager();
        initSlidingPanel();
        initTopicGrid();
        getExam();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // status defaults to -1 when the intent carries no "status" extra.
        id = getIntent().getIntExtra("id", -1);
        status = getIntent().getIntExtra("status", -1);

        mImmersionBar.statusBarView(R.id.top_view).fullScreen(false).addTag("PraDetailActivity").init();
        titleTv.setText(ResUtil.getString(R.string.exam_details));
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The toolbar back arrow asks for confirmation through showExitDialog instead of closing
        // straight away.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        // The title text is replaced by titleImageTv, which the countdown later fills with the
        // remaining time.
        titleImageTv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);
    }

    @Override
    public void onError(String msg, int id) {
        // Hides the loading indicator so that a failed request does not leave it spinning, then
        // shows the server's message.
        loadDiss();
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();

        //注册EventBus
        if (presenter != null) {
            // Registration is paired with the unregister in onPause, so the presenter's event
            // subscription only lives while the screen is in the foreground.
            presenter.registerEventBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //注销EventBus
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    public void initViewPager() {

        viewpager = findViewById(R.id.viewpager);

        // Horizontal, non-reversed layout, so each adapter item is laid out as one side-by-side
        // question page.
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //设置布局管理器
        viewpager.setLayoutManager(layout);
        //设置为一次滑动一个Item
        viewpager.setSinglePageFling(true);
        viewpager.setFlingFactor(0.1f);
        viewpager.setTriggerOffset(0.1f);

        layoutAdapter = new LayoutAdapter(this, viewpager);
        viewpager.setAdapter(layoutAdapter);

        viewpager.setHasFixedSize(true);

        viewpager.setLongClickable(true);


        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

                Log.e("lsh",scrollState+"->scrollState");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.e("lsh",dx+"->dx");
                Log.e("lsh",dy+"->dy");
            }
        });

        // Keeps the grid in step with the pager. It scrolls to and highlights the new question,
        // marks the old one answered or not from its isSelect flag, and writes a 1-based counter,
        // so newPosition 4 of 20 shows "5/20".
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.e("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                recyclerView.scrollToPosition(newPosition);
                topicAdapter.setHighlightPosition(newPosition);
                L.e("lsh","是否是选择答案"+layoutAdapter.getExamTopicList().get(oldPosition).isSelect());
                topicAdapter.setSelectedPosition(oldPosition,layoutAdapter.getExamTopicList().get(oldPosition).isSelect());
                questionNumberTv.setText((newPosition + 1) + "/" + size);
                currentPosition = newPosition;

                Log.i("DDD", "" + newPosition);

            }
        });


        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });
    }


    public final void initTopicGrid() {
        // Six columns, so question 7 starts the second row of the number grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);

        topicAdapter.setListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onItemClick(TopicAdapter.TopicViewHolder holder, int position) {
                clickedPosition = position;
                Log.i("点击了==>",""+position);
                // The open panel is collapsed so the pager page the student jumped to is visible.
                if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                }
                viewpager.scrollToPosition(clickedPosition);
                topicAdapter.setHighlightPosition(clickedPosition);

                //刷新离开的那道题的作答状态
                boolean select = layoutAdapter.getExamTopicList().get(currentPosition).isSelect();
                L.e("lsh","是否是选择答案*******>"+select);
                topicAdapter.setSelectedPosition(currentPosition,select);

                currentPosition = clickedPosition;
            }
        });
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Marks the submission as manual; prepareSubmit will then show the unanswered dialog,
            // because autoSubmit is only true inside the timer's onFinish path.
            type = 1;
            prepareSubmit();
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

    }



    /**
     * Builds one ListBean per topic, in the pager adapter's order. The answer is the option
     * numbers of the selected options joined by commas in option order, so options 1 and 3
     * selected gives "1,3". A topic with nothing selected gets "" and adds one to unansweredCount.
     */
    public final void prepareSubmit() {
        submitDto = new SubmitComitDto();
        submitDto.setId(id);
        // Reset on every call, so pressing submit again does not add to the previous count.
        unansweredCount = 0;
        List<SubmitComitDto.ListBean> lists = new ArrayList<>();
        List<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean> examTopics = layoutAdapter.getExamTopicList();
        for (StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean examTopic : examTopics) {
            SubmitComitDto.ListBean listBean = new SubmitComitDto.ListBean();
            listBean.setId(examTopic.getId() + "");
            List<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean.ExamTopicOptionListBean> examTopicOptionLists = examTopic.getExamTopicOptionList();
            String strSelect = "";
            boolean isFirst = true;
            for (int i = 0; i < examTopicOptionLists.size(); i++) {
                StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean.ExamTopicOptionListBean examTopicOptionList = examTopicOptionLists.get(i);
                if (!examTopicOptionList.isSelect()) {
                    continue;
                }
                // The first selected option starts the string, so no leading comma is produced.
                if (isFirst) {
                    strSelect = examTopicOptionList.getNo() + "";
                    isFirst = false;
                } else {
                    strSelect = strSelect + "," + examTopicOptionList.getNo();
                }
            }
            if (strSelect.equals("")) {
                unansweredCount++;
            }
            listBean.setAnswer(strSelect);
            L.e("lsh-strSelect", "strSelect=" + strSelect);
            lists.add(listBean);
        }
        submitDto.setList(lists);
        // The flag is cleared before submitting, so a later manual submit shows the confirmation
        // dialog again.
        if (autoSubmit) {
            autoSubmit = false;
            submitExam();
        } else {
            showUnansweredDialog();
        }

    }

    public final void submitExam() {
        if (CheckNetwork.checkNetwork(this)) {
            // The reply arrives in showExamSubmitted, or in onError on failure.
            presenter.submitExam(MySp.getToken(this), submitDto);
        }
    }

    @Override
    public void showStuExams(StuExamDto data) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void showStuExamDetail(StuExamDetailDto data) {
        loadDiss();
        // The payload is read as data.exam.examTopicList, and its size is both the counter
        // denominator and the number of grid cells.
        StuExamDetailDto.DataBean dataBean = data.getData();
        StuExamDetailDto.DataBean.ExamBean examBean = dataBean.getExam();
        List<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean> examTopicList = examBean.getExamTopicList();
        L.e("lsh", "examTopicList------------------------>" + examTopicList.size());
        if (layoutAdapter != null) {
            // The same list is handed to both adapters, and prepareSubmit later reads it back
            // through layoutAdapter to collect the selections.
            layoutAdapter.setExamTopicList(examTopicList);
        }
        if (topicAdapter != null) {
            size = examTopicList.size();
            topicAdapter.setTopics(examTopicList);
            String text = "1" + "/" + size;
            questionNumberTv.setText(text);
        }

        long currentTime = dataBean.getCurrentTime();
        long endTime = examBean.getEndTime();
        // Both times come from the server response, so the device clock does not affect the
        // remaining time; an end time 90000 ms after the current time gives a 90-second countdown
        // ticking every 1000 ms.
        long remainTime = endTime - currentTime;
        time = new CountDownTimer(remainTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //整天数计入小时，显示时、分、秒
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                // For 90061000 ms: day = 1, and 90061000 - 86400000 = 3661000 ms gives hours = 1,
                // then min = 1 and s = 1, which displays 25:01:01.
                long hours = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hours * 60 * 60 * 1000) / (60 * 1000);
                long s = (((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hours * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
                String hour = (day * 24 + hours) + "";
                // Whole days are added back into the hours, so 25 hours left shows "25".
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                String minute = min + "";
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                String sencond = s + "";
                if (sencond.length() == 1) {
                    sencond = "0" + sencond;
                }

                L.e("时间", hour + "-" + minute + "-" + sencond);
                // This local String is named time and hides the timer field inside onTick.
                String time = FormatUtils.format(R.string.time_hint, hour, minute, sencond);
                titleImageTv.setText(time);
            }

            @Override
            public void onFinish() {
                // The last tick may not show zero, so the display is set to 00:00:00 explicitly
                // before the automatic submit.
                String str = "00";
                String time = FormatUtils.format(R.string.time_hint,str,str,str);
                titleImageTv.setText(time);
                type = 2;
                autoSubmit = true;
                // With autoSubmit set, prepareSubmit sends the answers straight away, with no
                // dialog.
                prepareSubmit();
            }
        };
        if (time != null) {
            time.start();
        }
    }

    @Override
    public void showExamCheck(ExamCheckDto data) {

    }

    @Override
    public void showExamSubmitted(SubmitDto data) {
        loadDiss();
        // Sets the static needRefresh flag on MyExamActivity before the result dialog appears.
        MyExamActivity.needRefresh = true;
        showSubmitResult(data, type);
    }

    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        // Touching outside only dismisses this dialog; the exam and its timer keep running.
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_common_dialog, null);

        TextView tvLeft = dialogView.findViewById(R.id.tv_left);
        TextView tvMesg = dialogView.findViewById(R.id.tv_mesg);
        TextView tvRight = dialogView.findViewById(R.id.tv_confirm);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish also cancels the countdown, so leaving through this button stops the
                // automatic submit.
                finish();
                dialog.dismiss();
            }
        });
        String content = getString(R.string.exit_sure);
        tvMesg.setText(content);
        //将布局设置给Dialog
        dialog.setContentView(dialogView);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y shifts the dialog 20 pixels from the centred position.
        lp.y = 20;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    public final void showUnansweredDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_submit_dialog, null);

        // In this layout the view with id dialog_close_tv is the button that confirms and sends
        // the submission, while tv_left only dismisses.
        TextView tvRight = dialogView.findViewById(R.id.dialog_close_tv);
        TextView tvLeft = dialogView.findViewById(R.id.tv_left);
        TextView number = dialogView.findViewById(R.id.tv_number);
        // Shows the count computed by the prepareSubmit call that opened this dialog.
        number.setText(unansweredCount + "");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitExam();
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(dialogView);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    public final void showSubmitResult(SubmitDto submitDto, int type) {
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_submit_result, null);
        // Cancelling by back or by an outside touch also finishes the activity, so every way out
        // of the result dialog leaves the exam screen.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                finish();
            }
        });

        TextView tvClose = dialogView.findViewById(R.id.dialog_close_tv);
        TextView tvScore = dialogView.findViewById(R.id.tv_score);
        TextView tvAnswerRightNum = dialogView.findViewById(R.id.tv_answer_right_num);
        TextView tvAnswerErrorNum = dialogView.findViewById(R.id.tv_answer_error_num);
        TextView tvNoAnswerNum = dialogView.findViewById(R.id.tv_number);
        TextView tvExamState = dialogView.findViewById(R.id.exam_state_title);
        ImageView imgExamState = dialogView.findViewById(R.id.iv_exam_state);
        L.e("lsh", " type" + type);
        // Only a time-up submission swaps in the bell icon and the time-up title; a manual one
        // keeps the layout's defaults.
        if (type == 2) {
            imgExamState.setImageResource(R.mipmap.ic_bell_time_up);
            tvExamState.setText(getString(R.string.exam_state_exam_time_up));
        }
        SubmitDto.DataBean dataBean = submitDto.getData();
        // Score, right, wrong and abandoned counts all come from the server reply, not from the
        // local unansweredCount.
        tvScore.setText(dataBean.getScore() + getString(R.string.score_unit));
        tvAnswerRightNum.setText(dataBean.getRightNum() + "");
        tvAnswerErrorNum.setText(dataBean.getErrorNum() + "");
        tvNoAnswerNum.setText(dataBean.getAbandonNum() + "");
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(dialogView);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }


    public final void initSlidingPanel() {
        WindowManager wm = getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        //拖拽面板高度为屏幕高度的70%
        LinearLayout dragView = findViewById(R.id.dragView);
        // The panel is 70% of the display height, so a 1920-pixel-tall display gives a 1344-pixel
        // panel.
        dragView.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.7f)));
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

        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the faded area behind the open panel collapses it.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded or anchored panel and only falls through to the default
        // handling when the panel is already closed.
        if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down always opens the exit confirmation and is not passed on; any other key
        // gets the default handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction()
                == KeyEvent.ACTION_DOWN)) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

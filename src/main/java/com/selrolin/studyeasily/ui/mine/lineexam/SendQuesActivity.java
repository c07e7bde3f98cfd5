/*
 * Screen for sending one exam to a teacher's classes: it receives the exam's name, course name and
 * id as intent extras, loads the teacher's classes into a checkable list, and lets the user pick a
 * start time. submitExam joins the checked class ids, checks that a time was picked, and passes
 * both to the presenter. On success it flags SendFragment for a reload, opens SendStatusActivity
 * and finishes. The list's visibility doubles as the marker for whether the classes loaded, and
 * onError depends on it.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.selrolin.studyeasily.actions.SendExamAction;
import com.selrolin.studyeasily.adapter.SendExamAdapter;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeachAllClassDto;
import com.selrolin.studyeasily.model.commit.SendExamCommDto;
import com.selrolin.studyeasily.ui.impl.SendExamView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.DynamicTimeFormat;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.data.PickerBuilder;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SendQuesActivity extends UserBaseActivity<SendExamAction> implements SendExamView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.m_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.sureTv)
    public TextView sureTv;
    @BindView(R.id.rightTv)
    public TextView rightTv;
    @BindView(R.id.courseNameTv)
    public TextView courseNameTv;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.contentLl)
    public LinearLayout contentLl;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.startTimeTv)
    public TextView startTimeTv;
    /**
     * Shown in the header; both are filled from intent extras in initTitlebar.
     */
    public String name = "";
    public String courseName = "";

    /**
     * Exam id from the "id" extra, or -1 when it is absent; it is sent as the exam to dispatch.
     */
    public int id;

    public TimePickerView timePicker;
    public int pageNo = 1;
    public SendExamAdapter classAdapter;

    public void showRetryView() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.hint_dialog), ResUtil.getString(R.string.str_net_error), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the class load, not the submit.
                loadClasses();
            }
        });
    }

    public void loadClasses() {
        if (!CheckNetwork.checkNetwork(SendQuesActivity.this)) {
            showRetryView();
        } else {
            // The list stays hidden until showTeachClasses makes it visible, and onError uses that
            // state.
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            presenter.loadTeacherClasses(MySp.getToken(SendQuesActivity.this));
        }
    }


    // Comma-separated ids of the checked classes
    public String selectedClassIds = "";

    public final void submitExam() {
        // Shows the empty view while submitting, and each early return below hides it again.
        emptyView.show();
        selectedClassIds = "";
        List<TeachAllClassDto.DataBean.ResultBean> dates = classAdapter.getAllData();
        boolean flag = true;
        for (int i = 0; i < dates.size(); i++) {
            TeachAllClassDto.DataBean.ResultBean resultBean = dates.get(i);
            if (resultBean.isChecked()) {
                // flag marks the first checked class so no leading comma is written; for example,
                // checked classes 4 and 9 give "4,9".
                if (flag) {
                    flag = false;
                    selectedClassIds = "" + resultBean.getId();
                } else selectedClassIds = selectedClassIds + "," + resultBean.getId();
            }
        }
        // Class selection is validated before the start time, so with neither set only the class
        // message appears.
        if (selectedClassIds.equals("")) {
            emptyView.hide();
            showToast(getString(R.string.tip_toast_15));
            return;

        }
        // -1 is the value time holds until onTimeSelect stores a pick.
        if (time == -1) {
            emptyView.hide();
            showToast(getString(R.string.tip_toast_14));
            return;
        }
        SendExamCommDto sendExamCommDto = new SendExamCommDto();
        sendExamCommDto.setId(id);
        sendExamCommDto.setClassesList(selectedClassIds);
        sendExamCommDto.setStartTime(time);
       presenter.sendExam(MySp.getToken(this), sendExamCommDto);
    }

    /**
     * Start time in epoch milliseconds as produced by Date.getTime().
     */
    public long time = -1;
    public PickerBuilder.TimePickerCustomListener timePickerListener = new PickerBuilder.TimePickerCustomListener() {

        @Override
        public void customLayout(View v) {
            TextView tvSubmit = v.findViewById(R.id.tv_finish);
            ImageView ivCancel = v.findViewById(R.id.iv_cancel);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finish hands the selection back before closing the picker; cancel only
                    // closes it, so time keeps whatever value it had before.
                    timePicker.returnData();
                    timePicker.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date) {
            time = date.getTime();
            L.e("lsh-time", date.getYear() + "/" + date.getMonth() + "/" + date.getDay() + "/" + date.getHours() + "/" + date.getMinutes());
            L.e("lsh-time", "time: " + time);
            // The label shows the stored time, so what the user sees matches what submitExam
            // sends.
            startTimeTv.setText(DynamicTimeFormat.LongToStrings(time));
        }

    };

    public void getTime() {
        // Every call builds a new picker that starts at the current moment.
        Calendar nowDate = Calendar.getInstance();
        Calendar firstDate = Calendar.getInstance();
        // Calendar months are zero-based, so these bounds are 23 February 2014 and 28 March 2069;
        // seconds and milliseconds keep the current clock values.
        firstDate.set(2014, 1, 23, 0, 0);
        Calendar lastDate = Calendar.getInstance();
        lastDate.set(2069, 2, 28, 0, 0);
        timePicker = new PickerBuilder(this).createTimePicker(R.layout.m_time_picker_view, nowDate, firstDate, lastDate, timePickerListener);

        timePicker.show();
    }

    @Override
    public void init() {
        super.init();
        // loadView attaches its click listener to classAdapter, so it depends on this having run
        // first.
        classAdapter = new SendExamAdapter(R.layout.m_exam_teacher_send_item_class, SendQuesActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(classAdapter);
        // Loading starts at once, and its result arrives in showTeachClasses or onError.
        loadClasses();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        toolbar.setNavigationIcon(R.drawable.m_fanhui);
        titleTv.setText(ResUtil.getString(R.string.tv_title_giveQuestion));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
        name = getIntent().getStringExtra("name");
        courseName = getIntent().getStringExtra("courseName");
        id = getIntent().getIntExtra("id", -1);
        nameTv.setText(name);
        courseNameTv.setText(courseName);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void loadView() {
        super.loadView();
        classAdapter.setLineClickListener(new SendExamAdapter.LineClickLisener() {
            @Override
            public void onLineClick(TeachAllClassDto.DataBean.ResultBean item, int position) {
                // Flipping the item's own checked flag is the selection state that submitExam
                // later reads; only the touched row is redrawn.
                item.setChecked(!item.isChecked());
                classAdapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.sureTv, R.id.startTimeTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureTv:
                submitExam();
                break;
            case R.id.startTimeTv:
                getTime();
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.m_activity_send_ques_layout;
    }

    @Override
    public SendExamAction createPresenter() {
        return new SendExamAction(this, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as a weak reference so the stack does not keep the finished activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<Activity>(SendQuesActivity.this));
        initPage();
    }


    @Override
    public void onError(String message, int requestCode) {
        // The list is still hidden only while the classes have not loaded.
        if (refreshLayout.getVisibility() != View.VISIBLE) {
            showRetryView();
        } else {
            emptyView.hide();
        }
        // The toast is shown in both branches, whether the error came from loading classes or from
        // sending.
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.registerEventBus();
        }
        L.e("lgh", "onResume  = true");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void showTeachClasses(TeachAllClassDto classesDto) {
        try {
            // The list is shown before the data is read, so if reading the response throws, the
            // exception is printed and the list stays visible with its earlier rows.
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.hide();
            List<TeachAllClassDto.DataBean.ResultBean> dataBeans = classesDto.getData().getResult();
            classAdapter.setData(dataBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSendExamResult(ReturnDto examDto) {
        emptyView.hide();
        // Makes SendFragment reload page 1 when it next resumes.
        SendFragment.needsRefresh = true;
        // No extras are passed, so SendStatusActivity falls back to its defaults and shows the
        // plain send message.
        jumpActivityNotFinish(SendQuesActivity.this, SendStatusActivity.class);
        finish();
    }
}

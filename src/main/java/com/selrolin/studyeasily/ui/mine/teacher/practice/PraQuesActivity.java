/*
 * Lets a teacher tick some of their classes, pick a start time and send an exercise set to the
 * ticked classes. `init` builds the list adapter and calls `loadData`, which asks the
 * `SendExamAction` presenter for the teacher's classes. The presenter answers through
 * `showTeachClasses` or `onError`. Row taps flip each item's checked flag. The confirm button
 * turns the checked ids and the picked `time` into a `SendExamCommDto` and sends it. On success,
 * `showSendExamResult` flags the sent list for reload, opens the status screen and closes this
 * one. The presenter's event bus registration is tied to `onResume`/`onPause`.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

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
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.SendExamAction;
import com.selrolin.studyeasily.adapter.SendExamAdapter;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeachAllClassDto;
import com.selrolin.studyeasily.model.commit.SendExamCommDto;
import com.selrolin.studyeasily.ui.impl.SendExamView;
import com.selrolin.studyeasily.ui.mine.lineexam.SendFragment;
import com.selrolin.studyeasily.ui.mine.lineexam.SendStatusActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.data.PickerBuilder;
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

public class PraQuesActivity extends UserBaseActivity<SendExamAction> implements SendExamView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.sure_tv)
    public TextView sureTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.courseName_Tv)
    public TextView courseNameTv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.content_ll)
    public LinearLayout contentLl;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.startTime_tv)
    public TextView startTimeTv;

    public String name = "";
    public String courseName = "";
    /**
     * Exercise id read from the intent and sent as the dto id; it is -1 when the extra is missing.
     */
    public int id;
    public int pageNo = 1;
    /**
     * Comma-separated ids of the checked classes, rebuilt from scratch on each `sendExam` call.
     */
    public String classIds = "";
    /**
     * Start time in epoch milliseconds. -1 means no time has been picked, and `sendExam` refuses
     * to send while it is -1.
     */
    public long time = -1;

    public SendExamAdapter sendExamAdapter;

    @Override
    public SendExamAction createPresenter() {
        return new SendExamAction(this, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Held through a `WeakReference`, so the shared stack does not by itself keep this
        // activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_send_exam;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Failure path for both presenter calls. It shows the server message, then swaps the list for
     * the retry view.
     */
    @Override
    public void onError(String message, int code) {
        showToast(message);
        showLoadError();
    }

    /*显示加载失败*/
    public void showLoadError() {
        // Hides the list so that only the empty view with its retry button is visible.
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.you_have_no_network), ResUtil.getString(R.string.you_are_connected_to_no_network), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in `onPause`, so the presenter is registered only while this
        // screen is in the foreground.
        if (presenter != null) ((SendExamAction) presenter).registerEventBus();

        L.e("dbg", "onResume  = true");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) ((SendExamAction) presenter).unregisterEventBus();
    }

    @Override
    public void loadView() {
        super.loadView();
        // Selection is kept on the data items themselves, not on the views; `sendExam` later reads
        // these flags straight from `getAllData()`.
        sendExamAdapter.setLineClickListener(new SendExamAdapter.LineClickLisener() {
            @Override
            public void onLineClick(TeachAllClassDto.DataBean.ResultBean item, int position) {
                item.setChecked(!item.isChecked());
                // Rebinds only the tapped row, so its checkbox state matches the flipped flag.
                sendExamAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
        titleTv.setText(ResUtil.getString(R.string.send_exercises));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // The name and course name are only displayed; `id` defaults to -1 when the extra is
        // absent.
        name = getIntent().getStringExtra("name");
        courseName = getIntent().getStringExtra("courseName");
        id = getIntent().getIntExtra("id", -1);
        nameTv.setText(name);
        courseNameTv.setText(courseName);
    }

    @Override
    public void init() {
        super.init();

        // The adapter must exist before `loadData`, because `showTeachClasses` writes rows into
        // it.
        sendExamAdapter = new SendExamAdapter(R.layout.item_send_exam, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(sendExamAdapter);

        loadData();
    }

    public void loadData() {
        // When offline, no request is made and the retry view is shown at once.
        if (CheckNetwork.checkNetwork(this)) {
            // Shows loading and keeps the list hidden until `showTeachClasses` or `onError` swaps
            // the views.
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            presenter.loadTeacherClasses(MySp.getToken(this));
        } else {
            showLoadError();
        }
    }

    @OnClick({R.id.sure_tv, R.id.startTime_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                sendExam();
                break;
            case R.id.startTime_tv:
                getTime();
                break;
        }
    }

    /**
     * Joins the ids of checked rows in list order. Example: rows with ids 3, 5 and 7 where 3 and 7
     * are checked give "3,7". With no row checked, the string stays empty and the method stops
     * with a toast.
     */
    public final void sendExam() {
        boolean isFirst = true;
        classIds = "";
        List<TeachAllClassDto.DataBean.ResultBean> list = sendExamAdapter.getAllData();
        for (int i = 0; i < list.size(); i++) {
            TeachAllClassDto.DataBean.ResultBean bean = list.get(i);
            if (bean.isChecked()) {
                if (isFirst) {
                    isFirst = false;
                    classIds = bean.getId() + "";
                } else {
                    classIds += "," + bean.getId();
                }
            }
        }
        // Class selection is checked before time, so with neither chosen the user sees only the
        // class prompt.
        if (classIds.equals("")) {
            showToast(getString(R.string.please_select_class));
            return;
        }
        // `time` leaves -1 only once the picker callback has fired.
        if (time == -1) {
            showToast(getString(R.string.please_select_time));
            return;
        }

        SendExamCommDto dto = new SendExamCommDto();
        dto.setId(id);
        dto.setClassesList(classIds);
        dto.setStartTime(time);
        // Shows the empty view for the duration of the request. `showSendExamResult` hides it; on
        // failure, `onError` replaces it with the retry view.
        emptyView.show();
        presenter.sendExam(MySp.getToken(this), dto);
    }

    @Override
    public void showSendExamResult(ReturnDto dto) {
        emptyView.hide();
        // A static flag, so the sent-list screen can reload without holding a reference to this
        // activity.
        SendFragment.needsRefresh=true;
        // The status screen is opened before this activity finishes, so Back from the status
        // screen skips this form.
        jumpActivityNotFinish(this, SendStatusActivity.class);
        finish();
    }

    @Override
    public void showTeachClasses(TeachAllClassDto dto) {
        try {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.hide();
            // A missing data or result object throws here and is only logged, so the list stays
            // visible without new rows. Rows are added only while the adapter is empty, so a reload
            // keeps the existing rows.
            List<TeachAllClassDto.DataBean.ResultBean> dataBeanList = dto.getData().getResult();
            if (sendExamAdapter.getAllData().isEmpty()) sendExamAdapter.addData(dataBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TimePickerView timePickerView;

    /**
     * Builds a new picker on each tap, opening on the current time and limited to the
     * `startDate`..`endDate` range (Calendar months are zero-based). The picker is kept in
     * `timePickerView` so the custom buttons in `customLayout` can reach it.
     */
    public void getTime() {
        Calendar startDate = null;//开始时间的
        Calendar selectedDate = Calendar.getInstance();//现在时间
        startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23, 0, 0);
        Calendar endDate = null;//结束时间的
        endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28, 0, 0);
        timePickerView = new PickerBuilder(this).createTimePicker(R.layout.picker_time, selectedDate, startDate, endDate, timePickerListener);
        timePickerView.show();
    }

    public static TimePickerView getTimePickerView(PraQuesActivity theClass) {
        return theClass.timePickerView;
    }

    /**
     * Bridges the picker to this activity. `onTimeSelect` stores the result; `customLayout` wires
     * the picker's own finish and cancel controls.
     */
    public PickerBuilder.TimePickerCustomListener timePickerListener = new PickerBuilder.TimePickerCustomListener() {
        @Override
        public void onTimeSelect(Date date) {
            // 时间回调
            time = setStartTime(PraQuesActivity.this, date.getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Shows year/month/day/hour/minute. One is added to the month because Calendar months
            // start at 0, and no field is zero-padded, so minute 7 shows as "7".
            startTimeTv.setText(calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.HOUR_OF_DAY) + "/" + calendar.get(Calendar.MINUTE));
        }

        @Override
        public void customLayout(View view) {
            // 获取布局
            TextView text = view.findViewById(R.id.tv_finish);
            ImageView iv_cancal = view.findViewById(R.id.iv_cancel);
            // 确定按钮
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `returnData` hands the current wheel selection to `onTimeSelect` before the
                    // picker closes. Cancel only dismisses, so `time` keeps its previous value.
                    getTimePickerView(PraQuesActivity.this).returnData();
                    getTimePickerView(PraQuesActivity.this).dismiss();
                }
            });
            // 取消按钮
            iv_cancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTimePickerView(PraQuesActivity.this).dismiss();
                }
            });
        }

    };

    /**
     * Assigns the field and returns the same value, so the caller's assignment receives it
     * unchanged.
     */
    public static long setStartTime(PraQuesActivity praQuesActivity, long startTime) {
        return praQuesActivity.time = startTime;
    }

}

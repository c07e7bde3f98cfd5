package com.selrolin.studyeasily.ui.mine.learning;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.LearningAction;
import com.selrolin.studyeasily.adapter.BaseRecyclerAdapter;
import com.selrolin.studyeasily.adapter.LearningAdapter;
import com.selrolin.studyeasily.adapter.PopupWindowAdapter;
import com.selrolin.studyeasily.model.ClassRoomReadNumDto;
import com.selrolin.studyeasily.model.LearningDto;
import com.selrolin.studyeasily.model.PopupDto;
import com.selrolin.studyeasily.model.StuAppraiseReadDto;
import com.selrolin.studyeasily.model.StuForTeaDetail;
import com.selrolin.studyeasily.model.StudentSelfDetailDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.selrolin.studyeasily.ui.impl.LearningView;
import com.selrolin.studyeasily.ui.mine.analysis.WebActivity;
import com.selrolin.studyeasily.ui.mine.brainstorming.BrainstormingListActivity;
import com.selrolin.studyeasily.ui.mine.operation.PracticalOperationListActivity;
import com.selrolin.studyeasily.ui.mine.student.SignStuMainActivity;
import com.selrolin.studyeasily.ui.mine.student.comments.SelfEvaluationActivity;
import com.selrolin.studyeasily.ui.mine.student.comments.StudentCommentsDetailActivity;
import com.selrolin.studyeasily.ui.mine.student.comments.group.GroupEvaluationRecordActivity;
import com.selrolin.studyeasily.ui.mine.student.practice.MyPraActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.EvaluatingTeachingActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.ReviewRecordsActivity;
import com.selrolin.studyeasily.ui.mine.teacher.practice.PracticeActivity;
import com.selrolin.studyeasily.ui.mine.teacher.reflection.TeachingReflectionActivity;
import com.selrolin.studyeasily.ui.mine.teacher.signin.SignMainActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LearningActivity extends UserBaseActivity<LearningAction> implements LearningView {

    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.tv_interaction_total)
    TextView tv_interactionTotal;
    @BindView(R.id.tv_appraise_total)
    TextView tv_appraiseTotal;

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.ll_class)
    LinearLayout llClass;

    @BindView(R.id.rv_learning)
    RecyclerView rvLearning;
    @BindView(R.id.learning_ll)
    LinearLayout learningLl;
    @BindView(R.id.data_ll)
    LinearLayout dataLl;
    @BindView(R.id.sold_out_ll)
    LinearLayout soldOutLl;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.tv_not_class)
    TextView tvNotClass;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.evaluation_tv)
    TextView evaluationTv;
    @BindView(R.id.interactive_tv)
    TextView interactiveTv;

    private LearningAdapter learningAdapter;
    private int id;//所选择的课程ID
    private String classesName;//班级名字
    private String teacherName;//老师名字
    private String courseName;//课程名字
    private int classesId;//班级id
    private int appraiseType;
    private int status;
    private int role;
    private int from;
    private int commentType;
    private boolean appraise = false;
    private boolean appraiseTeaching = false;//评价老师开关
    private ClassRoomReadNumDto.DataBean readNumData;
    private List<LearningDto.DataBean.CourseResourcesBean> courseResources;

    private PopupWindow popupWindow;
    private boolean popupShowing = false;
    private boolean pendingRefresh = false;
    private boolean pageResumed = false;
    private final Runnable readNumPoll = new Runnable() {
        @Override
        public void run() {
            presenter.loadReadNum(MySp.getToken(mContext), id);
        }
    };

    @Override
    public void init() {
        super.init();
        // lastClickTime is static, so a click time left by another screen would carry over here.
        // Clearing it lets the first brainstorming open on this page pass the isFastClick check in
        // openTypedPage.
        IsFastClick.lastClickTime = 0L;
        // id keys every request and child page opened from here. It falls back to 25 when the
        // extra is absent.
        id = getIntent().getIntExtra("id", 25);
        classesName = getIntent().getStringExtra("classesName");
        teacherName = getIntent().getStringExtra("teacherName");//老师
        from = getIntent().getIntExtra("from", 0);
        mActicity = this;
        mContext = this;

        learningAdapter = new LearningAdapter(R.layout.item_learning, mContext);

        rvLearning.setLayoutManager(new LinearLayoutManager(this));
        rvLearning.setAdapter(learningAdapter);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (CheckNetwork.checkNetwork2(LearningActivity.this)) {
                // Without a network the refresh spinner is stopped right away, so it does not keep
                // spinning.
                loadLearningData();
            } else {
                refreshlayout.finishRefresh();
            }
        });

        learningAdapter.setClickListener(new LearningAdapter.OnChildClick() {
            @Override
            public void onChildClick(LearningDto.DataBean.CourseResourcesBean.ChildrensBean data) {
                //item二级点击
                Log.e("xx", "secondChildClick:" + data.toString());
                if (data.getFileType() == 1) {//ar
                    // If a file named mrName already exists, a confirmation dialog is shown
                    // instead of opening the AR page directly.
                    if (!isFileExists(data.getMrName())) {
                        Intent intent = new Intent(mContext, ARActivity.class);
                        intent.putExtra("url", data.getFileUrl());
                        intent.putExtra("name", data.getMrName());
                        intent.putExtra("codeImage", data.getCodeImage());
                        startActivity(intent);
                    } else {
                        showConfirmDialog(data.getMrName(), data.getCodeImage());//提示框
                    }
                } else {
                    // Type 3 resources open as a web page. Every other non-AR type opens
                    // PrepareLessonsActivity, and its id goes as a string.
                    if (data.getType() == 3) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", data.getFileUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PrepareLessonsActivity.class);
                        intent.putExtra("id", String.valueOf(data.getId()));
                        intent.putExtra("url", data.getFileUrl());
                        intent.putExtra("name", data.getName());
                        intent.putExtra("type", data.getType());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemClick2(int i) {
                //item点击
                Intent intent;
                intent = new Intent(mContext, LearningSecondActivity.class);
                // The adapter was filled from the same courseResources list in showLearning, so
                // the clicked position indexes it directly.
                intent.putExtra("data", courseResources.get(i));
                intent.putExtra("courseName", courseName);
                startActivity(intent);
            }
        });
    }

    private void loadLearningData() {
        if (CheckNetwork.checkNetwork2(this)) {
            emptyView.setLoadingShowing(true);
            presenter.loadClassDetail(MySp.getToken(mContext), id);
        } else {
            showEmptyView();
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_learning;
    }

    /**
     * Retrying reloads both the chapter and the read numbers, since both are lost when there is no
     * network.
     */
    public void showEmptyView() {
        rvLearning.setVisibility(View.GONE);
        dataLl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.no_data), ResUtil.getString(R.string.load_failed_hint_message),
                ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLearningData();
                        requestReadNum();
                    }
                });
    }

    @Override
    public void showLearning(LearningDto learningDto) {
        L.e("WebUrlUtil", "learningDto " + learningDto.toString());
        refreshLayout.finishRefresh();
        emptyView.hide();
        rvLearning.setVisibility(View.VISIBLE);
        dataLl.setVisibility(View.VISIBLE);

        LearningDto.DataBean data = learningDto.getData();
        courseResources = data.getCourseResources();
        role = data.getRole();
        courseName = learningDto.getData().getCourseName();
        fTitleTv.setText(courseName);
        learningAdapter.setData(data.getCourseResources());
        classesId = data.getClassesId();
        status = data.getCourseChapter().getStatus();
        // Status 1 hides the class bar. Only teachers then see the not-in-class notice.
        if (status == 1) {
            llClass.setVisibility(View.GONE);
            tvNotClass.setVisibility(MySp.isTeacher(mContext) ? View.VISIBLE : View.GONE);
        } else {
            // Coming from source 1 hides the class bar in every status.
            llClass.setVisibility(from == 1 ? View.GONE : View.VISIBLE);
            tvNotClass.setVisibility(View.GONE);
        }
        // An empty resource list replaces the list with the empty view, while the data layout
        // stays visible.
        if (learningAdapter.getAllData().size() == 0) {
            rvLearning.setVisibility(View.GONE);
            emptyView.show(R.mipmap.no_home_work, ResUtil.getString(R.string.teaher_no_eter));
        }
    }

    @Override
    public void showStudentSelfDetail(StudentSelfDetailDto dto) {
        emptyView.hide();
        L.e("lsh-type", "" + commentType);
        // When the status is true the evaluation already exists, so its detail page opens.
        // Otherwise the page for writing it opens, chosen by the commentType set in
        // openEvaluation.
        if (dto.getData().isStatus()) {
            Intent intent = new Intent(mContext, StudentCommentsDetailActivity.class);
            // The class name from the response replaces the one from the intent. tv_sign and the
            // teacher review records later pass this new value on.
            classesName = dto.getData().getUser().getClasses();
            intent.putExtra("data", dto);
            intent.putExtra("type", commentType);
            startActivity(intent);
        } else {
            Intent intent = null;
            switch (commentType) {
                case 1://评价老师
                    intent = new Intent(mContext, com.selrolin.studyeasily.ui.mine.student.comments.EvaluatingTeachingActivity.class);
                    intent.putExtra("appraiseTeaching", appraiseTeaching);
                    break;
                case 2://评价自己
                    intent = new Intent(mContext, SelfEvaluationActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("appraise", appraise);
                    break;
                case 3:
                case 4:
                    intent = new Intent(mContext, StudentCommentsDetailActivity.class);
                    intent.putExtra("data", dto);
                    intent.putExtra("type", commentType);
                    break;
            }
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void showStuForTeaDetail(StuForTeaDetail data) {
        emptyView.hide();
        StuForTeaDetail.DataBean dataBean = data.getData();
        if (dataBean.isStatus()) {
            Intent intent = new Intent(mContext, StudentCommentsDetailActivity.class);
            classesName = dataBean.getUserData().getClasses();
            intent.putExtra("datas", data);
            intent.putExtra("type", commentType);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, com.selrolin.studyeasily.ui.mine.student.comments.EvaluatingTeachingActivity.class);
            intent.putExtra("appraiseTeaching", appraiseTeaching);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void showWeather(WetherDto dto) {
        // Both evaluation switches stay false until this result arrives. Until then students only
        // get the "not enabled" toast.
        appraise = dto.getData().isAppraise();
        appraiseTeaching = dto.getData().isAppraiseTeaching();
    }

    @Override
    public void showClassRoomReadNum(ClassRoomReadNumDto dto) {
        if (dto != null) {
            readNumData = dto.getData();
            // A count badge is hidden when its count is zero.
            tv_appraiseTotal.setVisibility(readNumData.getAppraiseTotal() == 0 ? View.GONE : View.VISIBLE);
            tv_appraiseTotal.setText(readNumData.getAppraiseTotal() + "");

            tv_interactionTotal.setVisibility(readNumData.getInteractionTotal() == 0 ? View.GONE : View.VISIBLE);
            tv_interactionTotal.setText(readNumData.getInteractionTotal() + "");
        }
        // The next poll is scheduled even when dto is null, so one empty response does not end the
        // polling.
        refreshAfterDelay();
    }

    @OnClick({R.id.evaluation_tv, R.id.interactive_tv, R.id.tv_StudentRank, R.id.tv_sign})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.evaluation_tv:
                showPopup(evaluationTv, getCommentItems(), 0);
                break;
            case R.id.interactive_tv:
                showPopup(interactiveTv, getInteractiveItems(), 1);
                break;
            case R.id.tv_sign:
                Intent intent;

                if (MySp.isTeacher(mContext)) {
                    intent = new Intent(LearningActivity.this, SignMainActivity.class);
                } else {
                    intent = new Intent(LearningActivity.this, SignStuMainActivity.class);
                }
                intent.putExtra("id", id);
                intent.putExtra("classesName", classesName);
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("courseName", courseName);
                startActivity(intent);
                break;
            case R.id.tv_StudentRank:
                Intent intent2 = new Intent(this, StudentRankActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
        }
    }

    /**
     * A failed load swaps the whole learning layout for the sold-out layout.
     */
    @Override
    public void onLearningLoadFailed() {
        emptyView.hide();
        learningLl.setVisibility(View.GONE);
        soldOutLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLearningEmpty() {
        // An empty result also schedules another load 5 s later.
        refreshAfterDelay();
    }

    @Override
    public void showLearningMessage(String s) {
        showToast(s);
    }

    private void requestReadNum() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            presenter.loadReadNum(MySp.getToken(mContext), id);
        }
    }

    /**
     * Each call posts one load of the classroom read counts 5 s later. Its result comes back
     * through showClassRoomReadNum, which calls this again, so the counts keep being polled for as
     * long as results arrive.
     */
    private void refreshAfterDelay() {
        evaluationTv.removeCallbacks(readNumPoll);
        if (!pageResumed) {
            return;
        }
        evaluationTv.postDelayed(readNumPoll, 5000L);
    }

    /*评价列表*/
    private List<PopupDto> getCommentItems() {
        new ArrayList<>();
        List<PopupDto> popupDtos = null;
        String json = MySp.isTeacher(mContext)
                ? new GetJsonDataUtil().getJson(LearningActivity.this, "teacherComments.json")
                : new GetJsonDataUtil().getJson(LearningActivity.this, "studentComments.json");
        popupDtos = new Gson().fromJson(json, new TypeToken<List<PopupDto>>() {
        }.getType());
        // The JSON lists are read by position, so the comment JSON needs at least four entries and
        // the interactive JSON at least three, in this order. Until the first read-count response
        // arrives, readNumData is null and the counts keep the values given in the JSON.
        if (readNumData != null) {
            popupDtos.get(0).setReadNum(readNumData.getAppraiseSelfCount());
            popupDtos.get(1).setReadNum(readNumData.getAppraiseGroupCount());
            popupDtos.get(2).setReadNum(readNumData.getAppraiseTeacherCount());
            popupDtos.get(3).setReadNum(readNumData.getAppraiseTeachingCount());
        }
        return popupDtos;
    }

    private List<PopupDto> getInteractiveItems() {
        List<PopupDto> popupDtos = null;
        String json = MySp.isTeacher(mContext)
                ? new GetJsonDataUtil().getJson(LearningActivity.this, "teacherInteractive.json")
                : new GetJsonDataUtil().getJson(LearningActivity.this, "studentInteractive.json");
        popupDtos = new Gson().fromJson(json, new TypeToken<List<PopupDto>>() {
        }.getType());
        if (readNumData != null) {
            popupDtos.get(0).setReadNum(readNumData.getOperationCount());
            popupDtos.get(1).setReadNum(readNumData.getBrainstormCount());
            popupDtos.get(2).setReadNum(readNumData.getClassesTestCount());
        }
        return popupDtos;
    }

    private void showPopup(View anchor, List<PopupDto> data, int type) {
        popupShowing = true;
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_window, null);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The popup is a third of the screen width, so a 1080 px wide display gives a 360 px wide
        // popup.
        int screenWidth = displayMetrics.widthPixels / 3;
        popupWindow = new PopupWindow(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup);
        BaseRecyclerAdapter<PopupDto> adapter = new PopupWindowAdapter(R.layout.popup_item, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                switch (type) {
                    case 0://点评
                        // The JSON item's own type field decides the page, not its position in the
                        // list.
                        openEvaluation(data.get(position).getType());
                        break;
                    case 1://互动
                        openTypedPage(data.get(position).getType());
                        break;
                }
                popupWindow.dismiss();
            }
        });
        adapter.setData(data);
        // Set content view
        popupWindow.setContentView(popupView);
        // This is ARGB with alpha 0xB0, which is 176 of 255, so the popup background is black at
        // about 69% opacity.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // The popup takes no focus, and touches outside it dismiss it, so the page behind stays
        // usable.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true); // Dismiss when touching outside
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Clipping is off so the computed position is kept even if part of the popup falls outside
        // the screen.
        popupWindow.setClippingEnabled(false);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        L.e("lsh", "height:" + height);
        Log.e("xx", "height:" + llClass.getMeasuredHeight());
        // The popup's x is the anchor's left edge minus one and a half anchor widths, so with an
        // anchor at x 600 that is 200 wide the popup starts at 300. With bottom gravity, y lifts
        // it llClass's height plus 72 px above the bottom, clear of the class bar.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, (int) (location[0] - anchor.getWidth() * 1.5)
                , llClass.getHeight() + 72);
    }

    private void openEvaluation(int type) {
        L.e("lsh-type", type + "appraiseTeaching:" + appraiseTeaching + "  appraise:" + appraise);
        // commentType is stored before any request, because showStudentSelfDetail and
        // showStuForTeaDetail read it when the response arrives to pick the page and the "type"
        // extra.
        commentType = type;

        switch (type) {
            case 0:
                if (MySp.isTeacher(mContext)) {
                    Intent intent = new Intent(mContext, ReviewRecordsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("classId", classesId);
                    L.e("lsh-classesName", "classesName:-" + classesName);
                    intent.putExtra("classesName", classesName);
                    startActivity(intent);

                    return;
                }
                break;
            case 1:
                if (MySp.isTeacher(mContext)) {
                    Intent intent = new Intent(mContext, EvaluatingTeachingActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("appraiseTeaching", appraiseTeaching);
                    startActivity(intent);
                    return;
                } else {
                    if (appraiseTeaching || MySp.isTeacher(mActicity)) {
                        // The popup type maps to a different appraiseType for the read mark: 1
                        // gives 4, 2 gives 1, 3 gives 2 and 4 gives 3.
                        appraiseType = 4;
                        requestStuForTeaDetil();
                    } else {
                        showToast("老师未开启评价");
                        return;
                    }
                }
                break;
            case 2:
                if (appraise || MySp.isTeacher(mActicity)) {
                    appraiseType = 1;
                    requestStuDetial();
                } else {
                    showToast("老师未开启评价");
                    return;
                }
                break;
            case 3:
                // A student with role 2 opens the group evaluation record instead of loading a
                // detail.
                if (role == 2) {
                    Intent intent = new Intent(mContext, GroupEvaluationRecordActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("appraise", appraise);
                    startActivity(intent);
                    return;
                } else {
                    if (appraise || MySp.isTeacher(mActicity)) {
                        appraiseType = 2;
                        requestStuDetial();
                    } else {
                        showToast("老师未开启评价");
                        return;
                    }
                }

                break;
            case 4:
                if (appraise || MySp.isTeacher(mActicity)) {
                    appraiseType = 3;
                    requestStuDetial();
                } else {
                    showToast("老师未开启评价");
                    return;
                }
                break;
        }
        // Only students send the read mark. Teacher pages and the "not enabled" toasts return
        // earlier, so they never reach this.
        if (!MySp.isTeacher(mActicity)) {
            requestAppraiseRead();
        }
    }

    private void requestStuDetial() {
        if (CheckNetwork.checkNetwork2(LearningActivity.this)) {
            emptyView.setLoadingShowing(true);
            // commentType is passed on so the detail matches the chosen evaluation.
            presenter.loadSelfDetail(MySp.getToken(mContext), id, commentType);
        }
    }

    private void requestStuForTeaDetil() {
        if (CheckNetwork.checkNetwork2(LearningActivity.this)) {
            emptyView.setLoadingShowing(true);
            presenter.loadStudentDetail(MySp.getToken(mContext), id);
        }
    }

    private void requestAppraiseRead() {
        if (CheckNetwork.checkNetwork2(LearningActivity.this)) {
            StuAppraiseReadDto body = new StuAppraiseReadDto(id, appraiseType);
            presenter.submitAppraiseRead(MySp.getToken(mContext), body);
        }
    }

    public void openTypedPage(int type) {
        Intent intent = null;
        switch (type) {
            case 0:
                intent = new Intent(mContext, TeachingReflectionActivity.class);
                intent.putExtra("name", classesName);
                break;
            case 1:
                // Brainstorming opens only when isFastClick() returns true. Otherwise no intent is
                // built and the method returns below.
                if (IsFastClick.isFastClick()) {
                    intent = new Intent(mContext, BrainstormingListActivity.class);
                    intent.putExtra("classesId", classesId);
                    intent.putExtra("courseChapterId", id);
                }
                break;
            case 2:
                intent = new Intent(mContext, PracticalOperationListActivity.class);
                break;
            case 3:
                if (MySp.isTeacher(mContext)) {
                    intent = new Intent(mContext, PracticeActivity.class);
                    intent.putExtra("courseChapterId", id);
                } else {
                    intent = new Intent(mContext, MyPraActivity.class);
                    intent.putExtra("courseChapterId", id);
                }
                // Teacher and student practice pages both get type 1.
                intent.putExtra("type", 1);
                break;
        }
        // a repeated fast click or an unknown type leaves no page to open
        if (intent == null) {
            return;
        }
        // Every page opened here also gets the chapter id under "id".
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds this page through a weak reference, so keeping it in the stack does not
        // by itself keep the activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onError(String msg, int code) {
        showToast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with registerEventBus in onResume, so the bus is only registered
        // while this page is in front.
        presenter.unregisterEventBus();
        pageResumed = false;
        evaluationTv.removeCallbacks(readNumPoll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageResumed = true;
        presenter.registerEventBus();
        // Each return to the page reloads the chapter and the read numbers, so counts changed on
        // child pages show up.
        requestReadNum();
        loadLearningData();
        presenter.loadAppraiseStatus(MySp.getToken(mContext), id);
        // Only students start the classroom read-count polling here.
        if (!MySp.isTeacher(mContext)) {
            presenter.loadReadNum(MySp.getToken(mContext), id);
        }
    }

    @Override
    public LearningAction createPresenter() {
        return new LearningAction(this, this);
    }

}

/*
 * Lets a student submit a group evaluation for a course chapter. The option tree arrives in the
 * intent as a serializable DefaultAppraiseDto and is shown in one list. When sumbit is clicked,
 * whatever the adapter's list holds at that moment is copied into a StudentGroupEvaluationDto
 * together with the chapter id and item id, then sent through the presenter. On success the record
 * screen is flagged for a reload, a success screen opens, and this activity finishes a second
 * later. Errors hide the loading view and show the server message as a toast.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.GroupEvaluationAction;
import com.selrolin.studyeasily.adapter.DefaultAppraiseAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.commit.StudentGroupEvaluationDto;
import com.selrolin.studyeasily.ui.impl.GroupEvaluationView;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsSuccessfulActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *   describe: 发表评论
 * </pre>
 */
public class GroupEvaluationActivity extends UserBaseActivity<GroupEvaluationAction> implements GroupEvaluationView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_comments)
    public RecyclerView commentsRv;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.sumbit)
    public TextView sumbit;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    public DefaultAppraiseAdapter appraiseAdapter;
    public int id;
    public String itemId;
    public DefaultAppraiseDto appraiseDto;

    @Override
    public GroupEvaluationAction createPresenter() {
        return new GroupEvaluationAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_teacher_comments;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // "id" is the chapter id (0 if absent) and "list" is the item id string. The caller must
        // supply "data", because setData below reads it without a null check.
        id = getIntent().getIntExtra("id", 0);
        itemId = getIntent().getStringExtra("list");
        appraiseDto = (DefaultAppraiseDto) getIntent().getSerializableExtra("data");
        appraiseAdapter = new DefaultAppraiseAdapter(R.layout.layout_item_teacher_comment, mContext);
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(appraiseAdapter);
        // The adapter gets the top-level appraise options; each option carries its own children
        // list, which submitEvaluation walks.
        appraiseAdapter.setData(appraiseDto.getData().getCourseAppraiseOptionList());

    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.group_evaluation));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The view binding attaches this method to the sumbit view, so the switch only ever sees that
     * id.
     */
    @OnClick(R.id.sumbit)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sumbit:
                submitEvaluation();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the option tree two levels deep: each top option becomes one AppraiseUserScalesBean
     * holding its id, and each child becomes a ChildrenBean holding its id and scale. For example,
     * two options with 3 and 1 children produce two beans with 3 and 1 children.
     */
    public final void submitEvaluation() {
        StudentGroupEvaluationDto d = new StudentGroupEvaluationDto();
        StudentGroupEvaluationDto.AppraiseUserScalesBean scales;
        StudentGroupEvaluationDto.AppraiseUserScalesBean.ChildrenBean children;
        d.setCourseChapterId(id);
        d.setItemId(itemId);
        // The list is read from the adapter rather than from appraiseDto, so the scales sent are
        // the ones the adapter holds when the click happens.
        List<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean> evaluation = appraiseAdapter.mList;
        List<StudentGroupEvaluationDto.AppraiseUserScalesBean> s = new ArrayList<>();

        for (int i = 0; i < evaluation.size(); i++) {
            DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean e = evaluation.get(i);
            scales = new StudentGroupEvaluationDto.AppraiseUserScalesBean();
            scales.setAppraiseOptionId(e.getId());
            List<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean> c = e.getChildren();
            List<StudentGroupEvaluationDto.AppraiseUserScalesBean.ChildrenBean> child = new ArrayList<>();
            // Assumes every option's children list is non-null; an empty list yields a bean with
            // no children.
            for (int j = 0; j < c.size(); j++) {
                DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean lds = c.get(j);
                children = new StudentGroupEvaluationDto.AppraiseUserScalesBean.ChildrenBean();
                children.setAppraiseOptionId(lds.getId());
                children.setScale(lds.getScale());
                child.add(children);
            }
            scales.setChildren(child);
            s.add(scales);
        }
        d.setAppraiseUserScales(s);
        // Without a network nothing is sent and no message is shown; the built DTO is dropped.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.createGroupEvaluation(MySp.getToken(mContext), d);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onGroupEvaluationSaved() {
        emptyView.hide();
        // A static flag that GroupEvaluationRecordActivity reads in onResume to reload its first
        // page once.
        GroupEvaluationRecordActivity.needRefresh = true;
        jumpActivityNotFinish(mContext, CommentsSuccessfulActivity.class);
        // The Handler is created on the main thread, so finish runs on that thread 1000 ms after
        // the success screen is started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onError(String result, int errorCode) {
        emptyView.hide();
        showToast(result);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

}

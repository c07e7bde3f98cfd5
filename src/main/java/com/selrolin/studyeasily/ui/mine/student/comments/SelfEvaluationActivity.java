/*
 * Lets a student score a course chapter against its appraisal options and submit the scores. init
 * reads the chapter id and an "appraise" flag from the intent, attaches a DefaultAppraiseAdapter
 * and calls loadData. loadData asks the SelfEvaluationAction presenter for the default options,
 * and the presenter answers through the SelfEvaluationView callbacks: showDefaultAppraise fills
 * the list, and onError shows a toast. submit turns the adapter's options and child scales into a
 * StudentEvaluatingTeachingDto and sends it, and showSelfEvaluationSaved then opens the success
 * page. The presenter's event bus is registered only while the activity is in the foreground.
 */
package com.selrolin.studyeasily.ui.mine.student.comments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.SelfEvaluationAction;
import com.selrolin.studyeasily.adapter.DefaultAppraiseAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.commit.StudentEvaluatingTeachingDto;
import com.selrolin.studyeasily.ui.impl.SelfEvaluationView;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsSuccessfulActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelfEvaluationActivity extends UserBaseActivity<SelfEvaluationAction> implements SelfEvaluationView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.comments_rv)
    public RecyclerView commentsRv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.sumbit)
    public TextView sumbit;

    public boolean submitting = false;
    /**
     * Read from the "appraise" extra; when false, showDefaultAppraise ignores the loaded options
     * and shows the empty state instead.
     */
    public boolean appraise = false;
    public DefaultAppraiseAdapter appraiseAdapter;
    /**
     * Course chapter id from the "id" extra, 0 when absent; used both to load the options and as
     * the chapter id of the submission.
     */
    public int id;

    /**
     * Used by the refresh button built in showError to retry loading on the given activity.
     */
    public static void reloadFromActivity(SelfEvaluationActivity activity) {
        activity.loadData();
    }

    /**
     * Bound to the submit button through the debounced listener set up in
     * SelfEvaluationActivity_ViewBinding.
     */
    @OnClick({R.id.sumbit})
    public void OnClick(View view) {
        if (view.getId() == R.id.sumbit) {
            submit();
        }
    }

    @Override
    public void init() {
        super.init();
        // Set before the adapter and loadData, which both use mContext.
        mActicity = this;
        mContext = this;

        id = getIntent().getIntExtra("id", 0);
        appraise = getIntent().getBooleanExtra("appraise", false);

        appraiseAdapter = new DefaultAppraiseAdapter(R.layout.item_appraise, mContext);
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(appraiseAdapter);

        // Runs after the adapter is attached so showDefaultAppraise has a list to fill.
        loadData();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.self_evaluation));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public SelfEvaluationAction createPresenter() {
        return new SelfEvaluationAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_self_evaluation;
    }

    /**
     * Copies each parent option's id, and each child's id and chosen scale, into the request,
     * keeping the adapter's order. For example, two options with 3 and 2 children give two
     * AppraiseUserScalesBean entries holding 3 and 2 children. No check is made that a scale was
     * chosen.
     */
    public final void submit() {
        StudentEvaluatingTeachingDto studentEvaluatingTeachingDto = new StudentEvaluatingTeachingDto();
        studentEvaluatingTeachingDto.setCourseChapterId(id);

        List<StudentEvaluatingTeachingDto.AppraiseUserScalesBean> appraiseUserScalesBeans = new ArrayList<>();
        List<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean> data = appraiseAdapter.getAllData();
        for (int i = 0; i < data.size(); i++) {
            DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean bean = data.get(i);

            StudentEvaluatingTeachingDto.AppraiseUserScalesBean appraiseUserScalesBean = new StudentEvaluatingTeachingDto.AppraiseUserScalesBean();
            appraiseUserScalesBean.setAppraiseOptionId(bean.getId());

            List<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean> childrenBeans = bean.getChildren();
            List<StudentEvaluatingTeachingDto.AppraiseUserScalesBean.ChildrenBean> childrenBeans1 = new ArrayList<>();
            // Expects every option's children list to be non-null.
            for (int j = 0; j < childrenBeans.size(); j++) {
                DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean childrenBean = childrenBeans.get(j);

                StudentEvaluatingTeachingDto.AppraiseUserScalesBean.ChildrenBean children = new StudentEvaluatingTeachingDto.AppraiseUserScalesBean.ChildrenBean();
                children.setAppraiseOptionId(childrenBean.getId());
                children.setScale(childrenBean.getScale());
                childrenBeans1.add(children);
            }
            appraiseUserScalesBean.setChildren(childrenBeans1);
            appraiseUserScalesBeans.add(appraiseUserScalesBean);
        }
        studentEvaluatingTeachingDto.setAppraiseUserScales(appraiseUserScalesBeans);

        L.e("lsh-studentEvaluatingTeachingDto", data.toString());
        L.e("lsh-studentEvaluatingTeachingDto", studentEvaluatingTeachingDto.toString());

        // When checkNetwork2 returns false, nothing is sent and no loading indicator appears.
        if (CheckNetwork.checkNetwork2(mContext)) {
            // The loading indicator stays up until showSelfEvaluationSaved or onError hides it.
            emptyView.setLoadingShowing(true);
            presenter.createSelfEvaluation(MySp.getToken(mContext), studentEvaluatingTeachingDto);
        }
    }

    @Override
    public void showSelfEvaluationSaved() {
        emptyView.hide();
        jumpActivity(mContext, CommentsSuccessfulActivity.class);
    }

    @Override
    public void showDefaultAppraise(DefaultAppraiseDto dto) {
        // The loading indicator is hidden on both paths, including when the options are ignored.
        emptyView.hide();

        if (!appraise) {
            showEmpty();
            return;
        }

        // Made visible again because showError or showEmpty may have hidden it.
        dataLl.setVisibility(View.VISIBLE);
        DefaultAppraiseDto.DataBean data = dto.getData();
        appraiseAdapter.addData(data.getCourseAppraiseOptionList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds only a weak reference, so it does not keep this activity alive after it
        // finishes.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onError(String msg, int code) {
        // Only hides the loading indicator and shows the message; the list keeps whatever it
        // showed before.
        emptyView.hide();
        showToast(msg);
    }

    /**
     * Hides the list and shows a failure message with a refresh button that calls loadData again.
     */
    public void showError(String s) {
        dataLl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.load_failed), s, ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadFromActivity(SelfEvaluationActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the bus is registered only between onResume
        // and onPause.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    /**
     * When offline, shows the error view instead of calling the presenter.
     */
    public final void loadData() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadDefaultAppraise(MySp.getToken(mContext), id);
        } else {
            showError(ResUtil.getString(R.string.net_wrong));
        }
    }

    /**
     * Hides the list area and shows the no-appraisal image and message in hint colour.
     */
    public final void showEmpty() {
        dataLl.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.show(R.mipmap.ic_emptyview_comments, ResUtil.getString(R.string.no_appraise));
        emptyView.setDetailColor(R.color.text_hint_color);
    }
}

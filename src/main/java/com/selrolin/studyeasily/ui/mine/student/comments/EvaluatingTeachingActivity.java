/*
 * Lets a student rate teaching for one course chapter: it loads the rating items through the
 * presenter, shows them in a list and submits the entered scores. init reads the chapter id and
 * the appraiseTeaching flag from the launching intent, then starts loadAppraisal. The presenter
 * answers through showTeachAppraise, showEvaluationSaved or onError. The adapter created in
 * showQuotas is also where submitAppraisal reads the scores from, and isSumbit blocks a second
 * submission while one is pending.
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

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.StudentEvaluatingTeachingAction;
import com.selrolin.studyeasily.adapter.StuForTeaAppraiseAdapter;
import com.selrolin.studyeasily.model.StuForTeachAppraiseDto;
import com.selrolin.studyeasily.model.commit.StuForTeachDto;
import com.selrolin.studyeasily.ui.impl.StudentEvaluatingTeachingView;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsSuccessfulActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EvaluatingTeachingActivity extends UserBaseActivity<StudentEvaluatingTeachingAction> implements StudentEvaluatingTeachingView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.comments_rv)
    public RecyclerView commentsRv;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.sumbit)
    public TextView sumbit;
    /**
     * Chapter id from the intent extra "id", 0 when absent; it is sent with both the load request
     * and the submit request.
     */
    public int id;
    /**
     * Set to true once a submit request is sent; only onError resets it, so further taps are
     * ignored after a successful save.
     */
    public boolean isSumbit = false;
    public boolean appraiseTeaching = false;

    public StuForTeaAppraiseAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.evaluating_teaching_activitylayout;
    }

    @OnClick(R.id.sumbit)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sumbit:
                submitAppraisal();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to the activity stack through a weak reference, so the stack does not keep this
        // activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void init() {
        super.init();
        mActicity = EvaluatingTeachingActivity.this;
        mContext = EvaluatingTeachingActivity.this;
        id = getIntent().getIntExtra("id", 0);
        appraiseTeaching = getIntent().getBooleanExtra("appraiseTeaching", false);
        commentsRv.setHasFixedSize(true);
        commentsRv.setNestedScrollingEnabled(false);
        loadAppraisal();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.eva_tit));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * 提交学生评价教师
     * */
    public final void submitAppraisal(){
        // A null adapter means the items were never shown, because the load is pending, the load
        // failed or appraiseTeaching was false, so there is nothing to send.
        if (adapter == null || isSumbit) {
            return;
        }
        StuForTeachDto dto = new StuForTeachDto();
        dto.setCourseChapterId(id);

        // Mirrors the adapter's two-level item tree: each top-level item becomes one entry
        // carrying its id, and each child adds its id and score as quotaId and scale. Example:
        // item A with children 11 scored 4 and 12 scored 5 gives one entry for A with children
        // (11, 4) and (12, 5).
        List<StuForTeachDto.CourseAppraiseTeachingsBean> mList = new ArrayList<>();

        List<StuForTeachAppraiseDto.DataBean.QuotaOnesBean> data = adapter.mList;
        for (int i = 0; i < data.size(); i++) {
            StuForTeachAppraiseDto.DataBean.QuotaOnesBean bean = data.get(i);

            StuForTeachDto.CourseAppraiseTeachingsBean CourseAppraiseTeachingsBean = new StuForTeachDto.CourseAppraiseTeachingsBean();
            CourseAppraiseTeachingsBean.setQuotaId(bean.getId());

            List<StuForTeachAppraiseDto.DataBean.QuotaOnesBean.ChildrenBean> mList2 = bean.getChildren();
            List<StuForTeachDto.CourseAppraiseTeachingsBean.ChildrenBean> mList3 = new ArrayList<>();
            for (int j = 0; j < mList2.size(); j++) {
                StuForTeachAppraiseDto.DataBean.QuotaOnesBean.ChildrenBean childrenBean = mList2.get(j);
                StuForTeachDto.CourseAppraiseTeachingsBean.ChildrenBean appraiseTeachingsBean = new StuForTeachDto.CourseAppraiseTeachingsBean.ChildrenBean();
                appraiseTeachingsBean.setQuotaId(childrenBean.getId());
                appraiseTeachingsBean.setScale(childrenBean.getScore());
                mList3.add(appraiseTeachingsBean);
            }

            CourseAppraiseTeachingsBean.setChildren(mList3);
            mList.add(CourseAppraiseTeachingsBean);
        }
        dto.setCourseAppraiseTeachings(mList);

        // Without a connection nothing is sent and isSumbit stays false, so the student can tap
        // again later.
        if (CheckNetwork.checkNetwork2(mContext)) {
            isSumbit = true;
            emptyView.setLoadingShowing(true);
            presenter.createTeachingAppraise(MySp.getToken(mContext), dto);
        }
    }

    @Override
    public StudentEvaluatingTeachingAction createPresenter() {
        return new StudentEvaluatingTeachingAction(this, this);
    }

    @Override
    public void onError(String message, int code) {
        // Clearing the flag lets the student submit again after a failed request.
        isSumbit = false;
        showToast(message);
        emptyView.hide();
    }

    /**
     * 加载默认评价项
     * */
    public final void loadAppraisal(){
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadDefaultAppraise(MySp.getToken(mContext),id);
        } else {
            showErrorView(ResUtil.getString(R.string.error_internet_excepiton));
        }
    }

    @Override
    public void showTeachAppraise(StuForTeachAppraiseDto dto) {
        emptyView.hide();
        // Items are shown only when the launching intent set appraiseTeaching; otherwise the
        // loaded data is ignored and the empty view is shown.
        if (!appraiseTeaching){//未评论
            showEmptyView();
        }else {
            showQuotas(dto);
        }
    }

    @Override
    public void showEvaluationSaved() {
        emptyView.hide();
        // isSumbit stays true here, so the submit button stays inert if the student comes back to
        // this screen.
        jumpActivity(mContext,CommentsSuccessfulActivity.class);
    }

    public void showErrorView(String msg) {
        dataLl.setVisibility(View.GONE);
        // The refresh button runs loadAppraisal again through retryLoad.
        emptyView.show(false, ResUtil.getString(R.string.interent_coma_title), msg, ResUtil.getString(R.string.btn_refresh), v -> retryLoad(EvaluatingTeachingActivity.this));
    }

    public static void retryLoad(EvaluatingTeachingActivity context) {
        context.loadAppraisal();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's event bus registration lasts only while the activity is resumed;
        // onResume registers it again.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    public final void showEmptyView(){
        dataLl.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.show(R.drawable.pic_meiyoushuju, ResUtil.getString(R.string.no_data));
        emptyView.setDetailColor(R.color.color_light_blue);
    }

    /**
     * 评价项
     * */
    public final void showQuotas(StuForTeachAppraiseDto dto){
        // A new adapter replaces any earlier one, and submitAppraisal reads from whichever adapter
        // is current.
        adapter = new StuForTeaAppraiseAdapter(R.layout.adapter_stuappraisalitem,mContext);
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(adapter);

        List<StuForTeachAppraiseDto.DataBean.QuotaOnesBean> mList = dto.getData().getQuotaOnes();
        adapter.setData(mList);
    }
}

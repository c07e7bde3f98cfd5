/*
 * Collects a teacher's ratings for a course chapter and sends them to the presenter. init reads a
 * chapter id, a type and an item id from the Intent, along with a serialized DefaultAppraiseDto
 * whose option list fills a RecyclerView adapter. Tapping submit copies each option, and each of
 * its children's scales, out of the adapter into a TeacherCommentsSumbitDto. That DTO goes to the
 * presenter together with the stored token. The TeacherCommentsView callbacks end the flow:
 * showComments opens CommentsSuccessfulActivity and onError shows the message, and both hide the
 * loading view raised before the request.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.TeacherCommentsAction;
import com.selrolin.studyeasily.adapter.DefaultAppraiseAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.commit.TeacherCommentsSumbitDto;
import com.selrolin.studyeasily.ui.impl.TeacherCommentsView;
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

/**
 * 描述：评论
 */
public class TeacherCommentsActivity extends UserBaseActivity<TeacherCommentsAction> implements TeacherCommentsView {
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

    /**
     * Rating template from the "data" extra; when it is null the adapter is never given an option
     * list.
     */
    public DefaultAppraiseDto appraiseDto;
    public DefaultAppraiseAdapter adapter;
    /**
     * id is sent as the course chapter id and is 0 when the extra is missing; type defaults to 2,
     * and WholeCommentsActivity passes 1; itemId holds the "list" extra, which
     * WholeCommentsActivity fills with comma-joined group ids such as "4,9".
     */
    public int id;
    public int type;
    public String itemId;

    @Override
    public int intiLayout() {
        return R.layout.activity_teacher_comments;
    }

    @Override
    public TeacherCommentsAction createPresenter() {
        return new TeacherCommentsAction(this, this);
    }

    /**
     * Only the submit id is handled, so other ids fall through with no effect; the adapter data is
     * logged before the request is built.
     */
    @OnClick(R.id.sumbit)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sumbit:
                L.e("lgh", adapter.getAllData().toString());
                submitComments();
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        // mActicity and mContext are inherited fields; they must be set here because the adapter
        // and the network check below both use mContext.
        mActicity = this;
        mContext = this;
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 2);
        itemId = getIntent().getStringExtra("list");
        appraiseDto = (DefaultAppraiseDto) getIntent().getSerializableExtra("data");
        L.e("lsh-defaultAppraiseDto", String.valueOf(appraiseDto));

        // The adapter is attached even when there is no template, so the list view always has an
        // adapter; its items come only from setData below.
        adapter = new DefaultAppraiseAdapter(R.layout.layout_item_teacher_comment, mContext);
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(adapter);

        // The template's option list becomes the adapter's items, and submitComments later reads
        // the same items back through adapter.mList to build the request.
        if (appraiseDto != null) {
            DefaultAppraiseDto.DataBean data = appraiseDto.getData();
            adapter.setData(data.getCourseAppraiseOptionList());
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // ImmersionBar fits topView to the status bar, and the toolbar's navigation icon just
        // closes the screen.
        fTitleTv.setText(ResUtil.getString(R.string.teacher_comments));
        ImmersionBar.
                setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener((v -> {
            finish();
        }));
    }

    /**
     * Maps the adapter's two-level option tree onto the submit DTO while keeping adapter order:
     * each top-level option becomes an AppraiseUserScalesBean with its id, and each child becomes
     * a nested ChildrenBean with its id and scale. For example, option 3 with children 31 (scale
     * 4) and 32 (scale 5) yields the entry {3, [{31,4},{32,5}]}.
     */
    public final void submitComments() {
        TeacherCommentsSumbitDto sumbitDto = new TeacherCommentsSumbitDto();
        sumbitDto.setCourseChapterId(id);
        sumbitDto.setType(type);
        sumbitDto.setItemId(itemId);

        // The list is read at tap time, so the DTO mirrors whatever items the adapter holds at
        // that moment.
        List<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean> data = adapter.mList;
        List<TeacherCommentsSumbitDto.AppraiseUserScalesBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean listBean = data.get(i);
            TeacherCommentsSumbitDto.AppraiseUserScalesBean scalesBean = new TeacherCommentsSumbitDto.AppraiseUserScalesBean();
            scalesBean.setAppraiseOptionId(listBean.getId());
            List<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean> childrenBeanList = listBean.getChildren();
            List<TeacherCommentsSumbitDto.AppraiseUserScalesBean.ChildrenBean> childrenBeans = new ArrayList<>();
            for (int j = 0; j < childrenBeanList.size(); j++) {
                DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean childrenBean = childrenBeanList.get(j);
                TeacherCommentsSumbitDto.AppraiseUserScalesBean.ChildrenBean bean = new TeacherCommentsSumbitDto.AppraiseUserScalesBean.ChildrenBean();
                bean.setAppraiseOptionId(childrenBean.getId());
                bean.setScale(childrenBean.getScale());
                childrenBeans.add(bean);
            }
            scalesBean.setChildren(childrenBeans);
            list.add(scalesBean);
        }
        sumbitDto.setAppraiseUserScales(list);

        // When checkNetwork2 returns false, nothing is sent and the loading view is never shown;
        // otherwise the loading view stays up until showComments or onError hides it.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.createComment(MySp.getToken(mContext), sumbitDto);
        }
    }

    /**
     * Hides the loading view and moves to CommentsSuccessfulActivity; this screen is not finished
     * here, so it stays underneath.
     */
    @Override
    public void showComments() {
        emptyView.hide();
        jumpActivity(mContext, CommentsSuccessfulActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds only a WeakReference, so registering here does not keep the activity
        // alive after it is destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference<Activity>(TeacherCommentsActivity.this));
        initPage();
    }

    /**
     * Registering in onResume and unregistering in onPause keeps the presenter subscribed only
     * while this screen is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    /**
     * A failure only clears the loading view and shows the message, so the form stays filled and
     * submit can be tapped again.
     */
    @Override
    public void onError(String message, int errorCode) {
        emptyView.hide();
        showToast(message);
    }
}

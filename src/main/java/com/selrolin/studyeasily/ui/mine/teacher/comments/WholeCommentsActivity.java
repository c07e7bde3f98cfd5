/*
 * Lets a teacher pick one or more groups of a class before rating them together. init reads the
 * class id, chapter id, class name and rating template from the Intent, then getGroup asks the
 * presenter for the class's groups. showGroups either lists the groups in a three-column grid or
 * switches to a disabled or empty state. Confirming joins the selected group ids into a
 * comma-separated string, opens TeacherCommentsActivity with type 1 and the forwarded chapter id
 * and template, and then closes this screen. Network failures, whether before the request or
 * reported afterwards, show an error with a refresh button that repeats getGroup.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.WholeCommentsAction;
import com.selrolin.studyeasily.adapter.TeacherCommentsTeamAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.GroupDto;
import com.selrolin.studyeasily.ui.impl.WholeCommentsView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 描述：班级全体评价
 */
public class WholeCommentsActivity extends UserBaseActivity<WholeCommentsAction> implements WholeCommentsView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.team_rv)
    public RecyclerView teamRv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.whole_classes_tv)
    public TextView wholeClassesTv;

    /**
     * init always replaces this initializer with the "id" extra, which defaults to 0; the value is
     * forwarded to TeacherCommentsActivity as its "id".
     */
    public int id = 5;
    public DefaultAppraiseDto appraiseDto;
    public TeacherCommentsTeamAdapter teamAdapter;
    public String classesName;
    /**
     * classId selects which class's groups are loaded and is sent as 0 when missing; classesName
     * is only displayed in wholeClassesTv.
     */
    public int classId;

    @Override
    public int intiLayout() {
        return R.layout.activity_whole_comments;
    }

    @Override
    public WholeCommentsAction createPresenter() {
        return new WholeCommentsAction(this, this);
    }

    /**
     * Only the confirm_course id is handled, and it is the only view wired to this method.
     */
    @OnClick(R.id.confirm_course)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_course:
                confirm();
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        classId = getIntent().getIntExtra("classId", 0);
        id = getIntent().getIntExtra("id", 0);
        appraiseDto = (DefaultAppraiseDto) getIntent().getSerializableExtra("data");
        classesName = getIntent().getStringExtra("classesName");
        wholeClassesTv.setText(classesName);
        // May be null when no "data" extra is given; it is forwarded unchanged in confirm.
        L.e("lsh-defaultAppraiseDto", String.valueOf(appraiseDto));

        teamAdapter = new TeacherCommentsTeamAdapter(R.layout.layout_item_team, mContext);
        // Groups are laid out three per row.
        teamRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        teamRv.setAdapter(teamAdapter);

        // Loading starts as soon as init runs, and nothing is shown in the grid until showGroups
        // fills it.
        getGroup();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.personal_comments));
        ImmersionBar.
                setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener((v -> {
            finish();
        }));
    }

    // Joins the ids of the selected groups with commas; "0" means nothing is selected
    public final void confirm() {
        // For example, with groups 4, 7 and 9 where 4 and 9 are marked clicked, the loop yields
        // "4,9"; with none clicked a toast is shown instead of navigating.
        List<GroupDto.DataBean.GroupListBean> list = teamAdapter.getAllData();
        String idString = "0";
        for (int i = 0; i < list.size(); i++) {
            GroupDto.DataBean.GroupListBean listBean = list.get(i);
            if (listBean.isClick()) {
                if (idString.equals("0")) {
                    idString = listBean.getId() + "";
                } else {
                    idString += "," + listBean.getId() + "";
                }
            }
        }
        if (idString.equals("0")) {
            showToast(ResUtil.getString(R.string.personal_comments));
        } else {
            Intent intent = new Intent(mContext, TeacherCommentsActivity.class);
            intent.putExtra("list", idString);
            intent.putExtra("id", id);
            // type 1 overrides TeacherCommentsActivity's default of 2, and "list" becomes that
            // screen's itemId.
            intent.putExtra("type", 1);
            intent.putExtra("data", appraiseDto);
            startActivity(intent);
            // Finishing here means that going back from the rating form does not return to this
            // picker.
            finish();
        }
    }

    /**
     * Shows the loading view and sends the request only when checkNetwork2 passes; otherwise it
     * goes straight to the network error state, whose refresh button calls this method again.
     */
    public final void getGroup() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadClassGroups(MySp.getToken(mContext), classId);
        } else {
            showNetworkError();
        }
    }

    @Override
    public void showGroups(GroupDto dto) {
        emptyView.hide();
        // A false status takes priority over the list, so a disabled class shows its own state
        // even if groups were returned.
        if (!dto.getData().isStatus()) {
            showDisabledState();
        } else {
            if (dto.getData().getGroupList().size() == 0) {
                showEmptyGroupState();
            } else {
                // dataLl must be made visible here because the error and empty states hide it, and
                // a later successful retry needs it back.
                dataLl.setVisibility(View.VISIBLE);
                teamAdapter.setData(dto.getData().getGroupList());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<Activity>(WholeCommentsActivity.this));
        initPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterEventBus in onPause, so the subscription is held only while the
        // activity is resumed.
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    /**
     * A request failure is handled like a lost connection: after the toast the list is hidden and
     * a refresh button is offered.
     */
    @Override
    public void onError(String message, int errorCode) {
        showToast(message);
        showNetworkError();
    }

    /**
     * Both empty states hide the list and use the same icon and grey detail colour; they differ
     * only in their message.
     */
    public final void showDisabledState() {
        dataLl.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.show(R.drawable.icon_null_team, ResUtil.getString(R.string.comments_whole_disabled));
        emptyView.setDetailColor(R.color.empty_detail_gray);
    }

    public final void showEmptyGroupState() {
        dataLl.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.show(R.drawable.icon_null_team, ResUtil.getString(R.string.no_comments_data));
        emptyView.setDetailColor(R.color.empty_detail_gray);
    }

    /**
     * Replaces the content with an error panel whose button retries through getGroup, which
     * re-checks the network before loading.
     */
    public void showNetworkError() {
        dataLl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGroup();
            }
        });
    }

}

/*
 * Shows one group evaluation record. It reads the record id from the launching intent and, when
 * the network check passes, asks the presenter for that record. The reply fills a header (name,
 * class and a round avatar) and two vertical lists, and both lists are given the same appraise
 * list, one through the comments adapter and one through the score adapter. The presenter's event
 * bus is registered in onResume and unregistered in onPause. Without a network the scroll area is
 * hidden and the empty view offers a retry button that runs loadData again.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.GroupCommentsDetailAction;
import com.selrolin.studyeasily.adapter.GroupCommentsDetailAdapter;
import com.selrolin.studyeasily.adapter.GroupScoreAdapter;
import com.selrolin.studyeasily.model.GroupCommentsDetailDto;
import com.selrolin.studyeasily.ui.impl.GroupCommentsDetailView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *   describe: 小组评论详情
 * </pre>
 */
public class GroupCommentsDetailActivity extends UserBaseActivity<GroupCommentsDetailAction> implements GroupCommentsDetailView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_comments_detail)
    public RecyclerView commentsRv;
    @BindView(R.id.score_rv)
    public RecyclerView scoreRv;
    public GroupCommentsDetailAdapter commentsAdapter;
    public GroupScoreAdapter scoreAdapter;
    @BindView(R.id.data_sl)
    public ScrollView dataSl;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    public int id;

    @Override
    public GroupCommentsDetailAction createPresenter() {
        return new GroupCommentsDetailAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_comments_detail;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // Defaults to 0 when the intent has no "id" extra, and the request is then still sent with
        // id 0.
        id = getIntent().getIntExtra("id", 0);
        commentsAdapter = new GroupCommentsDetailAdapter(R.layout.layout_item_comments_detail, mContext);
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(commentsAdapter);
        commentsRv.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the enclosing ScrollView instead
        // of on its own.
        commentsRv.setNestedScrollingEnabled(false);

        scoreAdapter = new GroupScoreAdapter(R.layout.layout_item_score, mContext);
        scoreRv.setLayoutManager(new LinearLayoutManager(mContext));
        scoreRv.setAdapter(scoreAdapter);
        scoreRv.setHasFixedSize(true);
        // Same setup as the comments list, so both lists stack inside the one ScrollView.
        scoreRv.setNestedScrollingEnabled(false);

        // Runs last, after both adapters exist, because the reply handler writes into them.
        loadData();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.group_evaluation));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack gets a weak reference, so holding it there does not keep a finished activity
        // in memory.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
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

    public final void loadData() {
        // The loading indicator is shown only when a request is actually sent; otherwise the error
        // state with a retry button is shown.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadGroupDetail(MySp.getToken(mContext), id);
        } else {
            showErrorState();
        }
    }

    @Override
    public void showGroupCommentsDetail(GroupCommentsDetailDto result) {
        emptyView.hide();
        // Makes the scroll area visible again, since showErrorState may have set it to GONE.
        dataSl.setVisibility(View.VISIBLE);
        GroupCommentsDetailDto.DataBean data = result.getData();
        GroupCommentsDetailDto.DataBean.UserDataBean userData = data.getUserData();
        tvName.setText(userData.getRealName());
        tvClass.setText(userData.getClasses());
        loadAvatar(userData.getAvatar());

        // The same appraise list feeds both adapters; each adapter decides which of its fields to
        // show.
        commentsAdapter.setData(data.getAppraiseList());
        scoreAdapter.setData(data.getAppraiseList());

    }

    @Override
    public void onError(String result, int errorCode) {
        // Only hides the loading view; no message is shown and the scroll area keeps whatever
        // visibility it had.
        emptyView.hide();
    }

    public void showErrorState() {
        dataSl.setVisibility(View.GONE);
        // The retry button goes through the static retryLoad helper, which runs loadData again and
        // so repeats the network check.
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), v -> retryLoad(GroupCommentsDetailActivity.this));
    }

    public static void retryLoad(GroupCommentsDetailActivity activity) {
        activity.loadData();
    }

    /**
     * A null or empty url sets the default avatar directly; otherwise Glide loads a circular image
     * and uses the same default drawable as its placeholder.
     */
    public final void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            ivAvatar.setImageResource(R.drawable.icon_default_avatar);
        } else {
            GlideUtil.setImageCircle(this, url, ivAvatar, R.drawable.icon_default_avatar);
        }
    }
}

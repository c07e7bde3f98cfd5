/*
 * Shows one appraisal record. Init reads an id and a type from the intent, sets up two lists and
 * asks the presenter for the details, choosing the request by type: loadTeachingDetail for 1 and
 * loadTeacherDetail for 2. Type 1 installs the TeaForStu adapters, which showTeaForStuDetail
 * fills, and any other type installs CommentsDetailAdapter and ScoreAdapter, which
 * showCommentsDetail fills. Each result sets the name, class and avatar and gives the same
 * appraisal list to both adapters. With no network, an empty view with a refresh button calls
 * loadDetail again, and the presenter's event bus is registered only while the screen is resumed.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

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

import com.selrolin.studyeasily.actions.CommentsDetailAction;
import com.selrolin.studyeasily.adapter.CommentsDetailAdapter;
import com.selrolin.studyeasily.adapter.ScoreAdapter;
import com.selrolin.studyeasily.adapter.TeaForStuDetailAdapter;
import com.selrolin.studyeasily.adapter.TeaForStuScoreAdapter;
import com.selrolin.studyeasily.model.CommentsDetailDto;
import com.selrolin.studyeasily.model.TeaForStuDetailDto;
import com.selrolin.studyeasily.ui.impl.CommentsDetailView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommentsDetailActivity extends UserBaseActivity<CommentsDetailAction> implements CommentsDetailView {

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sl_data)
    public ScrollView sl_data;//显示数据界面
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.rvComments)
    public RecyclerView commentsRv;  //不考核的数据
    @BindView(R.id.rvScore)
    public RecyclerView scoreRv;  //考核的数据

    public CommentsDetailAdapter commentsAdapter;  //不考核的适配器
    public ScoreAdapter scoreAdapter;  //考核的适配器
    /**
     * Record id from the intent extra, 0 if missing; it is kept so the refresh button can reload
     * the same record.
     */
    public int id;
    public TeaForStuDetailAdapter teaForStuDetailAdapter;//老师对学生不考核的适配器
    public TeaForStuScoreAdapter teaForStuScoreAdapter;//老师对学生考核的适配器

    public int type;//1-老师对学生；2-学生对老师

    @Override
    public CommentsDetailAction createPresenter() {
        return new CommentsDetailAction(this, this);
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
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);

        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        scoreRv.setLayoutManager(new LinearLayoutManager(mContext));

        // loadDetail switches on type, so type must be read before this call.
        loadDetail(id);

        // Any type other than 1, including 0 when the extra is missing, gets the
        // CommentsDetailAdapter and ScoreAdapter pair.
        if(type == 1){//老师对学生
            teaForStuDetailAdapter = new TeaForStuDetailAdapter(R.layout.layout_item_comments_detail,mContext);
            teaForStuScoreAdapter = new TeaForStuScoreAdapter(R.layout.layout_item_score,mContext);
            fTitleTv.setText(ResUtil.getString(R.string.student_comments_detail));
            commentsRv.setAdapter(teaForStuDetailAdapter);
            scoreRv.setAdapter(teaForStuScoreAdapter);
        }else {//学生对老师
            commentsAdapter = new CommentsDetailAdapter(R.layout.layout_item_comments_detail,mContext);
            commentsRv.setAdapter(commentsAdapter);
            scoreAdapter = new ScoreAdapter(R.layout.layout_item_score,mContext);
            scoreRv.setAdapter(scoreAdapter);
        }
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, and turning off nested scrolling leaves the scrolling to an enclosing parent.
        commentsRv.setHasFixedSize(true);
        commentsRv.setNestedScrollingEnabled(false);

        scoreRv.setHasFixedSize(true);
        scoreRv.setNestedScrollingEnabled(false);
    }

    public final void loadDetail(int id){
        // Offline, no request is made and the empty view offers a retry instead.
        if (CheckNetwork.checkNetwork2(mContext)){
            emptyView.setLoadingShowing(true);
            commentsRv.setVisibility(View.VISIBLE);
            // Only 1 and 2 start a request; for any other type the loading view is shown and no
            // request is made.
            switch (type){
                case 2:
                    presenter.loadTeacherDetail(MySp.getToken(mContext), id);
                    break;
                case 1:
                    presenter.loadTeachingDetail(MySp.getToken(mContext),id);
                    break;
            }
        }else {
            showEmptyView(ResUtil.getString(R.string.check_network_retry));
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.comments_detail));
        mImmersionBar.setStatusBarView(this,topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onError(String msg, int code) {
        // Hides the loading view and shows msg as a toast; code is not used, and the lists keep
        // whatever they already showed.
        emptyView.hide();
        showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with onResume, this limits event delivery to the time the screen is in the
        // foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    public final void loadAvatar(String url){
        // A null or empty url shows the default avatar directly; otherwise setImageCircle is given
        // the same default drawable.
        if (TextUtils.isEmpty(url)) {
            ivAvatar.setImageResource(R.drawable.icon_default_avatar);
        } else {
            GlideUtil.setImageCircle(this, url, ivAvatar, R.drawable.icon_default_avatar);
        }
    }

    /**
     * 显示无网络布局
     */
    public void showEmptyView(String err) {
        // Only commentsRv is hidden here, and loadDetail makes it visible again on the next
        // attempt.
        commentsRv.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title)
                , err, ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the id field that init set, so the same record reloads.
                        loadDetail(id);
                    }
                });
    }

    @Override
    public void showCommentsDetail(CommentsDetailDto commentsDetailDto) {
        emptyView.hide();
        CommentsDetailDto.DataBean data = commentsDetailDto.getData();
        CommentsDetailDto.DataBean.UserDataBean userData = data.getUserData();
        tvName.setText(userData.getRealName());
        tvClass.setText(userData.getClasses());
        loadAvatar(userData.getAvatar());
        // The same appraisal list feeds both adapters, which by their field comments show the
        // non-assessed and the assessed items; these two adapters exist only when type is not 1.
        commentsAdapter.setData(data.getAppraiseList());
        scoreAdapter.setData(data.getAppraiseList());
    }

    @Override
    public void showTeaForStuDetail(TeaForStuDetailDto teaForStuDetailDto) {
        emptyView.hide();
        TeaForStuDetailDto.DataBean data = teaForStuDetailDto.getData();
        TeaForStuDetailDto.DataBean.UserDataBean userData = data.getUserData();
        tvName.setText(userData.getRealName());
        tvClass.setText(userData.getClasses());
        loadAvatar(userData.getAvatar());
        List<TeaForStuDetailDto.DataBean.AppraiseListBean> appraiseList = data.getAppraiseList();
        // One list feeds both TeaForStu adapters, which init creates only for type 1.
        teaForStuDetailAdapter.setData(appraiseList);
        teaForStuScoreAdapter.setData(appraiseList);
    }
}

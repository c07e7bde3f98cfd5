/*
 * Shows a read-only evaluation record passed in through the intent; it has no presenter and loads
 * nothing from the network. The "type" extra picks the title in initTitle and the source of the
 * data. Type 1 reads a StuForTeaDetail from "datas" into StuForTeachDetailAdapter and
 * StudentScoresAdapter. Every other type reads a StudentSelfDetailDto from "data" into
 * StudentCommentsDetailAdapter and StudentScoreAdapter. In both cases the same appraisal list
 * feeds both adapters, the header shows the user's name, class and avatar, and showEmpty replaces
 * the content when the record's status is false.
 */
package com.selrolin.studyeasily.ui.mine.student.comments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.StuForTeachDetailAdapter;
import com.selrolin.studyeasily.adapter.StudentCommentsDetailAdapter;
import com.selrolin.studyeasily.adapter.StudentScoreAdapter;
import com.selrolin.studyeasily.adapter.StudentScoresAdapter;
import com.selrolin.studyeasily.model.StuForTeaDetail;
import com.selrolin.studyeasily.model.StudentSelfDetailDto;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class StudentCommentsDetailActivity extends UserBaseActivity {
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
    @BindView(R.id.data_sl)
    public ScrollView dataSl;
    @BindView(R.id.head_rl)
    public RelativeLayout headRl;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_class)
    public TextView tvClass;

    /**
     * From the "type" extra, 0 when absent; chooses both the data branch in init and the title in
     * initTitle.
     */
    public int type;
    public boolean appraise = false;
    public StudentCommentsDetailAdapter commentAdapter;
    public StudentScoreAdapter scoreAdapter;
    public StudentSelfDetailDto detailDto;
    public StuForTeachDetailAdapter teachAdapter;
    public StudentScoresAdapter scoresAdapter;
    public StuForTeaDetail teachDetail;

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        type = getIntent().getIntExtra("type", 0);//1 学生对教师的评价
        L.e("lsh-type", type + "");

        // The title is set before the branch, so it shows even when the empty state follows.
        initTitle();

        if (type != 1) {
            // Unlike the type 1 branch, there is no null check here, so callers must always put
            // "data" in the intent for these types.
            detailDto = (StudentSelfDetailDto) getIntent().getSerializableExtra("data");
            if (detailDto.getData().isStatus()) {
                commentAdapter = new StudentCommentsDetailAdapter(R.layout.item_appraise_detail, mContext);
                commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
                commentsRv.setAdapter(commentAdapter);
                // Fixed size and disabled nested scrolling let both lists scroll with the
                // enclosing ScrollView dataSl rather than on their own.
                commentsRv.setHasFixedSize(true);
                commentsRv.setNestedScrollingEnabled(false);

                scoreAdapter = new StudentScoreAdapter(R.layout.item_comment_student, mContext);
                scoreRv.setLayoutManager(new LinearLayoutManager(mContext));
                scoreRv.setAdapter(scoreAdapter);
                scoreRv.setHasFixedSize(true);
                scoreRv.setNestedScrollingEnabled(false);

                StudentSelfDetailDto.DataBean data = detailDto.getData();
                StudentSelfDetailDto.DataBean.UserBean user = data.getUser();
                tvName.setText(user.getRealName());
                tvClass.setText(user.getClasses());

                loadAvatar(user.getAvatar());

                // One appraisal list drives both lists, one for the detail rows and one for the
                // score rows.
                commentAdapter.addData(data.getAppraiseList());
                scoreAdapter.addData(data.getAppraiseList());
            } else {
                showEmpty();
            }
        } else {//学生对教师评价
            // This branch uses the key "datas", not "data".
            teachDetail = (StuForTeaDetail) getIntent().getSerializableExtra("datas");
            if (teachDetail != null) {
                if (teachDetail.getData().isStatus()) {
                    teachAdapter = new StuForTeachDetailAdapter(R.layout.item_appraise_detail, mContext);
                    commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
                    commentsRv.setAdapter(teachAdapter);
                    commentsRv.setHasFixedSize(true);
                    commentsRv.setNestedScrollingEnabled(false);

                    scoresAdapter = new StudentScoresAdapter(R.layout.item_comment_student, mContext);
                    scoreRv.setLayoutManager(new LinearLayoutManager(mContext));
                    scoreRv.setAdapter(scoresAdapter);
                    scoreRv.setHasFixedSize(true);
                    scoreRv.setNestedScrollingEnabled(false);

                    StuForTeaDetail.DataBean data = teachDetail.getData();
                    StuForTeaDetail.DataBean.UserDataBean userDataBean = data.getUserData();
                    tvName.setText(userDataBean.getRealName());
                    tvClass.setText(userDataBean.getClasses());

                    loadAvatar(userDataBean.getAvatar());

                    List<StuForTeaDetail.DataBean.AppraiseListBean> listBeans = data.getAppraiseList();

                    teachAdapter.addData(listBeans);
                    scoresAdapter.addData(listBeans);

                    // An empty appraisal list also leads to the empty state; the other branch
                    // shows an empty list as is.
                    if (teachAdapter.getAllData().size() == 0) {
                        showEmpty();
                    }
                } else {
                    showEmpty();
                }
            } else {
                showEmpty();
            }
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public BaseAction createPresenter() {
        // No presenter, because every value on this page comes from the intent.
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_student_comments_detail;
    }

    @Override
    public void loadView() {
        super.loadView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    public final void showEmpty() {
        dataSl.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.show(R.mipmap.ic_emptyview_comments, ResUtil.getString(R.string.no_comments_records));
        emptyView.setDetailColor(R.color.text_hint_color);
    }

    /**
     * Types 2, 3 and 4 get their own titles, and any other value keeps the default; for example,
     * type 3 gives mine_science and type 7 gives teacher_defaul_comment.
     */
    public final void initTitle() {
        // types 0 and 1 keep the default title
        int title = R.string.teacher_defaul_comment;

        switch (type) {
            case 2:
                title = R.string.self_evaluation;
                break;
            case 3:
                title = R.string.mine_science;
                break;
            case 4:
                title = R.string.defaul_comment;
                break;
        }
        fTitleTv.setText(ResUtil.getString(title));
    }

    /**
     * A null or empty URL shows the default avatar directly; otherwise GlideUtil loads the image
     * as a circle and is also given the default avatar.
     */
    public final void loadAvatar(String avatar) {
        if (TextUtils.isEmpty(avatar)) {
            ivAvatar.setImageResource(R.mipmap.ic_defaul_avatar);
        } else {
            GlideUtil.setImageCircle(this, avatar, ivAvatar, R.mipmap.ic_defaul_avatar);
        }
    }
}

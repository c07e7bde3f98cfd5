/*
 * Shows a teacher the sign sessions of one course chapter and lets them start the next sign-in or
 * sign-out. The chapter id and course name come from the launching intent, and every reload asks
 * the presenter for that chapter's list. The presenter answers through the SignMainListView
 * callbacks: showSignMain fills the header, the list and the button state, showSigns opens the
 * code screen, and onError stops every busy indicator. Each onResume registers the presenter's
 * event bus and reloads the list, and finish unregisters it. The status from the last successful
 * load decides the button label and what the next start request sends.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.SignMainAction;
import com.selrolin.studyeasily.adapter.SignListAdapter;
import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.model.SignMainDto;
import com.selrolin.studyeasily.ui.impl.SignMainListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

public class SignMainActivity extends UserBaseActivity<SignMainAction> implements SignMainListView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_sign)
    public RecyclerView rvSign;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_sign)
    public TextView tvAddSign;
    @BindView(R.id.user_ico_iv)
    public ImageView userIcoIv;
    @BindView(R.id.user_name_tv)
    public TextView userNameTv;
    @BindView(R.id.user_project_tv)
    public TextView userProjectTv;
    /**
     * Created in init, before anything reads it. loadSigns and showSignMain both check its size to
     * decide whether to show an empty view.
     */
    public SignListAdapter adapter;
    public String courseName;
    /**
     * Course chapter id read from the intent, or 0 when the extra is absent. It is sent with every
     * list and start request and passed on to SignActivity as courseChapterId.
     */
    public int id;
    public int pageNo = 1;
    public boolean isRefresh = true;
    /**
     * Starts at 1 and is replaced by the server status on each successful load. The start button
     * sends it, and it also sets the Position extra (status minus 1) for the code screen.
     */
    public int status = 1;
    /**
     * Stays null until the first successful load, so a row clicked before then passes a null
     * teacherName to SignActivity.
     */
    public String teacherName;

    @Override
    public SignMainAction createPresenter() {
        return new SignMainAction(this, this);
    }

    /**
     * Shared by pull-to-refresh, load-more, the empty-view retry button and onResume. When offline
     * it stops both the refresh and load-more animations so neither spinner keeps running. It
     * shows the retry view only when nothing is listed yet, so rows from an earlier load stay on
     * screen.
     */
    public final void loadSigns(final boolean refresh) {
        isRefresh = refresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadSignList(MySp.getToken(mContext), id);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getData().size() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * The list is hidden here and shown again only by showSignMain. The retry button always
     * reloads from the first page.
     */
    public void showEmptyView() {
        rvSign.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.tip_dialog_6),
                ResUtil.getString(R.string.tip_dialog_5), ResUtil.getString(R.string.btn_refresh),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadSigns(true);
                    }
                });
    }


    /**
     * Pairs with the registration in onResume. The toolbar's navigation click also ends up here.
     */
    @Override
    public void finish() {
        super.finish();
        presenter.unregisterEventBus();
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_sign;
    }

    /**
     * Intent extras are read here, and the adapter is created before loadView attaches its click
     * listener and before any load checks its data.
     */
    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        courseName = getIntent().getStringExtra("courseName");
        id = getIntent().getIntExtra("id", 0);
        adapter = new SignListAdapter(R.layout.item_sign, mContext);
        rvSign.setLayoutManager(new LinearLayoutManager(mContext));
        rvSign.setAdapter(adapter);
        // String concatenation turns a missing courseName extra into the literal text "null".
        userProjectTv.setText(getString(R.string.text_course_) + courseName);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
        fTitleTv.setText(getString(R.string.text_sign_m));
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadSigns(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSigns(true);
            }
        });

        // The row supplies the sign and back ids and that row's status. The class name is
        // forwarded directly from this activity's own intent.
        adapter.setClickListener(new SignListAdapter.OnClickListener() {
            @Override
            public void onSignClick(int signId, int backId, int status) {
                Intent intent = new Intent(mContext, SignActivity.class);
                intent.putExtra("signId", signId);
                intent.putExtra("backId", backId);
                intent.putExtra("courseChapterId", id);
                intent.putExtra("classesName", getIntent().getStringExtra("classesName"));
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("courseName", courseName);
                startActivity(intent);
            }
        });

        tvAddSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps do nothing, so no dialog opens. The loading dialog is closed by
                // showSigns on success or by onError on failure.
                if (CheckNetwork.checkNetwork2(mContext)) {
                    loadDialog();
                    presenter.initiateSign(MySp.getToken(mContext), id, status);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    /**
     * The list visibility is left unchanged, so rows from an earlier load remain visible after a
     * failed refresh.
     */
    @Override
    public void onError(String msg, int action) {
        loadDiss();
        showToast(msg);
        emptyView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloading on every return shows the new session and the flipped button label after the code
     * screen or SignActivity closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        emptyView.setLoadingShowing(true);
        loadSigns(true);
    }

    @Override
    public void showSignMain(SignMainDto signMainDto) {
        GlideUtil.setImageCircle(mContext, signMainDto.getData().getTeacherAvatar(), userIcoIv, R.drawable.avatar);
        userNameTv.setText(signMainDto.getData().getTeacherName());
        rvSign.setVisibility(View.VISIBLE);
        emptyView.hide();
        refreshLayout.finishRefresh();
        adapter.setNewData(signMainDto.getData().getPage());
        teacherName = signMainDto.getData().getTeacherName();
        status = signMainDto.getData().getStatus();
        tvAddSign.setVisibility(View.VISIBLE);
        tvAddSign.setText(getString(status == 1 ? R.string.open_sign_in : R.string.open_sign_out));
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (adapter.getData().size() == 0) {
            rvSign.setVisibility(View.GONE);
            emptyView.show(R.drawable.icon_room_nodata, ResUtil.getString(R.string.tip_dialog_4));
        } else if (signMainDto.getData().getPage().size() == 0) {
            emptyView.show(R.drawable.icon_sign_nothing, ResUtil.getString(R.string.no_more_data));
        }
    }

    @Override
    public void showSigns(SignDto signDto) {
        loadDiss();
        Intent intent = new Intent(mContext, TeacherSignInCodeActivity.class);
        intent.putExtra("Position", status - 1);
        intent.putExtra("classes", signDto.getData().getClasses());
        intent.putExtra("signCode", signDto.getData().getSignCode());
        startActivity(intent);
    }
}

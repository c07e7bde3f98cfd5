/*
 * Shows the teacher's avatar, name and course header together with the student's sign records for
 * one course id. onResume shows the loading view and reloads each time the screen returns, so a
 * record made in SignCodeActivity appears on return. showStuSign fills the header and list and
 * saves the server status. That status controls the add button, which opens SignCodeActivity with
 * the course id. The whole record list comes in one response, so load-more is closed as soon as
 * data arrives. Errors show a toast and stop the refresh spinners.
 */
package com.selrolin.studyeasily.ui.mine.student;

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

import com.selrolin.studyeasily.actions.SignStudentMainAction;
import com.selrolin.studyeasily.adapter.SignStudentListAdapter;
import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.model.SignStuDto;
import com.selrolin.studyeasily.ui.impl.SignStuMainListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

public class SignStuMainActivity extends UserBaseActivity<SignStudentMainAction> implements SignStuMainListView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_sign)
    public RecyclerView rvSign;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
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
     * Created in init. loadData reads its item count to decide whether the network-error view is
     * needed.
     */
    public SignStudentListAdapter adapter;
    public String courseName;
    public int id;
    public int pageNo = 1;
    public boolean isFirstPage = true;
    public String codes = "";
    public String teacherName;
    /**
     * Taken from each response. 0 hides the add button, 2 labels it as sign-out, and any other
     * value labels it as sign-in. The value is passed on to SignCodeActivity.
     */
    public int status = 1;

    @Override
    public SignStudentMainAction createPresenter() {
        return new SignStudentMainAction(this, this);
    }

    @Override
    public void showStuSign(SignStuDto dto) {
        // The teacher avatar is drawn as a circle, with the default avatar as placeholder.
        GlideUtil.setImageCircle(mContext, dto.getData().getTeacherAvatar(), userIcoIv, R.drawable.avatar);
        userNameTv.setText(dto.getData().getTeacherName());
        teacherName = dto.getData().getTeacherName();
        status = dto.getData().getStatus();
        // The response carries all records at once, so load-more is closed on every successful
        // load.
        refreshLayout.finishLoadMoreWithNoMoreData();//全部加载完毕
        rvSign.setVisibility(View.VISIBLE);
        emptyView.hide();
        refreshLayout.finishRefresh();
        // An empty record list hides the add button and clears the adapter before the no-content
        // view is shown.
        if (dto.getData().getPage().size() == 0) {
            tvAddSign.setVisibility(View.GONE);
            adapter.setData(dto.getData().getPage());
            emptyView.show(R.drawable.icon_sign_nothing, ResUtil.getString(R.string.no_content));
        } else {
            // For example, status 2 shows the button labelled with the sign-out title, status 1
            // shows it with the sign-in title, and status 0 hides it.
            tvAddSign.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
            tvAddSign.setText(getString(status == 2 ? R.string.sign_out_title : R.string.sign_in_title));
            adapter.setData(dto.getData().getPage());
        }
    }

    @Override
    public void showSigns(SignDto dto) {
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_teacher_sign_main;
    }


    // 下拉刷新
    public static void reloadData(SignStuMainActivity activity, boolean isFirstPage) {
        activity.loadData(isFirstPage);
    }

    /**
     * isFirstPage chooses between resetting pageNo to 1 and advancing it. The record request
     * itself carries only the token and the course id. Without a network, the spinners stop, and
     * the error view appears only when the list is empty.
     */
    public final void loadData(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
        // Uses mActicity, which init assigns, so init must run before any load.
        if (CheckNetwork.checkNetwork2(mActicity)) {
            if (this.isFirstPage) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadMySignRecord(MySp.getToken(mContext), id);

        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showEmptyView();
            }

        }
    }

    /**
     * Hides the list and offers a retry button that reloads from the first page.
     */
    public void showEmptyView() {
        rvSign.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry),
                ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignStuMainActivity.reloadData(SignStuMainActivity.this, true);
                    }
                });
    }


    @Override
    public void finish() {
        super.finish();
        // The base finish runs first, then the event-bus registration made in init and onResume is
        // released.
        presenter.unregisterEventBus();
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // The bus is registered before the intent extras are read and the list is set up, so the
        // presenter is listening before onResume's first load.
        presenter.registerEventBus();
        courseName = getIntent().getStringExtra("courseName");
        id = getIntent().getIntExtra("id", 0);
        adapter = new SignStudentListAdapter(R.layout.layout_item_sign_studentmain, mContext);
        rvSign.setLayoutManager(new LinearLayoutManager(mContext));
        rvSign.setAdapter(adapter);
        // The course name from the intent is appended after a fixed label.
        userProjectTv.setText(getString(R.string.sign_course) + courseName);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        fTitleTv.setText(getString(R.string.sign_main_title));
    }

    @Override
    public void loadView() {
        super.loadView();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reloadData(SignStuMainActivity.this, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData(SignStuMainActivity.this, true);
            }
        });

        // The click reads id and status when it happens, so SignCodeActivity gets the status from
        // the latest response.
        tvAddSign.setOnClickListener(view -> {
                    Intent intent = new Intent(this.mContext, SignCodeActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("status", status);
                    startActivity(intent);
                }
        );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }


    @Override
    public void onError(String error, int errorCode) {
        loadDiss();
        showToast(error);
        // The empty view is hidden even when no records are shown; the toast is the only sign of
        // the failure.
        emptyView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen registers the bus, shows the loading view and reloads from
        // the first page.
        presenter.registerEventBus();
        emptyView.setLoadingShowing(true);
        loadData(true);
    }
}

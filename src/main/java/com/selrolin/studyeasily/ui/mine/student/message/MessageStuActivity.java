package com.selrolin.studyeasily.ui.mine.student.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.MainAction;
import com.selrolin.studyeasily.adapter.SystemCenterAdapter;
import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.model.KfNumDto;
import com.selrolin.studyeasily.model.MainDto;
import com.selrolin.studyeasily.model.MessageCountDto;
import com.selrolin.studyeasily.model.SystemDto;
import com.selrolin.studyeasily.model.TeachingDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.VersionsUpdateDto;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.ui.impl.MainView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MessageStuActivity extends UserBaseActivity<MainAction> implements MainView {


    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.tv_clean)
    public TextView mTvClean;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public SystemCenterAdapter systemAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_stu_system;
    }

    @Override
    public void init() {
        super.init();
        systemAdapter = new SystemCenterAdapter(R.layout.item_system_center, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(systemAdapter);
    }

    @Override
    public void loadView() {
        super.loadView();
        systemAdapter.setOnDealListener(new SystemCenterAdapter.onDealListener() {
            @Override
            public void onItemClick(int type, int types, String title) {
                Intent intent = null;
                if (type == -1) {
                    intent = new Intent(mActicity, SystemActivity.class);
                } else {
                    intent = new Intent(mActicity, MessageStuDetailActivity.class);
                }
                intent.putExtra("type", type);
                intent.putExtra("types", types);
                intent.putExtra("title", title);
                if (IsFastClick.isFastClick()) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mActicity = this;
        mContext = this;
        fTitleTv.setText(ResUtil.getString(R.string.systemMsg));
        mTvClean.setText("清除未读");
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDialog();
                presenter.cleanMessages(MySp.getToken(mContext));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    @Override
    public void onError(String message, int code) {
        showToast(message);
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
        presenter.loadMessageCount(MySp.getToken(this));
    }

    @Override
    public void showMessageCount(MessageCountDto messageCountDto) {
        systemAdapter.setMessageCount(messageCountDto);
        systemAdapter.setData(loadSystemList());
        loadDiss();
    }

    public final List<SystemDto> loadSystemList() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(MessageStuActivity.this, "stu_system_center.json");
        return new Gson().fromJson(json, new TypeToken<List<SystemDto>>() {
        }.getType());
    }

    @Override
    public void showMain(MainDto mainDto) {

    }

    @Override
    public void showUserInfo(UserInfoDto userInfoDto) {

    }

    @Override
    public void showAuthCheck(AuthBaseResultDto dto) {

    }

    @Override
    public void showVersionUpdate(VersionsUpdateDto dto) {

    }

    @Override
    public void onBaseResult(BaseResultEntity entity) {

    }

    @Override
    public void onCourseError(int code, String errorTxt) {

    }

    @Override
    public void onTeachingError(int code, String errorTxt) {

    }

    @Override
    public void onUserError(int code, String errorTxt) {

    }

    @Override
    public void onMessagesCleared() {
        presenter.loadMessageCount(MySp.getToken(this));
    }

    @Override
    public MainAction createPresenter() {
        return new MainAction(this, this);
    }

    @Override
    public void showCourse(CourseDto courseDto) {

    }

    @Override
    public void showTeaching(TeachingDto teachingDto) {

    }

    @Override
    public void showAuthResult(AuthBaseResultDto authBaseResultDto) {

    }

    @Override
    public void showKfNum(KfNumDto kfNumDto) {

    }
}

/*
 * Shows a success screen where the back image and the toolbar navigation close it, while the
 * submit text passes every extra of the incoming intent on to WebSocketMessageActivity and then
 * closes this screen. It has no presenter, and onCreate adds it to ActivityStack through a weak
 * reference before initPage builds the page.
 */
package com.selrolin.studyeasily.ui.mine.teacher.brainstorming;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.ui.mine.brainstorming.WebSocketMessageActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * AddBrainstormingSuccessfulActivity    投头脑风暴成功之后页面
 */
public class AddBrainstormingSuccessfulActivity extends UserBaseActivity {
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Both bound views share this handler and are told apart by view id, so an id that is not
     * listed does nothing.
     */
    @OnClick({R.id.submit_tv, R.id.back_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.submit_tv:
                // The created brainstorm's id, theme and content, as AddBrainstormingActivity hands them on.
                startActivity(new Intent(mContext, WebSocketMessageActivity.class).putExtras(getIntent()));
                // Finishing after starting the chat removes this screen from the back stack, so
                // pressing back in the chat does not return here.
                finish();
                break;
        }
    }


    @Override
    public void init() {
        super.init();
        // mContext must be set here because the submit branch starts the chat with it.
        mContext = this;
        mActicity = this;
    }

    @Override
    public BaseAction createPresenter() {
        // Null because the screen makes no requests, and nothing here uses a presenter.
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_brainstorming_successful;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.add_brainstorming_success));
        mImmersionBar.setStatusBarView(this,topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The weak reference lets the stack track this screen without keeping it alive after it is
        // destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }
}

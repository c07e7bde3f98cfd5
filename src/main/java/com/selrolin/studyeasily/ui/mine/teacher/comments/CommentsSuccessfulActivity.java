/*
 * Shows a static success screen titled with the comments_success string, where the complete text
 * and the toolbar navigation both just finish it. It makes no requests, so it has no presenter,
 * and onCreate adds it to ActivityStack before initPage builds the page.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class CommentsSuccessfulActivity extends UserBaseActivity {
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public BaseAction createPresenter() {
        // No presenter, because nothing on this screen loads or sends data.
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_comments_successful;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.comments_success));
        mImmersionBar.setStatusBarView(this,topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The weak reference keeps the stack from holding this screen alive after it is destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @OnClick(R.id.complete_tv)
    public void OnClick(View view){
        // The switch has one case, so a click from any other view id does nothing.
        switch (view.getId()){
            case R.id.complete_tv:
                finish();
                break;
        }
    }
}

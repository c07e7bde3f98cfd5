/*
 * Shows a result screen after a submit or send, choosing its title, message and image from the
 * "type" and "isAnew" intent extras. Both the confirm button and the toolbar back arrow simply
 * finish the activity. It uses no presenter.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class SendStatusActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sure_tv)
    public TextView sureTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.image_iv)
    public ImageView imageIv;
    @BindView(R.id.successful_tv)
    public TextView successfulTv;

    /**
     * Read from the "isAnew" extra, which defaults to false; it switches between the resend and
     * send wording and image.
     */
    public boolean isAnew = false;
    /**
     * Read from the "type" extra, which defaults to -1.
     */
    public int type;

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        isAnew = getIntent().getBooleanExtra("isAnew", false);
        type = getIntent().getIntExtra("type", -1);
        toolbar.setNavigationIcon(R.drawable.m_fanhui);
        String name = "";
        int id;
        // With type 3 the submit message and image are shown; otherwise isAnew picks between them,
        // so a launch without extras, as from SendQuesActivity, gets the send title and
        // m_setting_true.
        if (type == 3) {
            name = ResUtil.getString(R.string.tv_title_subSuccess);
            id = R.drawable.m_commit_nutrition;
        } else {
            name = isAnew ? ResUtil.getString(R.string.tv_title_resend) : ResUtil.getString(R.string.tv_title_send);
            id = isAnew ? R.drawable.m_finish_icon : R.drawable.m_setting_true;
        }
        imageIv.setImageResource(id);
        titleTv.setText(name);
        // The same text is used for the title bar and the message body.
        successfulTv.setText(name);
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick({R.id.sure_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                finish();
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.m_activity_sendstatu_layout;
    }
    @Override
    public BaseAction createPresenter()
    {
        // Returning null means no presenter is created for this screen.
        return null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a weak reference, as in SendQuesActivity.
        ActivityStack.getInstance().addActivity(new WeakReference<Activity>(SendStatusActivity.this));
        initPage();
    }
}

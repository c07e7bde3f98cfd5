/*
 * Hub screen for learning analysis entries. Tapping an entry either opens WebActivity with a page
 * URL, built from siteRootUrl, a teacher or student path and the stored token, or opens a native
 * activity. MySp.isTeacher decides both which entries are visible in init and which path each URL
 * uses in onViewClicked. Clicks arrive through AnalysisMainActivity_ViewBinding, which forwards
 * all eight entry views to onViewClicked.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class AnalysisMainActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.alyisi1_tv)
    public TextView alyisi1Tv;
    @BindView(R.id.alyisi2_tv)
    public TextView alyisi2Tv;
    @BindView(R.id.alyisi3_tv)
    public TextView alyisi3Tv;
    @BindView(R.id.alyisi4_tv)
    public TextView alyisi4Tv;
    @BindView(R.id.alyisi5_tv)
    public TextView alyisi5Tv;
    @BindView(R.id.alyisi6_tv)
    public TextView alyisi6Tv;
    @BindView(R.id.alyisi7_tv)
    public TextView alyisi7Tv;
    @BindView(R.id.alyisi_xs_tv)
    public TextView alyisiXsTv;


    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_learning_new_mainanalysis;
    }

    @Override
    public void init() {
        super.init();
        // The activity serves as both the activity and the context references used by the base
        // class.
        mActicity = this;
        mContext = this;

        // Students lose entry 5 entirely (GONE), while entries 6 and 7 are INVISIBLE so they keep
        // their space; students also get the hours entry, which teachers do not see. Entries 5 to
        // 7 have only teacher URLs.
        if (!MySp.isTeacher(this)) {
            //学生
            alyisi5Tv.setVisibility(View.GONE);
            alyisi6Tv.setVisibility(View.INVISIBLE);
            alyisi7Tv.setVisibility(View.INVISIBLE);


            alyisiXsTv.setVisibility(View.VISIBLE);
        } else {
            alyisiXsTv.setVisibility(View.GONE);
        }
        // The native chart pages (achievement, test ranking, attendance, online time), both roles.
        findViewById(R.id.alyisi_learning_tv).setOnClickListener(v -> startActivity(new Intent(this, LearningAnalysisActivity.class)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered through a WeakReference, so the stack does not by itself keep this activity
        // alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();


    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // The title comes from a string resource, not from the layout.
        fTitleTv.setText(ResUtil.getString(R.string.learning_analysis));

        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.alyisi1_tv, R.id.alyisi2_tv, R.id.alyisi3_tv, R.id.alyisi4_tv, R.id.alyisi5_tv, R.id.alyisi6_tv
            , R.id.alyisi7_tv, R.id.alyisi_xs_tv})
    public void onViewClicked(View view) {
        // Stays null for the hours entry, which skips the web page below.
        String url = null;
        switch (view.getId()) {
            case R.id.alyisi1_tv:

                // Example: a teacher with token t gets siteRootUrl +
                // "wap/teacher/abilityDegree.html?token=t"; a student gets the same page under
                // "wap/student/".
                if (MySp.isTeacher(this)) {
                    url = WebUrlUtil.siteRootUrl + "wap/teacher/abilityDegree.html?token=" + MySp.getToken(this);
                } else {
                    url = WebUrlUtil.siteRootUrl + "wap/student/abilityDegree.html?token=" + MySp.getToken(this);
                }

                break;
            case R.id.alyisi2_tv:

                if (MySp.isTeacher(this)) {
                    url = WebUrlUtil.siteRootUrl + "wap/teacher/classPractice.html?token=" + MySp.getToken(this);
                } else {
                    url = WebUrlUtil.siteRootUrl + "wap/student/classPractice.html?token=" + MySp.getToken(this);
                }

                break;
            case R.id.alyisi3_tv:
                if (MySp.isTeacher(this)) {
                    url = WebUrlUtil.siteRootUrl + "wap/teacher/examStatistics.html?token=" + MySp.getToken(this);
                } else {
                    url = WebUrlUtil.siteRootUrl + "wap/student/examStatistics.html?token=" + MySp.getToken(this);
                }
                break;
            case R.id.alyisi4_tv:
                if (MySp.isTeacher(this)) {
                    url = WebUrlUtil.siteRootUrl + "wap/teacher/attendanceStatistics.html?token=" + MySp.getToken(this);
                } else {
                    url = WebUrlUtil.siteRootUrl + "wap/student/attendanceStatistics.html?token=" + MySp.getToken(this);
                }
                break;
            // Entries 5 to 7 always use teacher paths, whatever the role.
            case R.id.alyisi5_tv:
                url = WebUrlUtil.siteRootUrl + "wap/teacher/evaluationStatistics.html?token=" + MySp.getToken(this);
                break;
            case R.id.alyisi6_tv:
                url = WebUrlUtil.siteRootUrl + "wap/teacher/evaluationSatisfy.html?token=" + MySp.getToken(this);
                break;
            case R.id.alyisi7_tv:
                url = WebUrlUtil.siteRootUrl + "wap/teacher/resourceStatistics.html?token=" + MySp.getToken(this);
                break;

            case R.id.alyisi_xs_tv:
                // Opens the native hours screen directly and leaves url null.
                Intent intent = new Intent(this, HourStatisticsActivity.class);
                startActivity(intent);
                break;
        }

        // Opens a web page only when one of the URL cases matched.
        if (url != null) {
            openWebPage(url);
        }
    }

    public final void openWebPage(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        // WebActivity must read the "url" key to find the page.
        intent.putExtra("url", url);
        startActivity(intent);
    }
}

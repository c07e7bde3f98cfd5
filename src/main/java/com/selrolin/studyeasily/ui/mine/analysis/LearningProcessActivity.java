/*
 * Shows a titled screen with a vertical list, using LearningProcessAdapter, that is filled with
 * ten blank placeholder rows. onCreate registers the activity in the shared ActivityStack and then
 * calls the inherited initPage. init and initTitlebar override UserBaseActivity hooks and read the
 * bound view fields, so they need the views bound before they run. intiLayout supplies the layout
 * those views come from.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.LearningProcessAdapter;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LearningProcessActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.learning_process_rv)
    public RecyclerView learningProcessRv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in init, so it is null until init has run.
     */
    public LearningProcessAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_learning_process;
    }

    @Override
    public void init() {
        super.init();
        // Points the base-class activity and context fields at this screen, so base code that
        // reads them sees this activity.
        mActicity = this;
        mContext = this;

        fTitleTv.setText("机电设备与维护");
        // The adapter gets the row layout and context here, and it is attached to the list before
        // any data is given to it.
        adapter = new LearningProcessAdapter(R.layout.item_learning_process,mContext);
        learningProcessRv.setLayoutManager(new LinearLayoutManager(this));
        learningProcessRv.setAdapter(adapter);

        // Ten empty strings give the list ten rows at once; what each row shows is decided by the
        // adapter.
        adapter.setData(createEmptyList());

    }

    /**
     * This screen has no presenter, so the base class receives null.
     */
    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // Hands topView to the immersion bar as the status-bar view, so the custom toolbar sits
        // below it.
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The weak reference lets the stack track this activity without keeping it reachable after
        // it is destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference(LearningProcessActivity.this));
        initPage();
    }

    /**
     * Always returns a new list of exactly ten entries, each an empty string.
     */
    public final List<String> createEmptyList(){
        List<String> items = new ArrayList<>();
        for(int i=0; i<10; i++){
            items.add("");
        }
        return items;
    }
}

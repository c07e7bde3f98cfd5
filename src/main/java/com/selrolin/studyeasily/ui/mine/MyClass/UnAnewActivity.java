/*
 * Shows a class member screen with a fixed bold title, a five-column member grid and a right-hand
 * action that opens AnewActivity in random mode. onCreate hands off to initPage, and the setup
 * itself lives in the initTitlebar and initView overrides. The view fields are filled by
 * UnAnewActivity_ViewBinding, so they must be bound before either override touches them.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.ClassMemberAdapter;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnAnewActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initView with the item layout and context; this class never gives it any member
     * data.
     */
    public ClassMemberAdapter memberAdapter;

    @Override
    public BaseAction createPresenter() {
        // No presenter is supplied for this screen, so null is returned.
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_un_class_detail;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPage();

    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // The title is a fixed literal, not built from any class data.
        titleTv.setText("机械设计1班（66人）");
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
        rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
        rightTv.setText(getString(R.string.random_group));
        // topView serves as the status bar spacer for the immersion bar set up by the base class.
        mImmersionBar.setStatusBarView(this, topView);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // Tapping the right-hand text is the only path to openAnewActivity in this class.
        rightTv.setOnClickListener(v -> {openAnewActivity();});
    }

    @Override
    public void initView() {
        super.initView();
        memberAdapter = new ClassMemberAdapter(R.layout.item_teach_member,mContext);
        // Five columns per row, so for example 12 members would fill rows of 5, 5 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(memberAdapter);
    }

    public final void openAnewActivity(){
        Intent intent = new Intent(this,AnewActivity.class);
        // The "isRandom" key must match the key that AnewActivity reads, or the flag is lost.
        intent.putExtra("isRandom",true);
        startActivity(intent);
    }
}

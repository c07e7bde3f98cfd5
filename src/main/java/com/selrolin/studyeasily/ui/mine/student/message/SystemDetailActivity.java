/*
 * Shows one system message: its title goes in the toolbar and its content is rendered as rich
 * text. Both come from the Serializable "data" extra that SystemActivity.showSysEmpty supplies. It
 * has no presenter, makes no requests, and builds the whole page inside initTitlebar.
 */
package com.selrolin.studyeasily.ui.mine.student.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.model.StuSystemListDto;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemDetailActivity extends UserBaseActivity {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.xrichTxt)
    public XRichText xrichTxt;

    public StuSystemListDto.DataBean.ResultBean data;

    @Override
    public int intiLayout() {
        return R.layout.activity_system_detail;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        Intent intent = getIntent();
        // The intent must carry a ResultBean under "data"; without it data is null and the
        // getTitle call on the next line throws.
        data = (StuSystemListDto.DataBean.ResultBean) intent.getSerializableExtra("data");
        String string = data.getTitle();
        fTitleTv.setText(string);
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());

        // The message body is handed to XRichText as it arrives in the row, with no changes made
        // here.
        xrichTxt.text(data.getContent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    @Override
    public BaseAction createPresenter() {
        // No presenter is created, because the screen needs nothing beyond its intent.
        return null;
    }


}

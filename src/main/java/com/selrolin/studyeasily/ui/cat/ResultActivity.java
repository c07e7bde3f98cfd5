/*
 * Shows a result screen with an image, a message, an optional amount and follow-up buttons.
 * initView reads the caller's title, from, status and money extras, then picks the image, message
 * and visible buttons by from, and by status as well for from values 2 and 3. Every button tap
 * finishes the screen. The home and order buttons first call the activity stack, and order also
 * opens the purchased-course list.
 */
package com.selrolin.studyeasily.ui.cat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.mine.PurchasedCourseActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.ShadowContainer;
import com.syrator.garylianglib.util.data.PriceUtils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class ResultActivity extends UserBaseActivity {
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_result)
    public ImageView ivResult;
    @BindView(R.id.tv_repay)
    public TextView tvRepay;
    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_order)
    public TextView tvOrder;
    @BindView(R.id.tv_Confirm)
    public TextView tvConfirm;
    @BindView(R.id.sc_repay)
    public ShadowContainer scRepay;
    @BindView(R.id.sc_order)
    public ShadowContainer scOrder;
    @BindView(R.id.sc_Confirm)
    public ShadowContainer scConfirm;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    /**
     * Selects the layout variant: 1, 2 or 3; any other value, including the default 0, leaves the
     * layout's own visibility untouched.
     */
    public int from;
    /**
     * Outcome code used for from 2 and 3: 2 picks the success image, and 1 picks the failure image
     * and text.
     */
    public int status;
    public double money;
    public String mTitle;

    @Override
    public int intiLayout() {
        return R.layout.activity_result;
    }

    @OnClick({R.id.tv_Confirm, R.id.tv_repay, R.id.tv_home, R.id.tv_order})
    public void OnClick(View view) {
        // Confirm and repay only fall through to finish; home and order act on the activity stack
        // first.
        switch (view.getId()) {
            case R.id.tv_Confirm:
                break;
            case R.id.tv_home:
                ActivityStack.getInstance().exitIsNotHaveMain(MainActivity.class);
                break;
            case R.id.tv_order:
                ActivityStack.getInstance().exitIsNotHaveMain(MainActivity.class);
                startActivity(new Intent(this, PurchasedCourseActivity.class));
                break;
        }
        // Runs after every branch, so this screen closes after any of the four taps.
        finish();

    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

    }


    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.title_result));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }


    @Override
    public BaseAction createPresenter() {
        // No presenter is created; nothing in this screen calls one.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // fTitleTv gets this caller title here and a fixed title in initTitlebar, so whichever is
        // set last is shown; a missing extra gives null.
        mTitle = getIntent().getStringExtra("title");
        from = getIntent().getIntExtra("from", 0);
        status = getIntent().getIntExtra("status", 0);
        money = getIntent().getDoubleExtra("money", 0);
        fTitleTv.setText(mTitle);
        switch (from) {
            // Purchase success, as sent by PayPasswordActivity: shows the paid amount and the
            // order and home buttons.
            case 1:
                ivResult.setImageResource(R.drawable.qualification);
                tvResult.setText(ResUtil.getString(R.string.result_pass));
                tvMoney.setVisibility(View.VISIBLE);
                // The yen sign is prepended to the text formatted by PriceUtils.
                tvMoney.setText("¥" + PriceUtils.formatPrice(money));
                scOrder.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.VISIBLE);
                break;
            case 2:
                // A status other than 1 or 2 leaves the layout defaults in place.
                if (status == 2) {
                    ivResult.setImageResource(R.drawable.qualification);
                    tvConfirm.setVisibility(View.VISIBLE);
                    scConfirm.setVisibility(View.VISIBLE);
                    tvResult.setText(ResUtil.getString(R.string.result_msg_3));
                } else if (status == 1) {
                    ivResult.setImageResource(R.drawable.icon_res_fail);
                    tvResult.setText(ResUtil.getString(R.string.result_msg_2));
                    tvRepay.setVisibility(View.VISIBLE);
                    scRepay.setVisibility(View.VISIBLE);
                    tvHome.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Any status other than 2 counts as failure for the image and text, but repay
                // appears only for status 1; for example, status 0 shows failure with neither the
                // order nor the repay container.
                ivResult.setImageResource(status==2 ? R.drawable.qualification : R.drawable.icon_res_fail);
                tvResult.setText(ResUtil.getString(status==2 ? R.string.result_pass : R.string.result_fail));
                tvMoney.setVisibility(View.VISIBLE);
                tvMoney.setText("¥" + PriceUtils.formatPrice(money));
                scOrder.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
                scRepay.setVisibility(status == 1 ? View.VISIBLE :View.GONE);
                tvHome.setVisibility(View.VISIBLE);
                break;

        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared activity stack by weak reference, before initPage
        // builds the view.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }
}

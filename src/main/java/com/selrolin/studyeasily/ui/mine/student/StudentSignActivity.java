/*
 * Lets a student sign in to and sign out of a course chapter. initTitlebar fills the header from
 * Intent extras and starts the first record load through presenter.loadMyRecord. The presenter
 * reports back through showSignMessage, showSignSuccess and onError. showSignMessage passes each
 * of the two server statuses through updateSignState, which picks between a disabled button, an
 * enabled button, a signed result and a placeholder signed state. Tapping a button stores type (1
 * for in, 2 for out) and opens a code dialog. The entered code goes to createSign, and a success
 * reloads the record. The presenter listens to EventBus only between onResume and onPause.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.StuSignAction;
import com.selrolin.studyeasily.model.SignMessageDto;
import com.selrolin.studyeasily.ui.impl.StuSignView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.StudentSginCodeDialog;
import com.selrolin.studyeasily.util.dialog.StudentSginSuccessfulDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

/**
 * 学生 签到
 */
public class StudentSignActivity extends UserBaseActivity<StuSignAction> implements StuSignView {

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.tv_courses)
    public TextView tvCourses;

    @BindView(R.id.tv_teacher)
    public TextView tvTeacher;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;


    @BindView(R.id.iv_sign_in)
    public ImageView signInIv;

    @BindView(R.id.tv_sign_in)
    public TextView signInTv;

    @BindView(R.id.sgin_in_btn)
    public TextView sginInBtn;

    @BindView(R.id.sgin_in_ll)
    public LinearLayout sginInLl;

    @BindView(R.id.sgin_in_code)
    public TextView sginInCodeTv;

    @BindView(R.id.sgin_in_time)
    public TextView sginInTimeTv;


    @BindView(R.id.iv_sign_out)
    public ImageView signOutIv;

    @BindView(R.id.tv_sign_out)
    public TextView signOutTv;

    @BindView(R.id.sgin_out_btn)
    public TextView sginOutBtn;

    @BindView(R.id.sgin_out_ll)
    public LinearLayout sginOutLl;

    @BindView(R.id.sgin_out_code)
    public TextView sginOutCodeTv;

    @BindView(R.id.sgin_out_time)
    public TextView sginOuTTimeTv;


    /**
     * These constants serve two roles: as modes, 1 is sign-in and 2 is sign-out, and as the server
     * status values 0 to 3 handled in updateSignState.
     */
    public final int ONE = 1;
    public final int ZERO = 0;
    public final int TWO = 2;
    public final int THREE = 3;

    /**
     * initTitlebar overwrites this with the "id" extra, or 0 when the extra is missing, so 32
     * holds only until then.
     */
    public long courseChapterId = 32;// 课程id
    public String classesName = "";
    public String teacherName = "";
    public String courseName = "";
    /**
     * Stays -1 until a button is tapped. The tap sets it to 1 or 2, and the value is read later by
     * onError and by the no-network retry.
     */
    public int type = -1;
    /**
     * Selects what the no-network retry does (1 reloads the record, anything else resends the last
     * code). A value of 2 also makes a success pop up a dialog and makes onError show a
     * placeholder state.
     */
    public int signMode = ONE;
    /**
     * The last code entered in the dialog, kept so the no-network retry can resend it without
     * reopening the dialog.
     */
    public String codes ="";

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        // Initial button look only: sign-in starts enabled and sign-out starts disabled, and both
        // are replaced once showSignMessage applies the server statuses.
        enableSignButton(sginInBtn, ResUtil.getString(R.string.sign_in));
        resetSignButton(sginOutBtn);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_student_sign;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();


        Intent intent = getIntent();
        classesName = intent.getStringExtra("classesName");
        teacherName = intent.getStringExtra("teacherName");
        courseName = intent.getStringExtra("courseName");
        // Read with a default of 0 and widened to long. It must be set before requestSignInfo
        // below, which sends this id.
        courseChapterId = intent.getIntExtra("id", 0);
        tvTeacher.setText(FormatUtils.format(R.string.value_sign_in_4, teacherName));
        tvCourses.setText(FormatUtils.format(R.string.value_sign_in_5, courseName));
        fTitleTv.setText(classesName);
        // 沉浸式标题栏
        ImmersionBar.setStatusBarView(this, topView);
        // 返回键 监听
        toolbar.setNavigationOnClickListener(view -> finish());

        // The first record load starts here, after the chapter id has been taken from the Intent.
        requestSignInfo();
    }

    @Override
    public void loadView() {
        super.loadView();

        // Pull-to-refresh reloads the sign record. onLoadMore does nothing because load-more is
        // switched off just below.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestSignInfo();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }


    @OnClick({R.id.sgin_in_btn, R.id.sgin_out_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sgin_in_btn:
                // type is stored on the field so it outlives the dialog, which lets onError and
                // the retry in showEmptyView know which row the request was for.
                type = ONE;
                showCodeDialog(ResUtil.getString(R.string.sign_in_code),type);
                break;
            case R.id.sgin_out_btn:
                type = TWO;
                showCodeDialog(ResUtil.getString(R.string.sign_out_code),type);
                break;
        }
    }

    @Override
    public void onError(String msg, int status) {
        // Always clears the loading view and shows the message. The placeholder state for the
        // current type is applied only when signMode is 2, with an empty code and date.
        emptyView.hide();
        showToast(msg);
        if(signMode == TWO){
            showSignedState(type,"","");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Unregisters here and registers in onResume, so the presenter receives events only while
        // the page is in the foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    /**
     * 刷新 签到信息
     */
    public final void requestSignInfo() {
        // With a network, shows the loading view and requests the record. Without one, shows the
        // offline page, whose retry action depends on signMode.
        if (CheckNetwork.checkNetwork(this)) {
            emptyView.show(true);
            presenter.loadMyRecord(MySp.getToken(this), courseChapterId);
        } else {
            showEmptyView(signMode);
        }
    }

    @Override
    public void showSignSuccess() {
        // A successful sign reloads the full record, so button states and codes come from the
        // fresh server data.
        emptyView.hide();
        requestSignInfo();
    }


    /**
     * Hides the list and shows the offline message. showSignMessage makes refreshLayout visible
     * again when data arrives. The retry branch depends on the state value captured here.
     */
    public void showEmptyView(final int state) {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.view_nonet_hint),
                ResUtil.getString(R.string.view_nonet_desc), ResUtil.getString(R.string.btn_refresh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (state == ONE) {
                            requestSignInfo();
                        } else {
                            // Resends with the stored codes and type fields, which still hold the
                            // last dialog entry and tapped button.
                            requestSign(codes,type);
                        }
                    }
                });
    }


    /**
     * signCode is the mode (1 sign-in, 2 sign-out) and is sent together with the chapter id and
     * the user token from MySp.
     */
    public final void requestSign(String code , int signCode) {
        if (CheckNetwork.checkNetwork(this)) {
            emptyView.show(true);
            presenter.createSign(MySp.getToken(this), courseChapterId,signCode,
                    code);
        } else {
            showEmptyView(signMode);
        }
    }

    /**
     * The type parameter shadows the field of the same name, and the listener captures this
     * parameter. The code is saved to codes before sending so a retry can reuse it.
     */
    public final void showCodeDialog(final String user ,final int type){
        StudentSginCodeDialog dialog =new StudentSginCodeDialog(mContext, R.style.DialogStyle, user);
        dialog.setConfirmClickListener(new StudentSginCodeDialog.OnConfirmClick() {
            @Override
            public void onCodeConfirmed(String code) {
                codes = code;
                requestSign(code,type);
            }
        });

        dialog.show();
    }

    public final void showSuccessDialog(String value){
        StudentSginSuccessfulDialog dialog = new StudentSginSuccessfulDialog(mContext,R.style.DialogStyle,value);

        dialog.show();
    }

    @Override
    public StuSignAction createPresenter() {
        return new StuSignAction(this, this);
    }

    /**
     * Handles status 3. It hides the button and shows the var_ic_sign_6 icon with the "none" text
     * in blue bold. The time line is filled with the same "none" text, so the date argument is not
     * displayed. Modes other than 1 or 2 change nothing.
     */
    public final void showSignedState(int mode, String code, String date) {
        switch (mode) {
            case ONE:
                sginInBtn.setVisibility(View.INVISIBLE);
                signInIv.setImageResource(R.drawable.var_ic_sign_6);
                signInTv.setText(R.string.sign_in_none);
                signInTv.setTextColor(ResUtil.getColor(R.color.sign_blue));
                signInTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                sginInCodeTv.setText(ResUtil.getFormatString(R.string.sign_in_code_is, code));
                sginInTimeTv.setText(ResUtil.getFormatString(R.string.sign_in_time_is, getString(R.string.sign_in_none)));
                sginInLl.setVisibility(View.VISIBLE);
                break;
            case TWO:
                sginOutBtn.setVisibility(View.INVISIBLE);
                signOutIv.setImageResource(R.drawable.var_ic_sign_6);
                signOutTv.setText(R.string.sign_out_none);
                signOutTv.setTextColor(ResUtil.getColor(R.color.sign_blue));
                signOutTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                sginOutCodeTv.setText(ResUtil.getFormatString(R.string.sign_out_code_is, code));
                // The sign-out time line uses value_sign_in_11, the same format that
                // StuSignInCodeActivity uses for its non-sign-in case.
                sginOuTTimeTv.setText(ResUtil.getFormatString(R.string.value_sign_in_11, getString(R.string.sign_out_none)));


                sginOutLl.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Handles status 2. It hides the button and shows the signed icon in gray with the server code
     * and time. When signMode is 2, a success dialog follows, titled with the in or out text.
     */
    public final void showSignResult(int mode, String code, String date) {
        switch (mode) {
            case ONE:
                sginInBtn.setVisibility(View.INVISIBLE);

                signInIv.setImageResource(R.drawable.icon_sgin_3);
                signInTv.setText(R.string.value_sign_in_12);
                signInTv.setTextColor(ResUtil.getColor(R.color.signed_gray));
                signInTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                sginInLl.setVisibility(View.VISIBLE);

                sginInCodeTv.setText(ResUtil.getFormatString(R.string.sign_in_code_is, code));
                sginInTimeTv.setText(ResUtil.getFormatString(R.string.sign_in_time_is, date));
                if(signMode == 2){
                    showSuccessDialog(ResUtil.getString(R.string.value_sign_in_code_2));
                }
                break;

            case TWO:
                L.e("abc-out", "code" + code + "   time" + date);
                sginOutBtn.setVisibility(View.INVISIBLE);

                signOutIv.setImageResource(R.drawable.icon_sgin_3);
                signOutTv.setText(R.string.value_sign_in_13);
                signOutTv.setTextColor(ResUtil.getColor(R.color.signed_gray));
                signOutTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                sginOutLl.setVisibility(View.VISIBLE);

                sginOutCodeTv.setText(ResUtil.getFormatString(R.string.sign_out_code_is, code));
                sginOuTTimeTv.setText(ResUtil.getFormatString(R.string.value_sign_in_11, date));

                if(signMode == 2){
                    showSuccessDialog(ResUtil.getString(R.string.value_sign_in_code_3));
                }
                break;
        }

    }


    /**
     * Puts the button in its unclickable label and disabled state. This is used for status 0 and
     * as the initial sign-out state.
     */
    public final void resetSignButton(TextView btnView) {
        btnView.setText(ResUtil.getString(R.string.value_sign_in_unclikable));
        setButtonEnabled(btnView, false);
    }

    public final void enableSignButton(TextView btnView, String text) {
        btnView.setText(text);
        setButtonEnabled(btnView, true);
    }

    /**
     * Selected and enabled always change together, so the selected look matches whether the button
     * accepts taps.
     */
    public final void setButtonEnabled(TextView btnView, boolean enabled) {
        btnView.setSelected(enabled);
        btnView.setEnabled(enabled);
    }

    @Override
    public void showSignMessage(SignMessageDto dto) {
        // Clears the loading or offline view, shows the list again and ends any pull-to-refresh in
        // progress before the new data is applied.
        emptyView.hide();
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();

        // dto.getData() is dereferenced without a check, so this callback expects a response with
        // a data body.
        SignMessageDto.DataBean data = dto.getData();

        SignMessageDto.DataBean.CourseSignBean courseSign = data.getCourseSign();// 普通签到
        SignMessageDto.DataBean.CourseSignBackBean courseSignBack = data.getCourseSignBack();// 下课签到

        String teacher = data.getTeacherName();
        String code = "";
        String inCode = "";
        String date = "";
        String backDate = "";
        // Codes and times keep their "" defaults when a bean is absent, so a missing sign-out
        // record shows empty text rather than an earlier value.
        if (courseSignBack != null) {
            code = courseSignBack.getSignCode();
            backDate = courseSignBack.getCreateTimeStr();
        }

        if (courseSign != null) {
            inCode = courseSign.getSignCode();
            date = courseSign.getCreateTimeStr();
        }

        tvTeacher.setText(FormatUtils.format(R.string.value_sign_in_4, teacher));
        // Each row is driven by its own status. For example, signStatus 2 with backStatus 1 shows
        // the sign-in result with inCode and date, and enables the sign-out button labelled
        // sign_out.
        updateSignState(data.getSignStatus(), sginInBtn,
                inCode, date, ONE, getString(R.string.sign_in));
        updateSignState(data.getBackStatus(), sginOutBtn,
                code, backDate, TWO, getString(R.string.sign_out));

        L.e("abc-out", "code" + code + "   time  " + data.getBackStatus());
    }

    /**
     * 更新user 签到状态
     */
    public final void updateSignState(int signStatus, TextView signBtn,
                                 String code, String time, int mode, String text) {
        L.e("abc-out", "code" + code + "   time  " + signStatus);
        // Status 0 disables the button, 1 enables it, 2 shows the signed result and 3 shows the
        // placeholder state. Any other value leaves the row as it was.
        switch (signStatus) {
            case ZERO:
                resetSignButton(signBtn);
                break;
            case ONE:
                enableSignButton(signBtn, text);
                break;
            case TWO:
                showSignResult(mode, code, time);
                break;
            case THREE:
                showSignedState(mode, code, time);
                break;

        }
    }
}

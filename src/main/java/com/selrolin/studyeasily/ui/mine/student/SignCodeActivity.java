/*
 * Lets the student enter a sign-in or sign-out code for one record. The id and status arrive as
 * intent extras, and status 1 selects the sign-in texts. Confirm checks that the code is not empty
 * and that a network is available, then shows a loading dialog and sends the token, id, status and
 * code through the presenter's createSign. On success, showSigns opens StuSignInCodeActivity with
 * the status and the server time, then closes this screen. onError dismisses the dialog and shows
 * the message. The event bus is registered in init and unregistered in finish.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.SignStudentMainAction;
import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.model.SignStuDto;
import com.selrolin.studyeasily.ui.impl.SignStuMainListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class SignCodeActivity extends UserBaseActivity<SignStudentMainAction> implements SignStuMainListView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_sgin_code)
    public EditText etSginCode;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public int id;
    /**
     * The default of 1 is replaced in init by the status extra, which falls back to 0 when
     * missing. A status of 0 selects the sign-out texts.
     */
    public int status = 1;
    /**
     * The wording depends on status and is shared by the input hint and the empty-input toast, so
     * both name the same kind of code.
     */
    public String codeLabel;

    @Override
    public SignStudentMainAction createPresenter() {
        return new SignStudentMainAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sign_input_code;
    }


    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // Paired with unregisterEventBus in finish.
        presenter.registerEventBus();
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        // Only status 1 gives the sign-in wording; every other value, including 0 from a missing
        // extra, gives the sign-out wording.
        fTitleTv.setText(getString(status == 1 ? R.string.sign_in_title : R.string.sign_out_title));
        tvTitle.setText(ResUtil.getString(status == 1 ? R.string.sign_in_input_title : R.string.sign_out_input_title));
        codeLabel = ResUtil.getString(status == 1 ? R.string.sign_in_code : R.string.sign_out_code);
        etSginCode.setHint(FormatUtils.format(R.string.please_input_code, codeLabel));
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void loadView() {
        super.loadView();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSignCode();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }


    @Override
    public void onError(String error, int errorCode) {
        loadDiss();
        showToast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void submitSignCode() {

        // An empty field shows the same prompt as the hint and sends no request.
        if (TextUtils.isEmpty(etSginCode.getText().toString())) {
            ToastUtils.show(FormatUtils.format(R.string.please_input_code, codeLabel));
            return;
        }

        if (CheckNetwork.checkNetwork2(this)) {
            // The dialog opened here is dismissed by loadDiss in showSigns or onError.
            loadDialog();
            presenter.createSign(MySp.getToken(this), id, status, etSginCode.getText().toString());

        }

    }

    @Override
    public void finish() {
        super.finish();
        // The base finish runs first, then the presenter stops listening on the event bus.
        presenter.unregisterEventBus();
    }

    /**
     * This screen only creates sign records, so the record-list callback is left empty.
     */
    @Override
    public void showStuSign(SignStuDto dto) {

    }

    @Override
    public void showSigns(SignDto dto) {
        loadDiss();
        showToast(dto.getMsg());
        // The next screen receives the status it was opened with and the server's current time
        // taken from the response.
        Intent intent = new Intent(mContext, StuSignInCodeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("nowtime", dto.getData().getNow());
        startActivity(intent);
        isNeedAnim = false;
        finish();
    }


}

/*
 * Edits one text field of the user's profile, chosen by the integer type extra (0 real name, 1
 * nickname, 2 email), and submits the whole profile back. initTitlebar reads the title, hint, type
 * and serialized UserInfoDto from the Intent, then pre-fills the field with the current value. The
 * confirm button calls submitModify. It copies every field from the cached profile, overwrites the
 * chosen one and hands the result to the presenter. On success, onInfoModified sets static refresh
 * flags on UserInfoActivity and MineFragment and closes the page shortly after.
 */
package com.selrolin.studyeasily.ui.mine.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.ModifyInfoAction;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.commit.ModifyCommitDto;
import com.selrolin.studyeasily.ui.impl.ModifyInfoView;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class ModifyInfoActivity extends UserBaseActivity<ModifyInfoAction> implements ModifyInfoView {

    @OnClick(R.id.f_right_tv)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.f_right_tv:
                // Hides the soft keyboard before submitting; submitModify may return early on
                // empty input, but the keyboard is closed either way.
                hideInput();
                submitModify();
                break;
        }
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.f_right_tv)
    public TextView fRightTv;
    @BindView(R.id.top_view)
    public View topView;

    /**
     * Filled from the Intent in initTitlebar; type picks the profile field: 0 is real name, 1 is
     * nickname and 2 is email.
     */
    public String title;
    public String hint;
    public int type;

    /**
     * Profile snapshot passed by the caller; it must be non-null, because both showCurrentValue
     * and submitModify dereference it.
     */
    public UserInfoDto userInfo;

    @BindView(R.id.modify_ev)
    public EditText modifyEt;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @Override
    public int intiLayout() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void finish() {
        super.finish();
        // hideInput runs after super.finish, so the keyboard is closed on every exit path,
        // including the toolbar back arrow and the delayed finish in onInfoModified.
        hideInput();
    }

    @Override
    public ModifyInfoAction createPresenter() {
        return new ModifyInfoAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;

        // When type is 0 or 1 the field is capped at 15 characters; email (type 2) gets no length
        // filter.
        if (type == 0 || type == 1)
            modifyEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        modifyEt.setFocusable(true);
        modifyEt.setFocusableInTouchMode(true);
        // The keyboard is opened 200 ms later from a Timer, and the task cancels its own timer
        // after this single run, so the Timer's background thread does not linger.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showInput(modifyEt, mActicity);
                timer.cancel();
            }
        }, 200);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the event-bus subscription is held only
        // while the page is in the foreground.
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        Intent i = getIntent();
        title = i.getStringExtra("title");
        hint = i.getStringExtra("hint");
        type = i.getIntExtra("type", 0);
        // The key is the lower-case "userinfo" that UserInfoActivity.openModifyPage puts.
        userInfo = (UserInfoDto) i.getSerializableExtra("userinfo");

        fTitleTv.setText(title);
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());

        fRightTv.setText(ResUtil.getString(R.string.btn_ok));

        modifyEt.setHint(hint);
        // Runs after type and userInfo are read above, since showCurrentValue switches on them.
        showCurrentValue();
    }

    //显示修改前的值
    public final void showCurrentValue() {
        // Any type other than 0, 1 or 2 leaves this null, so setText shows an empty field.
        String currentValue = null;
        switch (type) {
            case 0:
                currentValue = userInfo.getData().getRealName();
                break;
            case 1:
                currentValue = userInfo.getData().getNickname();
                break;
            case 2:
                currentValue = userInfo.getData().getEmail();
                break;
        }
        modifyEt.setText(currentValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a weak reference in the shared ActivityStack, so the stack does not keep this
        // activity alive by itself.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    public final void submitModify() {
        // An empty field shows the hint as the message and sends nothing; whitespace-only input is
        // not empty under TextUtils.isEmpty and passes.
        if (TextUtils.isEmpty(modifyEt.getText().toString())) {
            showToast(hint);
            return;
        }

        String newValue = modifyEt.getText().toString();
        UserInfoDto.DataBean data = userInfo.getData();
        // Every field is copied from the cached profile first, so the request carries the full
        // profile with only the edited field changed. For example, type 1 with "Sam" sends the old
        // real name and email plus nickname "Sam".
        ModifyCommitDto commit = new ModifyCommitDto();
        commit.setBirthday(data.getBirthday());
        commit.setEmail(data.getEmail());
        commit.setMobile(data.getMobile());
        commit.setNickname(data.getNickname());
        commit.setRealname(data.getRealName());
        commit.setSex(data.getSex());
        commit.setStuNo(data.getStuNo());

        switch (type) {
            case 0:
                commit.setRealname(newValue);
                break;
            case 1:
                commit.setNickname(newValue);
                break;
            case 2:
                commit.setEmail(newValue);
                break;
        }

        // The loading view and the request happen only when checkNetwork2 returns true; otherwise
        // nothing further runs here.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.modifyInfo(MySp.getToken(mContext), commit);
        }
    }

    @Override
    public void onInfoModified() {
        emptyView.hide();
        showToast(ResUtil.getString(R.string.toast_update_succeed));
        // false makes UserInfoActivity reload the profile in its next onResume; MineFragment's
        // flag is raised for the same purpose.
        UserInfoActivity.needsRefresh = false;
        MineFragment.needRefresh = true;
        // Finishing is posted 500 ms later through a Handler, leaving the success toast on screen
        // as the page closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onError(int errorCode, String exception) {
        // Hides the loading view and shows the presenter's message; the page stays open so the
        // user can edit and retry.
        emptyView.hide();
        showToast(exception);
    }

}

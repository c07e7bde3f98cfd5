/*
 * Screen where the user enters a four-digit verification code before PayPwdSettingActivity opens.
 * The phone number comes from stored credentials read in initView. Tapping the send button asks
 * the presenter for a code, and once onCheckCodeSent reports success a 60-second countdown locks
 * the button. Digits tapped on the grid keyboard fill four boxes in order, and a text watcher on
 * the last box hands the joined code to setPayPassword, which keeps it in code and asks the
 * presenter to verify it. A passing result in showCheckCode opens PayPwdSettingActivity with the
 * phone and code and closes this screen.
 */
package com.selrolin.studyeasily.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.PaySettingCodeAction;
import com.selrolin.studyeasily.model.AesDto;
import com.selrolin.studyeasily.model.CheckCodeDto;
import com.selrolin.studyeasily.ui.impl.PaySettingCodeView;
import com.selrolin.studyeasily.util.aes.AesUtil;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.photo.StringUtill;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.adapter.KeyBoardAdapter;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.keyboardview.OnPasswordInputFinish;
import com.syrator.garylianglib.util.cusview.keyboardview.VirtualKeyboardView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaySettingCodeActivity extends UserBaseActivity<PaySettingCodeAction> implements PaySettingCodeView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.tv_code1)
    public TextView tvCode1;
    @BindView(R.id.tv_code2)
    public TextView tvCode2;
    @BindView(R.id.tv_code3)
    public TextView tvCode3;
    @BindView(R.id.tv_code4)
    public TextView tvCode4;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.pwd_tip_tv)
    public TextView pwdTipTv;
    /**
     * The four digit boxes in entry order, filled in initValueList; indices 0 to 3 match
     * currentIndex.
     */
    public TextView[] codeViews;
    /**
     * Index of the last filled box: -1 means none, 3 means all four are filled. A digit tap raises
     * it before writing, while delete clears the box at it and then lowers it.
     */
    public int currentIndex = -1;
    @BindView(R.id.virtualKeyboardView)
    public VirtualKeyboardView virtualKeyboardView;
    public GridView gridView;
    /**
     * Keypad labels for the 12 grid cells, each map holding one "name" entry; the adapter and the
     * click handler both read it by grid position.
     */
    public ArrayList<Map<String, String>> valueList;
    public MyCountDownTimer timer;//定时器

    public int from;//界面跳转的来源
    public String phone;
    /**
     * Set by setPayPassword and passed on to PayPwdSettingActivity only after the presenter
     * accepts it.
     */
    public String code;//验证码

    @Override
    public PaySettingCodeAction createPresenter() {
        return new PaySettingCodeAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_setting_code;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // The "from" extra defaults to 0 when the caller did not set it.
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.setting_modify_pwd));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        super.initView();
        gridView = virtualKeyboardView.getGridView();

        // The stored credentials go through AesUtil.aesCrypt with the stored key and the argument
        // 2, and the resulting string is parsed as an AesDto; if that gives null, phone stays
        // unset and the tip keeps its layout text.
        String deCrypt = AesUtil.aesCrypt(MySp.getEncryptedCredentials(this), MySp.getCredentialsKey(this), 2);
        Gson gson = new Gson();
        AesDto aesDto = gson.fromJson(deCrypt, new TypeToken<AesDto>() {
        }.getType());
        if (aesDto != null) {
            phone = aesDto.getNumber();
            pwdTipTv.setText(ResUtil.getString(R.string.verification_code_tip) + aesDto.getNumber());
        }

        // Order matters: initValueList builds valueList and codeViews, which setupView and
        // setupPasswordListener both use, and gridView must already be set above.
        initValueList();
        setupView();
        setupPasswordListener();
    }

    public final void initValueList() {
        // 实例化数字键盘
        valueList = new ArrayList<Map<String, String>>();
        // 添加值数据
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (10 == i) {
                map.put("name", "");
            } else if (11 == i) {
                map.put("name", String.valueOf(0));
            } else if (12 == i) {
                map.put("name", "");
            }

            valueList.add(map);
        }

        codeViews = new TextView[4];
        codeViews[0] = tvCode1;
        codeViews[1] = tvCode2;
        codeViews[2] = tvCode3;
        codeViews[3] = tvCode4;
    }

    public final void setupView() {
        KeyBoardAdapter keyBoardAdapter = new KeyBoardAdapter(mContext, valueList);
        gridView.setAdapter(keyBoardAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 and 10 are digit keys, and the blank at 9 is ignored. Example:
                // with currentIndex -1, tapping position 4 raises it to 0 and writes "5" into the
                // first box; once currentIndex is 3, further digits are dropped.
                if (position < 11 && position != 9) {
                    if (currentIndex >= -1 && currentIndex < 3) {
                        currentIndex++;
                        codeViews[currentIndex].setText(valueList.get(position).get("name"));
                        Log.e("信息", "currentIndex  = " + currentIndex);
                        codeViews[currentIndex].setVisibility(View.VISIBLE);
                    }
                } else if (position == 11) {  //设置—按钮删除
                    // The key at position 11 deletes, and only when at least one box is filled
                    // (currentIndex >= 0). From currentIndex 2 it clears the third box and leaves
                    // currentIndex at 1, so the next digit refills that box.
                    if (currentIndex - 1 >= -1) {
                        codeViews[currentIndex].setText("");
                        codeViews[currentIndex].setVisibility(View.VISIBLE);
                        currentIndex--;
                    }
                }
            }
        });
    }

    /**
     * Only the fourth box is watched: it gets text only when the other three are filled, so a
     * change there marks a complete code.
     */
    public void setOnPasswordInputFinish(OnPasswordInputFinish finish) {
        //最后一个输入框监听输入情况
        codeViews[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length 1 means a digit was just written; clearing the box with delete gives
                // length 0 and does not fire. Re-entering the fourth digit after a delete fires
                // again with the new code, e.g. boxes 1, 2, 3, 4 give "1234".
                if (editable.toString().length() == 1) {
                    String inputPassword = "";
                    for (int i = 0; i < codeViews.length; i++) {
                        inputPassword += codeViews[i].getText().toString().trim();
                        Log.e("xx", "afterTextChanged");
                    }
                    finish.inputFinish(inputPassword);
                }
            }
        });
    }

    public final void setupPasswordListener() {
        setOnPasswordInputFinish(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                Log.e("xx", "inputFinish");
                setPayPassword(password);
            }
        });
    }

    @OnClick({R.id.tv_send_code})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Without a phone number from the credentials, no request is sent.
                if (StringUtill.isNotEmpty(phone)) {
                    sendVerifyCode(phone);
                }
                break;
        }
    }

    @Override
    public void onCheckCodeSent() {
        // Closes the loading dialog opened in sendVerifyCode.
        loadDiss();
        ToastUtils.show(ResUtil.getString(R.string.register_code_send_success));
        getTime();
    }

    /**
     * 重置发送验证码的按钮计时状态
     */
    public void resetSendCode() {
        if (timer != null) {
            timer.cancel();
        }
        tvSendCode.setText(getString(R.string.register_send_code));
        tvSendCode.setEnabled(true);
    }

    public void getTime() {
        // Any running countdown is cancelled first so two timers never write to the button at
        // once.
        if (timer != null) {
            timer.cancel();
        }
        // 60 seconds with one tick per second; the button stays disabled until onFinish re-enables
        // it.
        timer = new PaySettingCodeActivity.MyCountDownTimer(60000, 1000);
        tvSendCode.setEnabled(false);
        timer.start();
    }



    public void checkCode(String phone, String code) {
        // When checkNetwork2 returns false, nothing is sent and no loading dialog is shown.
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();

            presenter.checkPayPasswordCode(MySp.getToken(mContext), phone, code);
        }
    }

    @Override
    public void showCheckCode(CheckCodeDto checkCodeDto) {
        loadDiss();

        // Only a true flag moves on; this screen is finished after starting the next one, so Back
        // from there does not return here.
        if (checkCodeDto.getData().isFlag()) {
            Intent intent = new Intent(this, PayPwdSettingActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            startActivity(intent);

            finish();
        } else {
            ToastUtils.show("验证不通过");
        }
    }

    public void setPayPassword(String password) {
        code = password;

        checkCode(phone, password);
    }

    public void sendVerifyCode(String phone) {
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            presenter.sendPayPasswordCode(MySp.getToken(mContext), phone);
        }
    }

    @Override
    public void onError(String message, int result) {
        loadDiss();
        ToastUtils.show(message);
    }

    @Override
    public void finish() {
        // isNeedAnim is cleared before the base finish runs, so it is already false there.
        isNeedAnim = false;
        super.finish();
        hideInput();
    }

    /**
     * Inner, non-static class so its callbacks can update tvSendCode directly.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText(getString(R.string.register_send_code));
            tvSendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division: 59000 ms left shows "59s", and 1500 ms shows
            // "1s".
            tvSendCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference lets the shared stack track this screen without keeping it alive.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the presenter is registered only while this screen is in the
        // foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown before destruction so no tick touches the views afterwards.
        resetSendCode();
        super.onDestroy();
    }
}

/*
 * Lets the user set a six-digit payment password on an on-screen number pad, entering it twice
 * before it is sent. Key presses on the pad's grid fill or empty six boxes tracked by
 * currentIndex; each digit sits in a hidden TextView with a dot image shown in its place. When the
 * sixth box gets a digit, a watcher joins all six digits and hands them to the input listener.
 * That listener stores the first entry and resets the boxes for confirmation. A matching second
 * entry is hashed and sent with mobileCode to the presenter, and a mismatch sends the user back to
 * the first step.
 */
package com.selrolin.studyeasily.ui.mine.setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.PayPwdSettingAction;
import com.selrolin.studyeasily.model.ChangePayPwdPost;
import com.selrolin.studyeasily.ui.impl.PayPwdSettingView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.adapter.KeyBoardAdapter;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.keyboardview.OnPasswordInputFinish;
import com.syrator.garylianglib.util.cusview.keyboardview.VirtualKeyboardView;
import com.syrator.garylianglib.util.data.MD5Utils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * description:
 * 设置支付密码
 */
public class PayPwdSettingActivity extends UserBaseActivity<PayPwdSettingAction> implements PayPwdSettingView {
    /*顶部状态栏的高度*/
    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.pwd_title_tv)
    public TextView pwd_title_tv;

    @BindView(R.id.pwd_tip_tv)
    public TextView pwd_tip_tv;

    @BindView(R.id.tv_pass1)
    public TextView tvPass1;
    @BindView(R.id.tv_pass2)
    public TextView tvPass2;
    @BindView(R.id.tv_pass3)
    public TextView tvPass3;
    @BindView(R.id.tv_pass4)
    public TextView tvPass4;
    @BindView(R.id.tv_pass5)
    public TextView tvPass5;
    @BindView(R.id.tv_pass6)
    public TextView tvPass6;
    @BindView(R.id.img_pass1)
    public ImageView imgPass1;
    @BindView(R.id.img_pass2)
    public ImageView imgPass2;
    @BindView(R.id.img_pass3)
    public ImageView imgPass3;
    @BindView(R.id.img_pass4)
    public ImageView imgPass4;
    @BindView(R.id.img_pass5)
    public ImageView imgPass5;
    @BindView(R.id.img_pass6)
    public ImageView imgPass6;
    @BindView(R.id.virtualKeyboardView)
    public VirtualKeyboardView virtualKeyboardView;

    /**
     * The keypad grid taken from virtualKeyboardView in initView; its item positions index
     * straight into valueList.
     */
    public GridView gridView;
    /**
     * Twelve label maps, one for each keypad cell, each holding its text under the "name" key.
     */
    public ArrayList<Map<String, String>> valueList;
    //有多少密码框
    public TextView[] passTextViews;
    /**
     * Dot images parallel to passTextViews; at the same index a dot is shown while the text box is
     * hidden.
     */
    public ImageView[] passImageViews;

    /**
     * Runs from -1 (nothing entered) to 5 (all six filled) and marks the last filled box, not the
     * next empty one.
     */
    public int currentIndex = -1;//用于记录当前输入密码格位置
    /**
     * True while waiting for the first entry, false while waiting for the confirming one.
     */
    public boolean isFirstInput = true;
    public String firstPwd;
    /**
     * Read from the "code" intent extra in init and sent along with the new password; it is null
     * when the extra is absent.
     */
    public String mobileCode;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_pwd_setting;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        mobileCode = getIntent().getStringExtra("code");
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.pwd_pay_setting));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onError(String msg, int errType) {
        // Closes the loading dialog opened in submitNewPwd, then shows the message as a toast.
        loadDiss();
        ToastUtils.show(msg);
    }

    @Override
    public PayPwdSettingAction createPresenter() {
        return new PayPwdSettingAction(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        // The order matters: gridView must exist before setupView sets its adapter, and
        // initValueList must fill passTextViews before registerInputListener attaches a watcher to
        // passTextViews[5].
        gridView = virtualKeyboardView.getGridView();
        initValueList();
        setupView();
        registerInputListener();
    }

    public final void initValueList() {
        // 初始化按钮上应该显示的数字
        valueList = new ArrayList<>();
        // Worked through: i 1 to 9 give labels "1" to "9" at positions 0 to 8, i=10 gives a blank
        // at position 9, i=11 gives "0" at position 10, and i=12 gives a blank at position 11,
        // which the click handler treats as backspace.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }

        // 六个密码格的文字框和圆点图片框
        passTextViews = new TextView[6];
        passImageViews = new ImageView[6];
        // The array order sets the digit order; index 0 becomes the first character of the joined
        // password.
        passTextViews[0] = tvPass1;
        passTextViews[1] = tvPass2;
        passTextViews[2] = tvPass3;
        passTextViews[3] = tvPass4;
        passTextViews[4] = tvPass5;
        passTextViews[5] = tvPass6;
        passImageViews[0] = imgPass1;
        passImageViews[1] = imgPass2;
        passImageViews[2] = imgPass3;
        passImageViews[3] = imgPass4;
        passImageViews[4] = imgPass5;
        passImageViews[5] = imgPass6;
    }

    public final void setupView() {
        // KeyBoardAdapter draws the grid cells from valueList.
        KeyBoardAdapter keyBoardAdapter = new KeyBoardAdapter(mContext, valueList);
        gridView.setAdapter(keyBoardAdapter);
        // 监听虚拟键盘事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 and 10 are digit keys; position 9 is the blank cell and does
                // nothing.
                if (position < 11 && position != 9) { //点击0~9按钮
                    // Advances only while fewer than six boxes are filled; once currentIndex is 5,
                    // further digits are ignored. For example, from -1 the first press moves to 0
                    // and writes that key's label into box 0.
                    if (currentIndex >= -1 && currentIndex < 5) { //判断输入位置, -1为初始位置
                        currentIndex++;
                        // The digit is written before its box is hidden; writing into box 5
                        // triggers the watcher set up in addInputListener.
                        passTextViews[currentIndex].setText(valueList.get(position).get("name"));
                        Log.e("信息", "currentIndex  = " + currentIndex);
                        passTextViews[currentIndex].setVisibility(View.INVISIBLE);
                        passImageViews[currentIndex].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == 11) { //点击退格键
                        // This is the same as currentIndex >= 0, so backspace with nothing entered
                        // does nothing; otherwise the last filled box is emptied and shown again
                        // before the index drops.
                        if (currentIndex - 1 >= -1) { // 判断是否删除完毕
                            passTextViews[currentIndex].setText("");
                            passTextViews[currentIndex].setVisibility(View.VISIBLE);
                            passImageViews[currentIndex].setVisibility(View.INVISIBLE);
                            currentIndex--;
                        }
                    }
                }
            }
        });
    }


    public final void registerInputListener() {
        addInputListener(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String pwd) {
                // First entry: the digits are stored and the flag switches to confirmation mode.
                if (isFirstInput) {
                    firstPwd = pwd;
                    isFirstInput = !isFirstInput;
                    // The reset is posted instead of run here because this code runs inside the
                    // sixth box's afterTextChanged; the boxes are cleared after that callback
                    // returns.
                    new Handler().post(new Runnable() {
                        public void run() {
                            refreshTipAndReset();
                        }
                    });
                } else {
                    // firstPwd is set whenever this branch runs, because the flag turns false only
                    // after the first entry has been stored.
                    if (firstPwd.equals(pwd)) {
                        submitNewPwd(pwd);
                    } else {
                        ToastUtils.show(ResUtil.getString(R.string.error_diff_pwd));
                        new Handler().post(new Runnable() {
                            public void run() {
                                // Setting the flag back to true makes refreshTipAndReset show the
                                // first-entry title and tip again, so the user starts over.
                                isFirstInput = !isFirstInput;
                                refreshTipAndReset();
                            }
                        });
                    }
                }
            }
        });
    }

    public final void refreshTipAndReset() {
        // The title and tip follow isFirstInput, so this must run after the flag has been changed.
        pwd_title_tv.setText(ResUtil.getString(isFirstInput?
                R.string.pwd_pay_input_set1:
                R.string.pwd_pay_input_set2));
        pwd_tip_tv.setVisibility(isFirstInput ? View.VISIBLE : View.GONE);
        clearPassBoxes();
    }

    public void addInputListener(final OnPasswordInputFinish listener) {
        // Only the sixth box is watched, since it receives a digit only after the other five are
        // filled.
        passTextViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length of 1 means a digit was just written; clearing the box gives length 0
                // and does not call the listener.
                if (s.toString().length() == 1) { // 最后一格填入后拼接整串密码
                    String pwd = "";
                    for (int i = 0; i < 6; i++) {
                        // For example, boxes holding 1, 2, 3, 4, 5, 6 give "123456".
                        pwd += passTextViews[i].getText().toString().trim();
                    }
                    listener.inputFinish(pwd);
                }
            }
        });
    }

    public void clearPassBoxes() {
        for (int i = 0; i < 6; i++) {
            final int index = i;
            // The visual resets are queued on each view, while currentIndex returns to -1 at once
            // below.
            passTextViews[i].post(new Runnable() {
                @Override
                public void run() {
                    passTextViews[index].setText("");
                    passTextViews[index].setVisibility(View.VISIBLE);
                    passImageViews[index].setVisibility(View.INVISIBLE);
                }
            });
        }
        currentIndex = -1;
    }

    @Override
    public void onPayPwdSet() {
        // Closes the loading dialog opened in submitNewPwd before the toast and finish.
        loadDiss();
        ToastUtils.show("支付密码设置成功");
        finish();
    }

    public void submitNewPwd(String newPass) {
        // Without a connection nothing is sent, and the filled boxes stay as they are.
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            // The presenter receives only the MD5Utils.getMd5Value result of the password,
            // together with mobileCode.
            ChangePayPwdPost changePayPwdPost = new ChangePayPwdPost(mobileCode, MD5Utils.getMd5Value(newPass));
            presenter.modifyPayPassword(MySp.getToken(mContext), changePayPwdPost);
        }
    }
}

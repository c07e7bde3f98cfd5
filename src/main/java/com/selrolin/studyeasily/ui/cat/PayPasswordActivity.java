/*
 * Collects a six-digit payment password through an on-screen 12-key grid and submits it to buy a
 * course. initView must build the key list and the two six-slot view arrays before it wires up the
 * grid and the watcher, because both of them read these arrays. Each digit key fills the next slot
 * and swaps its plain text for a mask image. A watcher on the sixth slot joins all six digits and
 * hands them to submitPayPassword, which sends an MD5 hash to the presenter. The presenter answers
 * through showPayPasswordMessage, which clears the slots, or through onPayPasswordVerified, which
 * opens ResultActivity with the purchase amount.
 */
package com.selrolin.studyeasily.ui.cat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.PayPasswordAction;
import com.selrolin.studyeasily.model.BuyPost;
import com.selrolin.studyeasily.ui.impl.PayPasswordView;
import com.selrolin.studyeasily.ui.mine.setting.PaySettingCodeActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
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

public class PayPasswordActivity extends UserBaseActivity<PayPasswordAction> implements PayPasswordView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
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
    @BindView(R.id.virtual_keyboard_view)
    public VirtualKeyboardView virtualKeyboardView;
    public GridView gridView;//软键盘
    /**
     * Course id from the launching intent, 0 when the extra is absent; it is sent in the purchase
     * request.
     */
    public int id;
    /**
     * Price from the intent, 0 when absent; it is only passed on to ResultActivity for display.
     */
    public double money;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_password;
    }


    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        id = getIntent().getIntExtra("id", 0);
        money = getIntent().getDoubleExtra("money", 0);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.enter_pay));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        super.initView();
        // The grid lives inside the custom keyboard view, so it must be fetched before setupView
        // attaches the adapter to it.
        gridView = virtualKeyboardView.getGridView();//获取软件盘
        // Must run first, because setupView and initPasswordInput read valueList and the slot
        // arrays this call creates.
        initValueList();
        setupView();//设置软件盘数字
        initPasswordInput();
    }

    /**
     * Index of the last filled slot, from -1 (none filled) to 5 (all six filled); digit presses
     * pre-increment it and backspace decrements it.
     */
    public int currentIndex = -1;//用于回退的时候判断，当前位置
    private final static int TOTAL_NUM = 6;//密码位数
    public ArrayList<Map<String, String>> valueList;//存放软件盘数字
    public boolean inputEnabled = true;
    public TextView[] passTextViews;//用于显示原密码
    public ImageView[] passImageViews;//用于显示星号

    public final void initValueList() {
        // 初始化按钮上应该显示的数字
        valueList = new ArrayList<>();
        // Builds 12 entries in grid order: positions 0 to 8 show 1 to 9, position 9 is blank,
        // position 10 shows 0, and position 11 is blank and acts as backspace in the click
        // handler.
        for (int i = 1; i < 13; i++) {  //i<13 软件盘有12个键位
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");//此处多选择框，用于控制第10个键位是否显示，置空就是不显示
            } else if (i == 11) {
                map.put("name", String.valueOf(0));//显示0
            } else if (i == 12) {
                map.put("name", "");//控制第12个键位是否显示，置空就不显示
            }
            valueList.add(map);
        }
        // Both arrays are indexed by slot, so slot i pairs tvPass(i+1) with imgPass(i+1).
        passTextViews = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6};
        passImageViews = new ImageView[]{imgPass1, imgPass2, imgPass3, imgPass4, imgPass5, imgPass6};
    }

    public final void setupView() {
        final KeyBoardAdapter keyBoardAdapter = new KeyBoardAdapter(mContext, valueList);
        gridView.setAdapter(keyBoardAdapter);
        //点击键盘事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 and 10 are digit keys; the blank position 9 falls through and,
                // since it is not 11, does nothing.
                if (position < 11 && position != 9) {  //点击0~9按钮
                    // Presses are ignored once all six slots are full (currentIndex 5); starting
                    // from -1, the first press fills slot 0.
                    if (currentIndex >= -1 && currentIndex < TOTAL_NUM - 1) {

                        // The digit goes into a hidden TextView so the password can be read back
                        // later; filling slot 5 here fires the sixth-slot watcher.
                        passTextViews[++currentIndex].setText(valueList.get(position).get("name"));
                        Log.e("信息", "currentIndex  = " + currentIndex);

                        //显示当期正在输入密码的原点或者星号
                        passTextViews[currentIndex].setVisibility(View.INVISIBLE);
                        // Together with the line above, this keeps the digit hidden behind the
                        // mask image.
                        passImageViews[currentIndex].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == 11) {  //点击退格键
                        // Equivalent to currentIndex >= 0, so backspace on empty slots does
                        // nothing; clearing slot 5 leaves its text empty, so the watcher does not
                        // fire.
                        if (currentIndex - 1 >= -1) {//光标移动
                            passTextViews[currentIndex].setText("");
                            passTextViews[currentIndex].setVisibility(View.VISIBLE);//手动显示 ，隐藏星号
                            //当文本框为空时需手动隐藏星号
                            passImageViews[currentIndex].setVisibility(View.INVISIBLE);
                            currentIndex--;
                        }
                    }
                }
            }
        });
    }

    /**
     * 监听密码输入完毕
     */
    public final void initPasswordInput() {
        // 密码输入完后回调
        addPasswordInputListener(new OnPasswordInputFinish() {

            @Override
            public void inputFinish(String password) {
                // Every completed six-digit entry goes straight to submission.
                setPayPassword(password);

            }
        });
    }

    public void setPayPassword(String password) {
        Log.e("xx","setPayPassword");
        submitPayPassword(password);
    }

    //提交支付密码输入结果
    public void submitPayPassword(String password) {
        // Without a network nothing is sent and no reset happens, so the slots stay full until
        // backspace is used.
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            // Only the MD5 hash of the digits is placed on the purchase request; the plain digits
            // are not sent.
            BuyPost buyPost = new BuyPost(id, 3, 2);
            buyPost.setPayPassword(MD5Utils.getMd5Value(password));
            // The presenter's answer comes back through showPayPasswordMessage or
            // onPayPasswordVerified, and both dismiss the dialog opened above.
            presenter.buyCourse(MySp.getToken(mContext),buyPost);
        }

    }

    @Override
    public void onError(String content, int code) {
        
    }

    //第六位输入后拼接全部密码并回调
    public void addPasswordInputListener(final OnPasswordInputFinish inputFinish) {
        // Only the sixth slot is watched, so the callback fires when the last digit lands.
        passTextViews[TOTAL_NUM - 1].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // 密码输入完后回调
                if (s.toString().length() == 1) {
                    String password = "";
                    for (int i = 0; i < TOTAL_NUM; i++) {
                        // Slots are read in order 0 to 5, so the digits join in entry order; for
                        // example, 1,2,3,4,5,6 gives "123456".
                        password += passTextViews[i].getText().toString().trim();
                    }
                    inputFinish.inputFinish(password);
                }
            }
        });
    }

    @Override
    public PayPasswordAction createPresenter() {
        return new PayPasswordAction(this,this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared activity stack by weak reference, before initPage
        // builds the screen.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The event bus is registered only while the screen is in the foreground, so this call
        // must stay balanced with the one in onResume.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    /**
     * Tapping the tip text opens the payment-code setting screen with a slide-in animation.
     */
    @OnClick(R.id.pwd_tip_tv)
    public void onViewClicked(View view) {
        Intent intent= new Intent(mContext, PaySettingCodeActivity.class);
        intent.putExtra("from",1);
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    public void showPayPasswordMessage(String msg) {
        // Failure path: drops the loading dialog, shows the message text and clears all six slots
        // for a new try.
        loadDiss();
        ToastUtils.show(msg);
        //重置密码输入框
        resetPasswordViews();
    }

    @Override
    public void onPayPasswordVerified() {
        loadDiss();
        Intent intent = new Intent(mContext, ResultActivity.class);
        intent.putExtra("title", ResUtil.getString(R.string.buy_result));
        // from=1 selects ResultActivity's purchase layout, which shows money as the paid amount.
        intent.putExtra("from", 1);
        intent.putExtra("money",money);
        startActivity(intent);
        // Finishing removes the password screen, so going back does not return to it.
        finish();
    }

    public void resetPasswordViews(){
        for (int i=0;i<TOTAL_NUM;i++){
            int index=i;
            // Each clear is posted to its view's queue while currentIndex resets at once below;
            // index is copied so each Runnable captures a fixed slot.
            passTextViews[i].post(new Runnable() {
                @Override
                public void run() {
                    passTextViews[index].setText("");
                    passTextViews[index].setVisibility(View.VISIBLE);
                    //当文本框为空时需手动隐藏星号
                    passImageViews[index].setVisibility(View.INVISIBLE);
                }
            });
        }
        currentIndex=-1;
    }

}

/*
 * Drives the login screen: the user picks a college, enters a phone number and password, and
 * accepts the agreements, and a login request then goes to the LoginAction presenter. Its answer
 * arrives in showLogin or onError. Entering the screen stops push, drops the push alias and points
 * WebUrlUtil at the stored college's address. When AesUtil.initialized is set, the fields are
 * filled once from the encrypted credentials in MySp, which are then wiped. A successful login
 * stores tokens and profile, binds the push alias to the user id, re-encrypts the typed
 * credentials and opens MainActivity.
 */
package com.selrolin.studyeasily.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.LoginAction;
import com.selrolin.studyeasily.model.AesDto;
import com.selrolin.studyeasily.model.LoginDto;
import com.selrolin.studyeasily.model.commit.LoginCommitDto;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.impl.LoginView;
import com.selrolin.studyeasily.ui.mine.AgremenActivity;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.selrolin.studyeasily.ui.room.RoomFragment;
import com.selrolin.studyeasily.util.aes.AesUtil;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.jpush.TagAliasOperatorHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.MD5Utils;
import com.syrator.garylianglib.util.data.MySharedPreferencesUtil;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

import javax.crypto.Cipher;

public class LoginActivity extends UserBaseActivity<LoginAction> implements LoginView {

    @BindView(R.id.college_tv)
    public TextView collegeTv;
    @BindView(R.id.phone_number_rl)
    public RelativeLayout phoneNumberRL;
    @BindView(R.id.phone_number_et)
    public EditText phoneNumberET;
    @BindView(R.id.password_rl)
    public RelativeLayout passwordRL;
    @BindView(R.id.password_et)
    public EditText passwordET;
    @BindView(R.id.agremen_vis_iv)
    public ImageView agremenVisIv;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    public String phoneNumber; //手机号码
    public String password; //密码
    /**
     * Stays 0 until a college is restored from MySp or returned by CollegeActivity. It is sent
     * back to CollegeActivity as the "id" extra.
     */
    public int collegeId = 0; //学校id
    /**
     * isEmpty treats an empty name as "no college chosen", so login is blocked until initView or
     * onActivityResult fills it.
     */
    public String collegeName = ""; //学校名称
    /**
     * Starts checked. The agremen_vis_iv tap flips it and swaps the checkbox drawable, and isEmpty
     * refuses to log in while it is false.
     */
    public boolean agreementChecked = true;

    /**
     * One handler serves all six clickable views and tells them apart by id.
     * LoginActivity_ViewBinding installs it on each of them.
     */
    @OnClick({R.id.college_rl, R.id.forgot_password_tv, R.id.login_button, R.id.agremen_vis_iv, R.id.agremen_one_tv, R.id.agremen_two_tv,})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.college_rl:
                Intent intent = new Intent(this, CollegeActivity.class);
                intent.putExtra("id", collegeId);
                // Request code 200 is used here, but onActivityResult checks the result code for
                // 200, not the request code, before it reads the chosen college.
                startActivityForResult(intent, 200);
                break;
            case R.id.forgot_password_tv:
                jumpActivityNotFinish(mContext, ForgotPasswordCodeActivity.class);
                break;
            case R.id.login_button:
                // Validation and login run only when isFastClick returns true. onError resets
                // IsFastClick.lastClickTime to 0.
                if (IsFastClick.isFastClick()) {
                    isEmpty();
                }
                break;
            case R.id.agremen_vis_iv:
                if (agreementChecked) {
                    agremenVisIv.setImageDrawable(ResUtil.getDrawable(R.drawable.check_nomal));
                    agreementChecked = false;

                } else {
                    agremenVisIv.setImageDrawable(ResUtil.getDrawable(R.drawable.checkbox_checked_disable));
                    agreementChecked = true;
                }

                break;
            case R.id.agremen_one_tv:
                Intent agreementOneIntent = new Intent(this, AgremenActivity.class);
                // The "type" extra tells AgremenActivity which agreement to show: 1 for
                // agremen_one_tv and 2 for agremen_two_tv.
                agreementOneIntent.putExtra("type", 1);
                startActivity(agreementOneIntent);
                break;
            case R.id.agremen_two_tv:
                Intent agreementTwoIntent = new Intent(this, AgremenActivity.class);
                agreementTwoIntent.putExtra("type", 2);
                startActivity(agreementTwoIntent);
                break;
        }
    }

    @Override
    public LoginAction createPresenter() {
        return new LoginAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered in ActivityStack through a weak reference before initPage
        // builds the page.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;
        mImmersionBar.statusBarDarkFont(true).keyboardEnable(true).navigationBarWithKitkatEnable(true).init();
        ActivityStack.getInstance().exitIsNotHaveMain(LoginActivity.class);
        // Both base URLs come from the stored college address. A stored value V gives V + "/api/"
        // and V + "/", so they follow the college last saved in MySp.
        WebUrlUtil.apiFallbackUrl = MySp.getCollegeUrl(this) + "/api/";
        WebUrlUtil.siteRootUrl = MySp.getCollegeUrl(this) + "/";
        // 退出登录时解除推送别名并停止推送
        TagAliasOperatorHelper.getInstance().remove(0);
        JPushInterface.stopPush(this);
    }

    @Override
    public void initView() {
        super.initView();
        // A stored college name restores the id, the label and the name. When none is saved,
        // CollegeActivity opens at once with the default id 0.
        if (!MySp.getCollegeName(mContext).isEmpty()) {
            collegeId = MySp.getCollegeId(mContext);
            collegeTv.setText(MySp.getCollegeName(mContext));
            collegeName = MySp.getCollegeName(mContext);
        } else {
            Intent intent = new Intent(this, CollegeActivity.class);
            intent.putExtra("id", collegeId);
            startActivityForResult(intent, 200);
        }

        // The flag is cleared before use, so the prefill happens once per setting. The decrypted
        // JSON is parsed into AesDto with Gson; if parsing yields null, the fields stay empty.
        if (AesUtil.initialized) {
            AesUtil.initialized = false;
            String encodeString = MySp.getEncryptedCredentials(LoginActivity.this);
            String keyString = MySp.getCredentialsKey(LoginActivity.this);
            //解密
            String decryptedContent = AesUtil.aesCrypt(encodeString, keyString, Cipher.DECRYPT_MODE);
            Gson gson = new Gson();
            Type bean = new TypeToken<AesDto>(){}.getType();
            AesDto aesDto = gson.fromJson(decryptedContent, bean);
            if (null != aesDto){
                phoneNumberET.setText(aesDto.getNumber());
                passwordET.setText(aesDto.getPassword());
            }
            // The stored ciphertext and key are cleared right after prefilling. They exist again
            // only after the next successful login writes them.
            saveEncryptedCredentials(null, null);
        }
    }

    @Override
    public void loadView() {
        super.loadView();
        // Focus on each input marks its surrounding RelativeLayout as selected, so the row's
        // selected state follows input focus.
        passwordET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordRL.setSelected(hasFocus);
            }
        });

        phoneNumberET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneNumberRL.setSelected(hasFocus);
            }
        });
    }

    /**
     * 判断数据是否为空
     */
    public final void isEmpty() {
        // Checks run in the order college, phone, password, agreement. The first failure shows its
        // toast and returns, so each tap shows at most one message.
        if (TextUtils.isEmpty(collegeName)) {
            showToast(getString(R.string.choose_college_first));
            return;
        }

        phoneNumber = phoneNumberET.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.please_input_phone));
            return;
        }

        password = passwordET.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.please_input_pwd));
            return;
        }

        if (!agreementChecked) {
            showToast(getString(R.string.agree_first));
            return;
        }

        // Only the MD5 of the password goes into LoginCommitDto. The phone number is sent as typed
        // and untrimmed, while showLogin later stores it trimmed.
        String passWordByMD5 = passwordET.getText().toString();
        LoginCommitDto loginCommitDto = new LoginCommitDto(phoneNumberET.getText().toString(), MD5Utils.getMd5Value(passWordByMD5));
        requestLogin(loginCommitDto);
    }

    /**
     * 请求登录接口
     * @param loginCommitDto 提交的登录实体
     */
    public void requestLogin(LoginCommitDto loginCommitDto) {
        // When checkNetwork2 returns false, nothing happens. Otherwise the keyboard is hidden and
        // the loading view stays up until showLogin or onError hides it.
        if (CheckNetwork.checkNetwork2(mContext)) {
            hideInput();
            emptyView.setLoadingShowing(true);
            presenter.login(loginCommitDto);
        }
    }

    @Override
    public void showLogin(LoginDto dto) {
        // The push alias is bound before the response data is read. The profile values then go to
        // MySp and MySharedPreferencesUtil, and type 2 is stored as the student flag.
        bindJPushAlias(dto);
        LoginDto.DataBean data = dto.getData();
        MySp.setToken(mContext, data.getToken());
        MySp.setPhoneNumber(mContext, phoneNumberET.getText().toString().trim());
        MySp.setRefreshToken(mContext, data.getRefreshToken());
        int type = data.getUser().getType(); // 1.老师用户  2.学生用户
        String realName = data.getUser().getRealName();
        MySharedPreferencesUtil.setNickName(mContext, realName);
        String icon = data.getUser().getAvatar(); // 头像
        MySharedPreferencesUtil.setAvatar(mContext, icon);
        MySharedPreferencesUtil.setType(mContext, type + ""); //用户类型 1.老师用户  2.学生用户
        int id = data.getUser().getId(); //用户id
        MySharedPreferencesUtil.setMemberId(mContext, id);
        MySp.setStudent(mContext, type == 2); //1 老师   2 学生
        // Saves the typed phone number and password under a freshly generated key, replacing
        // whatever credentials were stored before.
        saveCredentials();

        MineFragment.needRefresh = true;
        RoomFragment.networkUnavailable = true;
        emptyView.hide();
        isNeedAnim = false;
        jumpActivity(mContext, MainActivity.class);
    }

    @Override
    public void onError(int type, String msg) {
        L.e("lgh", msg);
        emptyView.hide();
        showToast(msg);
        IsFastClick.lastClickTime = 0;
    }

    /**
     * 加密用户输入的用户名和密码信息并将结果保存在本地
     */
    public final void saveCredentials(){
        // Serializes the number and password to JSON through AesUtil, encrypts the JSON with a new
        // key, and stores the ciphertext and key side by side. initView decrypts this pair later.
        AesDto aesDto = new AesDto();
        aesDto.setNumber(phoneNumberET.getText().toString());
        aesDto.setPassword(passwordET.getText().toString());
        String jsonString = AesUtil.toJsonString(aesDto);
        String keyString = AesUtil.generateKey();
        String encodedContent = AesUtil.aesCrypt(jsonString, keyString, Cipher.ENCRYPT_MODE);
        saveEncryptedCredentials(encodedContent, keyString);
    }

    /**
     * 保存加密的用户信息
     * @param encodedContent
     * @param keyString
     */
    public final void saveEncryptedCredentials(String encodedContent, String keyString) {
        // Passing null for both arguments, as initView does, clears the stored pair.
        MySp.setEncryptedCredentials(LoginActivity.this, encodedContent);
        MySp.setCredentialsKey(LoginActivity.this, keyString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored. With one, only result code 200 updates the
        // college, reading "id" (default 0) and "name".
        if (data != null) {
            if (resultCode == 200) {
                collegeId = data.getIntExtra("id", 0);
                collegeName = data.getStringExtra("name");
                collegeTv.setText(collegeName);
            }

        }
    }

    /**
     * 绑定极光推送的别名
     *
     * @param dto
     */
    public final void bindJPushAlias(LoginDto dto) {
        // Push was stopped in init, so it is resumed before the alias is set. The alias is the
        // user id as text (id 42 gives "42"), sent with action 2 and sequence 0, the same sequence
        // init passes to remove.
        JPushInterface.resumePush(this);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = dto.getData().getUser().getId() + "";
        L.e("lsh", "别名  " + tagAliasBean.alias);
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(this, 0, tagAliasBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's event bus subscription is registered here and released in onPause, so it
        // is held only while the screen is resumed.
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard as the screen closes.
        hideInput();
    }
}

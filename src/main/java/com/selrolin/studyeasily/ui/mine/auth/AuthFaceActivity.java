/*
 * Runs the second stage of identity verification: a liveness screen captures the user's face, the
 * face is checked online against the name and ID number, and the two ID card images are submitted
 * only when that check passes. initView reads the user data and card image paths from the Intent,
 * turns both images into Base64 and asks the presenter for an access token, which showAccessToken
 * stores in the shared Constanst.accessToken. The next button opens the liveness screen, and its
 * result feeds uploadFace. The face check's response arrives in onBaseResult and the card
 * submission's response in showAuthResult. The loading dialog opened before the face check stays
 * up until one of these callbacks or onError dismisses it.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.AuthAction;
import com.selrolin.studyeasily.model.auth.AccessToken;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.model.auth.AuthIDCardPost;
import com.selrolin.studyeasily.model.auth.ConsoleConfig;
import com.selrolin.studyeasily.model.auth.ScoreDto;
import com.selrolin.studyeasily.ui.impl.AuthView;
import com.selrolin.studyeasily.util.ConsoleJsonConfig;
import com.selrolin.studyeasily.util.FileUtil;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.photo.StringUtill;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 联网调用接口，来进行人脸及身份认证
 */
public class AuthFaceActivity extends UserBaseActivity<AuthAction> implements AuthView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Path of the best face frame returned by the liveness screen; delete removes this file once
     * the face check passes.
     */
    public String filePath;
    /**
     * Read from the AuthIdentifyActivity.EXTRA_FORM_TYPE extra, defaulting to 0, and only passed
     * on to AuthResultActivity.
     */
    public int authType;
    public String username, idNumber;

    /**
     * These start as file paths, but initView replaces them with the Base64 content of those
     * files, and that content is what the next-button check and AuthIDCardPost use.
     */
    public String authIdCardFront, authIdCardBack;

    /**
     * Also copied to Constanst.accessToken, which uploadFace reads instead of this field.
     */
    public String access_token;

    @OnClick({com.selrolin.studyeasily.R.id.tv_next})
    public void OnOlick(View view) {
        // Both card images must be present before a face capture starts; otherwise a toast names
        // the missing side and nothing else happens.
        if (StringUtill.isEmpty(authIdCardFront)) {
            showToast(ResUtil.getString(com.selrolin.studyeasily.R.string.auth_card_front_text));
            return;
        }
        if (StringUtill.isEmpty(authIdCardBack)) {
            showToast(ResUtil.getString(com.selrolin.studyeasily.R.string.auth_card_back_text));
            return;
        }
        startLiveness();
    }

    @Override
    public void showAccessToken(AccessToken accessTokenDto) {
        access_token = accessTokenDto.getAccess_token();
        Constanst.accessToken = access_token;
    }


    /**
     * 认证结果
     *
     * @param dto
     */
    @Override
    public void showAuthResult(AuthBaseResultDto dto) {
        loadDiss();

        // A result of 1 opens the result page and finishes this one; any other value keeps the
        // user here and shows the server's message.
        if (dto.getResult() == 1) {
            AuthResultActivity.launch(mContext, username, idNumber, authType);
            finish();
        } else {
            showToast(dto.getMsg());
        }
    }

    public final void delete() {
        File file = new File(filePath);
        if (file.exists()) file.delete();
    }


    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;

        initView();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();

        //顶部 标题栏设置
        fTitleTv.setText(ResUtil.getString(com.selrolin.studyeasily.R.string.title_auth));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    public int intiLayout() {
        return com.selrolin.studyeasily.R.layout.activity_face_auth;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            username = intent.getStringExtra("username");
            idNumber = intent.getStringExtra("idnumber");
            authType = getIntent().getIntExtra(AuthIdentifyActivity.EXTRA_FORM_TYPE, 0);
            authIdCardBack = intent.getStringExtra("authIdCardBack");
            authIdCardFront = intent.getStringExtra("authIdCardFront");

            // From here on these fields hold Base64 text rather than paths.
            authIdCardFront = FileUtil.encodeFileToBase64(authIdCardFront);
            authIdCardBack = FileUtil.encodeFileToBase64(authIdCardBack);
        }

        // The token is requested on entry because uploadFace returns without sending anything
        // while Constanst.accessToken is empty.
        presenter.getAccessToken();
    }


    /**
     * 启动活体检测界面
     */
    public final void startLiveness() {
        Intent intent = new Intent(this, OfflineFaceLivenessActivity.class);
        // Request code 100 is the value onActivityResult checks to recognise this screen's answer.
        startActivityForResult(intent, 100);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            // A null Intent does nothing, and an empty bestimage_path shows a toast and reopens
            // the liveness screen; only a non-empty path is uploaded.
            if (data != null) {
                filePath = data.getStringExtra("bestimage_path");
                if (TextUtils.isEmpty(filePath)) {
                    showToast(ResUtil.getString(R.string.face_image_fail));
                    startLiveness();
                    return;
                }

                //上传人脸
                uploadFace(filePath);
            }
        }
    }

    /**
     * 将人脸图片转化成base64并提交在线核验
     *
     * @param filePath
     */
    public final void uploadFace(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        String base64 = "";


        try {
            byte[] bytes = FileUtil.readFileBytes(file);
            // NO_WRAP keeps the Base64 on one line with no newline characters. If reading fails,
            // the trace is printed and base64 stays empty, but the request below still goes out.
            base64 = new String(Base64.encode(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //在线质量静态配置

        ConsoleConfig config = ConsoleJsonConfig.getInstance(this).getConfig();

        if (StringUtill.isEmpty(Constanst.accessToken)) {
            return;
        }
        // Without a network nothing is sent, and no dialog or toast appears.
        if (CheckNetwork.checkNetwork2(mActicity)) {
            loadDialog(ResUtil.getString(com.selrolin.studyeasily.R.string.auth_face_verify));
            // The console configuration's two online image quality settings are sent along with
            // the face image.
            presenter.verifyFace(Constanst.accessToken, base64, username, idNumber,
                    config.getOnlineImageQuality("NONE"),
                    config.getOnlineImageQuality("NORMAL"));
        }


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
        // Any toast still showing is cancelled when the page loses focus, and the presenter's
        // event-bus subscription is active only between onResume and onPause.
        ToastUtils.getToast().cancel();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public AuthAction createPresenter() {
        return new AuthAction(this, this);
    }


    @Override
    public void onBaseResult(BaseResultEntity baseResultEntity) {
        // The face check passes only when error_msg is exactly SUCCESS and the parsed score is at
        // least 60. For example, a score of 60 moves on to the card step, while 59 dismisses the
        // dialog and reopens the liveness screen.
        if (baseResultEntity.getError_msg().equals("SUCCESS")) {
            // The result object is turned into text with toString and parsed again by Gson as a
            // ScoreDto.
            ScoreDto scoreDto = new Gson().fromJson(baseResultEntity.getResult().toString(), new TypeToken<ScoreDto>() {
            }.getType());
            if (scoreDto != null && scoreDto.getScore() >= 60) {
                //成功
                delete();

                //第2步：进行身份证等验证
                AuthIDCardPost post = new AuthIDCardPost(username, idNumber, authIdCardFront, authIdCardBack);
                // The card step authenticates with the user's login token from MySp, not the
                // access token used for the face check; if the network is gone, the dialog is
                // closed and an error toast is shown.
                if (CheckNetwork.checkNetwork2(mContext)) {
                    presenter.submitIdCardAuth(MySp.getToken(mActicity), post);
                } else {
                    loadDiss();
                    showToast(ResUtil.getString(com.selrolin.studyeasily.R.string.auth_error_again));
                }
            } else {
                loadDiss();
                showToast(ResUtil.getString(com.selrolin.studyeasily.R.string.auth_error_again));
                startLiveness();
            }

        } else {
            loadDiss();
            showToast(ResUtil.getString(com.selrolin.studyeasily.R.string.auth_error_again));
            startLiveness();
        }
    }

    @Override
    public void onError(String msg, int type) {
        // Closes any loading dialog and shows the presenter's message; no retry is started.
        loadDiss();
        showToast(msg);
    }
}

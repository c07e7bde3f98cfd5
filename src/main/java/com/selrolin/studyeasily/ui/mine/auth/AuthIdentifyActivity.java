/*
 * Runs the ID card step of identity verification: the user photographs the front and back of a
 * card, each photo goes through OCR, and the result is shown on the screen. A click calls
 * startCameraCapture, which opens the OCR camera screen. The photo path comes back through
 * onActivityResult, and recognizeIdCard sends it to OCR. The OCR callback fills username and
 * idNumber from the front side and then calls updateFrontResult or updateBackResult. Those two
 * methods alone set the frontValid and backValid flags. goToFaceAuth checks the flags and the
 * saved paths before it hands everything to AuthFaceActivity. During init, initView starts the OCR
 * access-token request.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.selrolin.studyeasily.actions.AuthAction;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.ui.impl.AuthView;
import com.selrolin.studyeasily.util.FileUtil;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.photo.StringUtill;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.ResUtil;

import java.io.File;
import java.lang.ref.WeakReference;

/*
 * 身份证信息-OCR识别
 */
public class AuthIdentifyActivity extends UserBaseActivity<AuthAction> implements AuthView {
    /**
     * Intent extra key for formType; AuthResultActivity reads the same key, and goToFaceAuth
     * forwards it.
     */
    public static String EXTRA_FORM_TYPE = "extraFormTyep";

    /**
     * Set from the camera result. For the back side, updateBackResult also sets it again when it
     * receives a non-empty path.
     */
    public String frontImagePath;
    public String backImagePath;
    /**
     * Path from the most recent camera result, for whichever side was captured.
     */
    public String filePath;

    /**
     * Filled only from front-side OCR fields that are present. If a later front scan lacks a
     * field, the value from the earlier scan stays.
     */
    public String username = "";
    public String idNumber = "";//身份证号

    /**
     * Changed only by updateFrontResult and updateBackResult; goToFaceAuth refuses to continue
     * while either one is false.
     */
    public boolean frontValid = false;
    public boolean backValid = false;

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.ll_dd_card_info_par)
    public LinearLayout llDdCardInfoPar;
    @BindView(R.id.ll_id_card_front_result)
    public LinearLayout llIdCardFrontResult;
    @BindView(R.id.ll_id_card_back_result)
    public LinearLayout llIdCardBackResult;
    @BindView(R.id.tv_dd_card_number)
    public TextView tvDdCardNumber;
    @BindView(R.id.tv_id_card_username)
    public TextView tvIdCardUsername;

    @BindView(R.id.iv_front)
    public ImageView ivFront;
    @BindView(R.id.iv_front_result)
    public ImageView ivFrontResult;
    @BindView(R.id.tv_forn_result)
    public TextView tvForntResult;
    @BindView(R.id.tv_front)
    public TextView tvFront;
    @BindView(R.id.iv_card_side_back)
    public ImageView ivCardSideBack;
    @BindView(R.id.iv_back_result)
    public ImageView ivBackResult;
    @BindView(R.id.tv_back_result)
    public TextView tvBackResult;
    @BindView(R.id.tv_id_side_back)
    public TextView tvIdSideBack;

    /**
     * Read from the launch intent with a default of 0 and passed on unchanged to the next screen.
     */
    public int formType;

    /**
     * Three views per side all start the same capture. The submit view and the two iv_m_* views
     * have no field and are wired only for clicks.
     */
    @OnClick({R.id.iv_front, R.id.tv_front, R.id.iv_card_side_back, R.id.tv_id_side_back,R.id.iv_m_front,R.id.iv_m_back,R.id.submit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_m_front://正面拍摄
            case R.id.iv_front://正面
            case R.id.tv_front:
                startCameraCapture(true);
                break;
            case R.id.iv_m_back://背面拍摄
            case R.id.iv_card_side_back://背面
            case R.id.tv_id_side_back:
                startCameraCapture(false);
                break;
            case R.id.submit:
                goToFaceAuth();
                break;
        }
    }

    /**
     * Callers pass the form type here. It ends up in formType and is later forwarded by
     * goToFaceAuth.
     */
    public static void launch(Context context, int formType) {
        Intent intent = new Intent(context, AuthIdentifyActivity.class);
        intent.putExtra(EXTRA_FORM_TYPE, formType);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        mContext = AuthIdentifyActivity.this;
        mActicity = AuthIdentifyActivity.this;
        // An intent without the extra gives 0.
        formType = getIntent().getIntExtra(EXTRA_FORM_TYPE, 0);
        // initView calls initOcr, so the token request starts during init.
        initView();
    }

    @Override
    public int intiLayout() {
        //绑定布局
        return R.layout.activity_auth_identify;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.auth_identify));
        ImmersionBar.setStatusBarView(this,topView);
        //设置toolbar
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        super.initView();
        initOcr();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the activity to ActivityStack as a weak reference, so the stack does not keep a
        // finished activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public AuthAction createPresenter() {
        return new AuthAction(this,this);
    }

    @Override
    public void showAccessToken(com.selrolin.studyeasily.model.auth.AccessToken mAccessToken) {

    }

    @Override
    public void showAuthResult(AuthBaseResultDto baseResultDto) {

    }

    @Override
    public void onBaseResult(BaseResultEntity result) {

    }

    @Override
    public void onError(String errorType, int code) {
        // Closes the loading dialog before showing the error text, so a failed request does not
        // leave the dialog on screen.
        loadDiss();
        showToast(errorType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any pending toast so it does not linger after the screen is left.
        ToastUtils.getToast().cancel();
        // The presenter's event bus stays registered only between onResume and onPause.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    /**
     * 拍摄身份证
     *
     * @param front
     */
    public final void startCameraCapture(boolean front) {
        // The camera screen is told which card side it is capturing through contentType. That
        // value comes back in the result, which is how onActivityResult tells front from back.
        Intent intent = new Intent(AuthIdentifyActivity.this, CameraActivity.class);
        if (front){
            // Each side writes to its own image file, named "front" or "back" through FileUtil.
            intent.putExtra("outputFilePath", FileUtil.getImageFile(getApplication(),"front").getAbsolutePath());
            intent.putExtra("contentType", "IDCardFront");
        }else{
            intent.putExtra("outputFilePath", FileUtil.getImageFile(getApplication(),"back").getAbsolutePath());
            intent.putExtra("contentType", "IDCardBack");
        }
        // Passes the license held by the shared OCR instance, with nativeEnable set, to the camera
        // screen.
        intent.putExtra("nativeToken", OCR.getInstance(AuthIdentifyActivity.this).getLicense());
        intent.putExtra("nativeEnable", true);
        // 102 is the request code that onActivityResult checks.
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or a null data intent is ignored, and the
        // earlier state stays.
        if(requestCode == 102&&resultCode == Activity.RESULT_OK&&data!=null){
            String contentType = data.getStringExtra("contentType");
            filePath = data.getStringExtra("KEY_IMAG_FILE_PATH");
            // A missing or unrecognised contentType leaves paths, images and flags unchanged.
            if(!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    frontImagePath = filePath;
                    // The photo is shown at once, before recognition finishes. The card-front
                    // drawable is the placeholder.
                    GlideUtil.setImage(mActicity, frontImagePath, ivFront, R.drawable.icon_mine_auth_card_front);
                    recognizeIdCard(FRONT_SIDE,frontImagePath);
                } else if ("IDCardBack".equals(contentType)) {
                    backImagePath = filePath;
                    GlideUtil.setImage(mActicity, backImagePath, ivCardSideBack, R.drawable.icon_mine_auth_card_front);
                    recognizeIdCard(BACK_SIDE,backImagePath);
                }
            }
        }
    }

    /**
     * Passed to IDCardParams as the card side and compared again in the OCR callback to choose the
     * branch.
     */
    public final String FRONT_SIDE = "front";
    public final String BACK_SIDE = "back";

    /**
     * 识别身份证
     *
     * @param side
     * @param imagePathFile
     */
    public final void recognizeIdCard(final String side,final String imagePathFile) {
        // The loading dialog is closed in both onResult and onError.
        loadDialog(ResUtil.getString(R.string.auth_recognizing));
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(imagePathFile));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // Asks OCR to detect the image orientation as well.
        param.setDetectDirection(true);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Logs only whether a result arrived, never the recognised data.
                Log.e("xx","onResult:" + (result != null ? "received" : "empty"));
                // A null result changes nothing except closing the dialog, so the validity flags
                // keep their earlier values.
                if (result != null) {
                    if (side.equals(FRONT_SIDE)) {
                        WordSimple wordSimple = result.getIdNumber();
                        WordSimple name = result.getName();
                        //身份证号
                        if(wordSimple!=null){
                            idNumber = wordSimple.getWords();
                        }
                        //身份证名称
                        if(name!=null){
                            username = name.getWords();
                        }
                        // StringUtill.isValidInfo decides whether the front is valid, using the
                        // current idNumber and username fields.
                        boolean frontVaild = StringUtill.isValidInfo(idNumber, username);
                        updateFrontResult(frontVaild, imagePathFile, username, idNumber);
                    } else if (side.equals(BACK_SIDE)) {
                        WordSimple issuingAuthority = result.getIssueAuthority();
                        WordSimple stamp= result.getSignDate();
                        WordSimple expire = result.getExpiryDate();
                        // Missing back-side fields are passed as empty strings, so the check never
                        // receives null.
                        boolean opposite = StringUtill.isValidInfo(issuingAuthority != null ? issuingAuthority.getWords() : "",
                                stamp != null ? stamp.getWords() : "",
                                expire != null ? expire.getWords() : "");
                        // Passing the path makes updateBackResult set backImagePath and reload the
                        // image again.
                        updateBackResult(opposite, imagePathFile);
                    }
                }
                loadDiss();
            }

            @Override
            public void onError(OCRError error) {
                // On failure, the front is marked invalid through clearFrontResult, and the back
                // through updateBackResult with a null path. Neither call replaces the saved image
                // path.
                if (side.equals(FRONT_SIDE)){
                    clearFrontResult();
                }else if (side.equals(BACK_SIDE)){
                    updateBackResult(false, null);
                }
                showToast("识别结果"+error.getMessage());
                loadDiss();
            }

        });
    }

    /**
     * 初始化ocr识别-初始化accessToken
     */
    public final void initOcr() {
        // 获取accessToken
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // Only whether a token came back is logged; the token value itself is not stored
                // here.
                String token = accessToken.getAccessToken();
                Log.e("xx","token:"+(TextUtils.isEmpty(token) ? "empty" : "received"));
            }

            @Override
            public void onError(OCRError error) {

                // A token failure is only logged. The user sees no message at this point.
                Log.e("xx","onError:"+error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * 认证面部
     */
    public final void goToFaceAuth() {
        // The checks run in order: front, then name or number, then back. The first one that fails
        // shows its toast and returns. Example: the front is valid but the back was never
        // captured, so backValid is false and the auth_back_first toast appears.
        if (!frontValid || StringUtill.isEmpty(frontImagePath)) {
            showToast(ResUtil.getString(R.string.auth_front_first));
            return;
        }
        // This blocks only when both values are empty; one recognised value is enough to pass.
        if(StringUtill.isEmpty(username) && StringUtill.isEmpty(idNumber)){
            showToast(ResUtil.getString(R.string.auth_front_first));
            return;
        }
        if (!backValid || StringUtill.isEmpty(backImagePath)) {
            showToast(ResUtil.getString(R.string.auth_back_first));
            return;
        }
        //携带identify信息，跳转到下一页面
        Intent intent = new Intent(mContext, AuthFaceActivity.class);
        // AuthFaceActivity receives both image paths, the name, the ID number and the form type.
        // The "idnumber" key matches the one AuthResultActivity reads.
        intent.putExtra("authIdCardFront",frontImagePath);
        intent.putExtra("authIdCardBack",backImagePath);
        intent.putExtra("username",username);
        intent.putExtra("idnumber",idNumber);
        intent.putExtra(EXTRA_FORM_TYPE,formType);
        mContext.startActivity(intent);
        // Finishing means pressing Back on the face screen does not return to this page.
        finish();
    }

    /**
     * 清除身份证正面信息
     */
    public final void clearFrontResult(){
        // Passes a null path, so the shown front image stays. The username and idNumber fields
        // keep their values, because updateFrontResult only writes its arguments into text views.
        updateFrontResult(false,null,null,null);
    }

    /**
     * 更新身份证正面信息
     * @param valid 是否识别成功
     * @param filePath 文件路径
     * @param username 姓名
     * @param idNumber 身份证号
     */
    public final void updateFrontResult(boolean valid,String filePath,String username,String idNumber){
        frontValid = valid;
        // The name and number row appears only when the front is valid. The result row is shown
        // after any attempt.
        llDdCardInfoPar.setVisibility(valid?View.VISIBLE:View.GONE);
        llIdCardFrontResult.setVisibility(View.VISIBLE);
        // On an invalid result the old texts stay, but their row is hidden.
        if (valid){
            tvIdCardUsername.setText(username);
            tvDdCardNumber.setText(idNumber);
        }

        // A null or empty path skips reloading the picture.
        if(StringUtill.isNotEmpty(filePath))
            GlideUtil.setImage(mActicity, filePath, ivFront, R.drawable.icon_mine_auth_card_front);

        ivFrontResult.setVisibility(View.VISIBLE);
        // The icon and the status text both depend on valid. The capture label switches to the
        // re-upload text.
        ivFrontResult.setImageDrawable(ResUtil.getDrawable(valid ? R.drawable.icon_mine_auth_success:R.drawable.icon_mine_auth_fail));
        tvForntResult.setVisibility(View.VISIBLE);
        tvForntResult.setText(ResUtil.getString(valid?R.string.auth_card_valid:R.string.auth_card_invalid));
        tvFront.setText(ResUtil.getString(R.string.auth_reupload));
    }

    /**
     * 更新身份证反面信息
     * @param valid 是否识别成功
     * @param filePath 文件路径
     */
    public final void updateBackResult(boolean valid,String filePath){
        // backValid is set only here.
        backValid = valid;
        llIdCardBackResult.setVisibility(View.VISIBLE);
        // With a non-empty path, this also replaces backImagePath. A null path, as from the error
        // branch, keeps the earlier one.
        if(StringUtill.isNotEmpty(filePath)){
            backImagePath = filePath;
            GlideUtil.setImage(mActicity, backImagePath, ivCardSideBack, R.drawable.icon_mine_auth_card_front);
        }

        ivBackResult.setVisibility(View.VISIBLE);
        ivBackResult.setImageDrawable(ResUtil.getDrawable(valid ? R.drawable.icon_mine_auth_success:R.drawable.icon_mine_auth_fail));
        tvBackResult.setVisibility(View.VISIBLE);
        tvBackResult.setText(ResUtil.getString(valid?R.string.auth_card_valid:R.string.auth_card_invalid));
        tvIdSideBack.setText(ResUtil.getString(R.string.auth_reupload));
    }
}

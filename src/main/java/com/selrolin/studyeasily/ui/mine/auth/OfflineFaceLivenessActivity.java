/*
 * Runs the parent face activity's liveness check with one eye action and hands the best frame back
 * to the caller as a file path. onCreate first initializes the face SDK with the app and license
 * names from Config, then rewrites the SDK's shared FaceConfig, so the settings are in place
 * before the parent starts detecting. When the parent reports completion, a successful result is
 * decoded from Base64 and written as a temporary JPEG. Its path is returned under the extra
 * "bestimage_path" with RESULT_OK. The three timeout statuses also return RESULT_OK, carrying
 * whatever path is stored, which is null if no image was saved.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.ocr.ui.camera.PermissionCallback;
import com.selrolin.studyeasily.model.auth.ConsoleConfig;
import com.selrolin.studyeasily.util.ConsoleJsonConfig;
import com.selrolin.studyeasily.util.config.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflineFaceLivenessActivity extends FaceLivenessActivity {

    public AlertDialog.Builder alertDialogBuilder;
    /**
     * Absolute path of the saved JPEG; it stays null until saveBestImage succeeds, and
     * returnResult sends it as it is.
     */
    public String bestImagePath;


    /**
     * Decodes the NO_WRAP Base64 text into bytes and then into a Bitmap; BitmapFactory returns
     * null when the bytes are not a decodable image.
     */
    public static Bitmap decodeBase64Bitmap(String imageBase64) {
        byte[] decode = Base64Utils.decode(imageBase64, Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }

    /**
     * 将Base64编码的图片保存为临时文件
     */
    private void saveBestImage(HashMap<String, String> result) {
        // Only the frame under the key "bestImage0" is saved; other entries of the result map are
        // ignored.
        Bitmap bitmap = decodeBase64Bitmap(result.get("bestImage0"));
        try {
            // createTempFile picks a unique name starting with "face" and ending in ".jpg" in the
            // default temporary directory, so repeated runs do not overwrite each other.
            File file = File.createTempFile("face", ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 80 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG,80,outputStream);
            outputStream.close();
            bestImagePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void initFaceSdk(){
        // sdk初始化鉴权
        FaceSDKManager.getInstance().initialize(this,Config.faceAppName, Config.faceLicenseName);
        // The config must be applied after initialize, since it reads and writes the FaceConfig
        // held by the same FaceSDKManager singleton.
        applyLivenessConfig();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            // Requests only the CAMERA permission with request code 800, then returns false.
            ActivityCompat.requestPermissions(
                    OfflineFaceLivenessActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    800);
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFaceSdk();
        alertDialogBuilder = new AlertDialog.Builder(OfflineFaceLivenessActivity.this);

    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum faceStatusEnum, String msg, HashMap<String, String> result) {
        super.onLivenessCompletion(faceStatusEnum, msg, result);

        // The parent handles the status first; the image is saved only when the status is OK and
        // the parent's mIsCompletion flag is set, and statuses other than these and the three
        // timeouts produce no result here.
        if (faceStatusEnum == FaceStatusEnum.OK && mIsCompletion){
            saveBestImage(result);
            returnResult();
        } else if (faceStatusEnum == FaceStatusEnum.Error_DetectTimeout ||
                faceStatusEnum == FaceStatusEnum.Error_LivenessTimeout ||
                faceStatusEnum == FaceStatusEnum.Error_Timeout) {
            // 超时也返回结果
            returnResult();
        }
    }

    public final void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("bestimage_path",bestImagePath);
        // Success and timeout both use RESULT_OK, so they differ only in whether a path was
        // stored.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 设置动作活体检测的配置信息
     */
    public final void applyLivenessConfig(){

        // ConsoleConfig supplies random order, blur, illumination, occlusion and local quality
        // checking, each getter being given the value in its call; the crop size, pose angles,
        // minimum face size and no-face threshold below are fixed.
        ConsoleConfig consoleConfig = ConsoleJsonConfig.getInstance(this).getConfig();

        // 获取检测配置类, 即可进行个性化配置
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 设置进行活体检测验证的动作个数
        config.livenessRandomCount = 1;
        // 设置活体动作列表
        List<LivenessTypeEnum> livenessList = new ArrayList<>();
        // With livenessRandomCount set to 1 and a single Eye entry in the list, the check asks for
        // exactly one eye action.
        livenessList.add(LivenessTypeEnum.Eye);

        config.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机进行
        config.setLivenessRandom(consoleConfig.isFaceVerifyRandom(true));
        // 设置模糊度阈值
        config.setBlurnessValue(consoleConfig.getBlur(0.5f));
        // 设置最小光照阈值
        config.setBrightnessValue((consoleConfig.getIllumination(40)));
        // 设置遮挡阈值
        config.setOcclusionValue(consoleConfig.getOcclusion(0.5f));
        // 设置裁剪人脸大小
        config.setCropFaceValue(400);
        // 设置人脸姿态角阈值
        config.setHeadPitchValue(10);
        // Pitch, roll and yaw share the same limit of 10.
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 设置可检测的人脸大小
        config.setMinFaceSize(200);
        // 设置可检测到人脸的阈值
        config.setNotFaceValue(0.2f);

        config.setCheckFaceQuality(consoleConfig.isCheckLocalImageQuality(true));

        config.setSound(true);

        // The changed object is stored back on the singleton so the parent activity's detection
        // uses it.
        FaceSDKManager.getInstance().setFaceConfig(config);

    }
}

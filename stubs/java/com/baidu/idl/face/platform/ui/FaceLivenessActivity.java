// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), not served by any registry: Camera
// liveness behind a licence check, which always refuses here. The liveness screen. With the licence refused no
// camera starts, so the run never completes (onLivenessCompletion is never called); the screen says so and
// Back leaves it with RESULT_CANCELED.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("人脸识别未获授权，无法进行活体检测");
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        setContentView(message);
    }

    /** Called when a liveness run ends with its status and the base64 images by name. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (mIsCompletion) return;
        mIsCompletion = status == FaceStatusEnum.OK;
    }
}

/*
 * Shows a confirm/cancel dialog whose confirm button starts face authentication. The face-auth
 * request goes either to the identity activity or straight to the caller's callback, depending on
 * the face type.
 */
package com.selrolin.studyeasily.util;

import android.content.Context;

import com.selrolin.studyeasily.ui.mine.auth.AuthIdentifyActivity;
import com.selrolin.studyeasily.util.dialog.AliatDialog;

public class Public {

    public static void showConfirmDialog(final Context context, String title, String content, final int faceType,JumFaceActResultCallBack callBack) {
        final AliatDialog dialog = new AliatDialog(context,
                title,
                content);

        dialog.setConfirmClickListener(new AliatDialog.OnConfirmClick() {

            @Override
            public void onConfirm() {
                startFaceAuth(context, faceType,callBack);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void startFaceAuth(Context context, int faceType,JumFaceActResultCallBack callBack) {
        // Only type 1 opens the identification screen, and the callback is not called on that
        // path; every other value reports a pass at once, if a callback is given.
        if (faceType == 1) {
            //人脸识别
            AuthIdentifyActivity.launch(context,0);
        }else {
            if (callBack != null) {
                callBack.onResult(true);
            }
        }
    }


    public interface JumFaceActResultCallBack {
        void onResult(boolean isPass);
    }
}

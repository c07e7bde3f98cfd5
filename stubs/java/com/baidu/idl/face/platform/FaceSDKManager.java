// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), not served by any registry: Camera
// liveness behind a licence check, which always refuses here. The SDK entry. initialize() always refuses the
// licence.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** Checks the licence file licenseFileName for licenseId: always refused. */
    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.e("FaceSDK", "授权失败: licence refused (" + licenseId + ", " + licenseFileName + ")");
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}

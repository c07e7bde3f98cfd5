// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), not served by any registry: Camera
// liveness behind a licence check, which always refuses here. Detection settings (kept; nothing detects).
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    public int livenessRandomCount = 3;
    public List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    public boolean isLivenessRandom;
    public float blurnessValue;
    public float brightnessValue;
    public float occlusionValue;
    public int cropFaceValue;
    public int headPitchValue;
    public int headRollValue;
    public int headYawValue;
    public int minFaceSize;
    public float notFaceValue;
    public boolean checkFaceQuality;
    public boolean isSound;

    public void setLivenessTypeList(List<LivenessTypeEnum> list) { this.livenessTypeList = list; }

    public void setLivenessRandom(boolean random) { this.isLivenessRandom = random; }

    public void setBlurnessValue(float value) { this.blurnessValue = value; }

    public void setBrightnessValue(float value) { this.brightnessValue = value; }

    public void setOcclusionValue(float value) { this.occlusionValue = value; }

    public void setCropFaceValue(int value) { this.cropFaceValue = value; }

    public void setHeadPitchValue(int value) { this.headPitchValue = value; }

    public void setHeadRollValue(int value) { this.headRollValue = value; }

    public void setHeadYawValue(int value) { this.headYawValue = value; }

    public void setMinFaceSize(int value) { this.minFaceSize = value; }

    public void setNotFaceValue(float value) { this.notFaceValue = value; }

    public void setCheckFaceQuality(boolean value) { this.checkFaceQuality = value; }

    public void setSound(boolean value) { this.isSound = value; }
}

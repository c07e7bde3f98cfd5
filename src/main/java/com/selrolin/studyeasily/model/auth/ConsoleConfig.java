/*
 * Stores face liveness and image-quality settings read from a JSON object and hands them out
 * through getters. parseFromJSONObject fills the instance fields, and it maps each action name
 * through the shared static actionKVMap to a LivenessTypeEnum, so the getters reflect parsed
 * values only after that call. getActions and getOnlineImageQuality return the given default when
 * the list is empty or the string is null. The other getters return the stored field.
 */
package com.selrolin.studyeasily.model.auth;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制台配置参数
 */
public class ConsoleConfig {

    /**
     * Static, so every instance shares it. Keys are the action names expected in the
     * faceVerifyAction array, and a name not in the map yields null from get.
     */
    public static Map<String, LivenessTypeEnum> actionKVMap = new HashMap<String, LivenessTypeEnum>();
    public static final String ACTION_RANDOM = "random";

    static {
        actionKVMap.put("eye", LivenessTypeEnum.Eye);
        actionKVMap.put("mouth", LivenessTypeEnum.Mouth);
        actionKVMap.put("headLeft", LivenessTypeEnum.HeadLeft);
        actionKVMap.put("headDown", LivenessTypeEnum.HeadDown);
        actionKVMap.put("headRight", LivenessTypeEnum.HeadRight);
        actionKVMap.put("headUp", LivenessTypeEnum.HeadUp);
        actionKVMap.put("yaw", LivenessTypeEnum.HeadLeftOrRight);
    }

    /**
     * 是否进行本地图片质量检测
     * true：开启
     * false：关闭
     */
    public boolean isCheckLocalImageQuality = false;

    /**
     * 是否随机动作活体检测顺序
     * true：开启
     * false：关闭
     */
    public boolean isFaceVerifyRandom = false;

    /**
     * 配置遮挡检测阈值
     */
    public float occlusion;

    /**
     * 配置光照强度检测阈值
     */
    public float illumination;

    /**
     * 配置模糊度检测阈值
     */
    public float blur;

    //活体检测动作
    public List<LivenessTypeEnum> actions = new ArrayList<>();

    //在线图片质检检测阈值
    public String onlineImageQuality;

    //在线活体检测阈值
    public String onlineLivenessQuality;

    /**
     * Example: before parsing, or after parsing an empty faceVerifyAction array, actions is empty
     * and defaultValue is returned. Otherwise the stored list itself is returned, not a copy.
     */
    public List<LivenessTypeEnum> getActions(List<LivenessTypeEnum> defaultValue) {
        return actions.isEmpty() ? defaultValue : actions;
    }

    public boolean isCheckLocalImageQuality(boolean defaultValue) {
        return this.isCheckLocalImageQuality;
    }

    public boolean isFaceVerifyRandom(boolean defaultValue) {
        return this.isFaceVerifyRandom;
    }

    public float getOcclusion(float defaultOcclusion) {
        return this.occlusion;
    }

    public float getIllumination(float defaultIllumination) {
        return this.illumination;
    }

    public float getBlur(float defaultBlur) {
        return this.blur;
    }

    /**
     * Returns the constant ACTION_RANDOM; the argument is not used.
     */
    public static String getActionRandom(String defaultOnlineImageQuality) {
        return ACTION_RANDOM;
    }


    /**
     * Falls back to the default only while the field is null, as it is before parseFromJSONObject
     * sets it.
     */
    public String getOnlineImageQuality(String defaultOnlineImageQuality) {
        return this.onlineImageQuality != null ? this.onlineImageQuality : defaultOnlineImageQuality;
    }

    public String getOnlineLivenessQuality(String defaultOnlineImageQuality) {
        return this.onlineLivenessQuality;
    }


    /**
     * Every key read here is required. The org.json getters throw JSONException when a key is
     * missing, and any fields assigned before the failure keep their new values.
     */
    public void parseFromJSONObject(JSONObject obj) throws JSONException {
        // The flag is only ever set to true here and never reset, so a value other than 1 keeps
        // whatever was there before.
        if (obj.getInt("localImageQualityCheck") == 1) {
            isCheckLocalImageQuality = true;
        }

        JSONObject localImageQuality = obj.getJSONObject("localImageQuality");
        // Values are read as doubles and narrowed to float.
        occlusion = (float) localImageQuality.getDouble("occlusion");
        illumination = (float) localImageQuality.getDouble("illumination");
        blur = (float) localImageQuality.getDouble("blur");

        String order = obj.getString("faceVerifyActionOrder");
        // Any order string other than ACTION_RANDOM leaves isFaceVerifyRandom unchanged.
        if (ACTION_RANDOM.equals(order)) {
            isFaceVerifyRandom = true;
        }

        onlineImageQuality = obj.getString("onlineImageQuality");
        onlineLivenessQuality = obj.getString("onlineLivenessQuality");

        JSONArray faceVerifyAction = obj.getJSONArray("faceVerifyAction");
        // Names are appended to the existing list, so parsing twice accumulates actions. An
        // unknown name adds a null entry, because HashMap.get returns null for it.
        for (int i = 0; i < faceVerifyAction.length(); i++) {
            String action = faceVerifyAction.getString(i);
            actions.add(actionKVMap.get(action));
        }
    }

}

/*
 * Wraps one SharedPreferences file behind a lazily created singleton: init or getInstance builds
 * it once, both synchronized, and every later call gets the same object. Boolean settings go
 * through get and set with a default for each key, and methods such as isVibrateOn or isUseFCM
 * only forward to the isSetting reads, so both names see the same stored value. Only message
 * notification, sound and vibrate have setters here; the other keys, including the four strings,
 * are only read.
 */
package com.selrolin.studyeasily.ui.im.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrator.garylianglib.util.config.MyApplication;

/**
 * The chat settings, kept in the "im_settings" preferences. Switches default to on, except the
 * Firebase push ones; strings default to null.
 */
public class PreferenceManager {

    public static final String PREFERENCE_NAME = "im_settings";
    public static PreferenceManager mPreferenceManager;
    public final SharedPreferences mSharedPreferences;

    private PreferenceManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (mPreferenceManager == null) {
            // Keeps the application context, not the caller's, so the stored object does not hold
            // on to an Activity; any later init call is ignored.
            mPreferenceManager = new PreferenceManager(context.getApplicationContext());
        }
    }

    /** The settings; reads the application's preferences when init has not run. */
    public static synchronized PreferenceManager getInstance() {
        if (mPreferenceManager == null) {
            // Falls back to MyApplication's context, so callers need not call init first.
            init(MyApplication.getContext());
        }
        return mPreferenceManager;
    }

    private boolean get(String key, boolean def) {
        return mSharedPreferences.getBoolean(key, def);
    }

    private void set(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value, but a crash before the write can lose it.
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void setSettingMsgNotification(boolean enabled) {
        set("msg_notification", enabled);
    }

    public boolean isSettingMsgNotification() {
        return get("msg_notification", true);
    }

    public void setSettingMsgSound(boolean enabled) {
        set("msg_sound", enabled);
    }

    public boolean isSettingMsgSound() {
        return get("msg_sound", true);
    }

    public void setSettingMsgVibrate(boolean enabled) {
        set("msg_vibrate", enabled);
    }

    public boolean isSettingMsgVibrate() {
        return get("msg_vibrate", true);
    }

    public boolean isSettingMsgSpeaker() {
        return get("msg_speaker", true);
    }

    public boolean isSettingMsgRoaming() {
        return get("msg_roaming", true);
    }

    public boolean isSettingAdminLeave() {
        return get("admin_leave", true);
    }

    public boolean isSettingGroupInvite() {
        return get("group_invite", true);
    }

    public boolean isSettingRoamDelete() {
        return get("roam_delete", true);
    }

    public boolean isSettingFcmEnabled() {
        return get("fcm", false);
    }

    /** Vibrate and tone together: on only when both are on. */
    public boolean isVibrateAndPlayToneOn() {
        // With vibrate on and sound off this gives false; with nothing stored, both default to
        // true, so it gives true.
        return isVibrateOn() && isPlayToneOn();
    }

    public boolean isVibrateOn() {
        return isSettingMsgVibrate();
    }

    public boolean isPlayToneOn() {
        return isSettingMsgSound();
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        return isSettingAdminLeave();
    }

    public boolean isAutoAcceptGroupInvitation() {
        return isSettingGroupInvite();
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return isSettingRoamDelete();
    }

    public boolean isUseFCM() {
        return isSettingFcmEnabled();
    }

    public String getCurrentUsername() {
        // Returns null when the key was never written; no method in this class writes it.
        return mSharedPreferences.getString("current_username", null);
    }

    public String getCurrentUserNick() {
        return mSharedPreferences.getString("current_nick", null);
    }

    public String getRestServer() {
        return mSharedPreferences.getString("rest_server", null);
    }

    public String getStoredString() {
        return mSharedPreferences.getString("stored_string", null);
    }
}

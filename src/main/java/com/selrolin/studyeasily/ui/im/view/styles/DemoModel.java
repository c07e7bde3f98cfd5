/*
 * Gives the chat module one place to read and write its settings and contact data. Boolean and
 * string settings go through the PreferenceManager singleton, which the constructor initialises
 * with the given context. Contacts, robots and the disabled group and id lists come from UserDao.
 * The disabled lists and the three vibrate/tone flags are stored in valueCache after their first
 * read, so later calls return the stored value without reading again. Nothing in this class
 * removes entries from valueCache.
 */
package com.selrolin.studyeasily.ui.im.view.styles;

import android.content.Context;

import com.selrolin.studyeasily.ui.im.constant.PreferenceManager;
import com.selrolin.studyeasily.ui.im.db.UserDao;
import com.selrolin.studyeasily.ui.im.util.RobotUser;
import com.syrator.garylianglib.util.L;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoModel {

    /**
     * Keys for valueCache; each caching getter below stores its value under its own constant.
     */
    enum Key {
        VibrateAndPlayToneOn, VibrateOn, PlayToneOn, SpakerOn, DisabledGroups, DisabledIds
    }

    /**
     * Created on first use by getDisabledGroups or getDisabledIds and reused after that; the other
     * DAO methods make a local UserDao that shadows this field.
     */
    public UserDao dao = null;
    public Context context = null;
    // caches values once they have been read
    public Map<Key, Object> valueCache = new HashMap<>();

    public DemoModel(Context ctx) {
        context = ctx;
        // Every method below calls PreferenceManager.getInstance(), so this init has to run first;
        // constructing DemoModel takes care of that.
        PreferenceManager.init(context);
    }

    /**
     * save contact list
     */
    public boolean saveContactList(List<EaseUser> contactList) {
        L.e("saveContactList","saveContactList  ----");
        // A new UserDao is made on every call, separate from the shared dao field.
        UserDao dao = new UserDao(context);
        dao.saveContactList(contactList);
        // The method returns true whenever saveContactList returns without throwing.
        return true;
    }

    public boolean isSettingMsgNotification() {
        return PreferenceManager.getInstance().isSettingMsgNotification();
    }

    public boolean isSettingMsgSound() {
        return PreferenceManager.getInstance().isSettingMsgSound();
    }

    public boolean isSettingMsgVibrate() {
        return PreferenceManager.getInstance().isSettingMsgVibrate();
    }

    public boolean isSettingMsgSpeaker() {
        return PreferenceManager.getInstance().isSettingMsgSpeaker();
    }

    public boolean isSettingMsgRoaming() {
        return PreferenceManager.getInstance().isSettingMsgRoaming();
    }

    public boolean isSettingAdminLeave() {
        return PreferenceManager.getInstance().isSettingAdminLeave();
    }

    public boolean isSettingGroupInvite() {
        return PreferenceManager.getInstance().isSettingGroupInvite();
    }

    public boolean isSettingRoamDelete() {
        return PreferenceManager.getInstance().isSettingRoamDelete();
    }

    public boolean isSettingFcmEnabled() {
        return PreferenceManager.getInstance().isSettingFcmEnabled();
    }

    /**
     * get contact list
     */
    public Map<String, EaseUser> getContactList() {
        UserDao dao = new UserDao(context);
        return dao.getContactList();
    }

    public List<String> getDisabledGroups() {
        Object ret = valueCache.get(Key.DisabledGroups);
        // The DAO is created here even when the list is already cached.
        if (dao == null) {
            dao = new UserDao(context);
        }
        // Only a null entry leads to a read. If the DAO returns null, null is cached, so the next
        // call reads again.
        if (ret == null) {
            ret = dao.getDisabledGroups();
            valueCache.put(Key.DisabledGroups, ret);
        }

        // The caller receives the same list object that is stored in valueCache, so any change the
        // caller makes is seen by later callers.
        return (List<String>) ret;
    }

    public List<String> getDisabledIds() {
        Object ret = valueCache.get(Key.DisabledIds);

        if (dao == null) {
            dao = new UserDao(context);
        }
        if (ret == null) {
            ret = dao.getDisabledIds();
            valueCache.put(Key.DisabledIds, ret);
        }

        return (List<String>) ret;
    }

    public Map<String, RobotUser> getRobotList() {
        UserDao dao = new UserDao(context);
        return dao.getRobotList();
    }

    public String getCurrentUsername() {
        return PreferenceManager.getInstance().getCurrentUsername();
    }

    public String getRestServer() {
        return PreferenceManager.getInstance().getRestServer();
    }

    public String getStoredString() {
        return PreferenceManager.getInstance().getStoredString();
    }

    public String getCurrentUserNick() {
        return PreferenceManager.getInstance().getCurrentUserNick();
    }

    public boolean isVibrateAndPlayToneOn() {
        Object val = valueCache.get(Key.VibrateAndPlayToneOn);

        // The flag is read from preferences once and then served from the cache.
        if (val == null) {
            val = PreferenceManager.getInstance().isVibrateAndPlayToneOn();
            valueCache.put(Key.VibrateAndPlayToneOn, val);
        }

        // If no value is stored, the flag is reported as on.
        return val == null ? true : (Boolean) val;
    }

    public boolean isVibrateOn() {
        Object val = valueCache.get(Key.VibrateOn);

        if (val == null) {
            val = PreferenceManager.getInstance().isVibrateOn();
            valueCache.put(Key.VibrateOn, val);
        }

        return val == null ? true : (Boolean) val;
    }

    public boolean isPlayToneOn() {
        Object val = valueCache.get(Key.PlayToneOn);

        if (val == null) {
            val = PreferenceManager.getInstance().isPlayToneOn();
            valueCache.put(Key.PlayToneOn, val);
        }

        return val == null ? true : (Boolean) val;
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        return PreferenceManager.getInstance().isChatroomOwnerLeaveAllowed();
    }

    public boolean isAutoAcceptGroupInvitation() {
        return PreferenceManager.getInstance().isAutoAcceptGroupInvitation();
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return PreferenceManager.getInstance().isDeleteMessagesAsExitGroup();
    }

    public boolean isUseFCM() {
        return PreferenceManager.getInstance().isUseFCM();
    }

    /**
     * These setters write straight to preferences; none of their settings uses a valueCache key.
     */
    public void setSettingMsgNotification(boolean paramBoolean) {
        PreferenceManager.getInstance().setSettingMsgNotification(paramBoolean);
    }

    public void setSettingMsgVibrate(boolean paramBoolean) {
        PreferenceManager.getInstance().setSettingMsgVibrate(paramBoolean);
    }

    public void setSettingMsgSound(boolean paramBoolean) {
        PreferenceManager.getInstance().setSettingMsgSound(paramBoolean);
    }
}

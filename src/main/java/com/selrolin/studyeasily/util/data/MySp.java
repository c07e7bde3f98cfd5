/*
 * Reads and writes one private SharedPreferences file through static helpers; every write goes
 * through apply(), so it lands in memory at once and reaches disk in the background. Login state
 * is nothing but the stored token: isLogin checks it, setLoggedOut drops only the tokens, and
 * clearUserData also drops the role flags, identity fields, video seek setting and group index.
 * Getters return fixed defaults when a key is absent, and the course list falls back to an empty
 * list.
 */
package com.selrolin.studyeasily.util.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrolin.studyeasily.model.MainDto;
import com.syrator.garylianglib.util.data.MySharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own preferences: login, user type, the chosen school and a few screen settings.
 */
public class MySp {
    /**
     * Name of the single file every key below lives in; changing it strands all stored values.
     */
    private static final String NAME = "studyeasily";
    private static final String TOKEN = "token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String TEACHER = "teacher";
    private static final String STUDENT = "student";
    private static final String AUTH_REAL_NAME = "auth_real_name";
    private static final String AUTH_ID_CARD = "auth_id_card";
    private static final String ENCRYPTED_CREDENTIALS = "encrypted_credentials";
    private static final String CREDENTIALS_KEY = "credentials_key";
    private static final String COLLEGE_ID = "college_id";
    private static final String COLLEGE_NAME = "college_name";
    private static final String COLLEGE_URL = "college_url";
    private static final String WEBSOCKET_URL = "websocket_url";
    private static final String OFFICE_URL = "office_url";
    private static final String GUIDE_SHOWN = "guide_shown";
    private static final String VIDEO_DRAG_STATUS = "video_drag_status";
    private static final String GROUP_INDEX = "group_index";
    /**
     * A prefix, not a full key: the course list methods append the caller's key, so key "12" is
     * stored under "course_list_12", and these keys survive clearUserData.
     */
    private static final String COURSE_LIST = "course_list_";

    private static SharedPreferences sp(Context context) {
        // Android returns the same SharedPreferences object for the same name, so each call here
        // reads one shared in-memory copy.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply() updates memory before returning, so a read right after sees the value, while the
        // disk write happens later without reporting failure.
        sp(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** Logged in while a token is stored. */
    public static boolean isLogin(Context context) {
        // Any non-empty token counts; nothing here checks it with the server. Once setLoggedOut or
        // clearUserData removes the key, getToken yields "" and this turns false.
        return !getToken(context).isEmpty();
    }

    /** Marks the user as logged out (logged in elsewhere): the token is dropped. */
    public static void setLoggedOut(Context context) {
        // Only the two tokens go; role flags, identity fields and settings remain until
        // clearUserData runs.
        sp(context).edit().remove(TOKEN).remove(REFRESH_TOKEN).apply();
    }

    /** Logout: drops the user's data; the chosen school, the guide flag and the saved credentials stay. */
    public static void clearUserData(Context context) {
        // The phone number, websocket and office addresses and every cached course list also stay;
        // all removals share one editor, so they are applied together.
        sp(context).edit().remove(TOKEN).remove(REFRESH_TOKEN).remove(TEACHER).remove(STUDENT)
                .remove(AUTH_REAL_NAME).remove(AUTH_ID_CARD).remove(VIDEO_DRAG_STATUS).remove(GROUP_INDEX).apply();
    }

    public static String getToken(Context context) {
        // Empty string rather than null when no token is stored, which isLogin relies on.
        return sp(context).getString(TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        // A null token removes the key, as SharedPreferences treats null strings that way, which
        // logs the user out.
        putString(context, TOKEN, token);
    }

    public static void setRefreshToken(Context context, String refreshToken) {
        putString(context, REFRESH_TOKEN, refreshToken);
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        putString(context, PHONE_NUMBER, phoneNumber);
    }

    /** The user id stored at login (MySharedPreferencesUtil member id). */
    public static String getUserId(Context context) {
        // Read from the library's own store, not this file, so clearUserData leaves it alone.
        return String.valueOf(MySharedPreferencesUtil.getMemberId(context));
    }

    public static void setTeacher(Context context, boolean teacher) {
        putBoolean(context, TEACHER, teacher);
    }

    public static boolean isTeacher(Context context) {
        // false until set, so a new or logged-out user is neither teacher nor student; the two
        // flags are stored separately and nothing here keeps them exclusive.
        return sp(context).getBoolean(TEACHER, false);
    }

    public static void setStudent(Context context, boolean student) {
        putBoolean(context, STUDENT, student);
    }

    public static boolean isStudent(Context context) {
        return sp(context).getBoolean(STUDENT, false);
    }

    public static void setAuthRealName(Context context, String realName) {
        putString(context, AUTH_REAL_NAME, realName);
    }

    public static String getAuthRealName(Context context) {
        // "" when no identity check has been stored or after clearUserData.
        return sp(context).getString(AUTH_REAL_NAME, "");
    }

    public static void setAuthIdCard(Context context, String idCard) {
        putString(context, AUTH_ID_CARD, idCard);
    }

    public static String getAuthIdCard(Context context) {
        return sp(context).getString(AUTH_ID_CARD, "");
    }

    public static void setEncryptedCredentials(Context context, String encrypted) {
        putString(context, ENCRYPTED_CREDENTIALS, encrypted);
    }

    public static String getEncryptedCredentials(Context context) {
        return sp(context).getString(ENCRYPTED_CREDENTIALS, "");
    }

    public static void setCredentialsKey(Context context, String key) {
        putString(context, CREDENTIALS_KEY, key);
    }

    public static String getCredentialsKey(Context context) {
        // Key and encrypted text are stored side by side and both outlive clearUserData.
        return sp(context).getString(CREDENTIALS_KEY, "");
    }

    public static void setCollegeId(Context context, int id) {
        sp(context).edit().putInt(COLLEGE_ID, id).apply();
    }

    public static int getCollegeId(Context context) {
        // 0 while no school has been chosen.
        return sp(context).getInt(COLLEGE_ID, 0);
    }

    public static void setCollegeName(Context context, String name) {
        putString(context, COLLEGE_NAME, name);
    }

    public static String getCollegeName(Context context) {
        return sp(context).getString(COLLEGE_NAME, "");
    }

    /** The chosen school's site address, without a trailing slash. */
    public static void setCollegeUrl(Context context, String url) {
        putString(context, COLLEGE_URL, url);
    }

    public static String getCollegeUrl(Context context) {
        return sp(context).getString(COLLEGE_URL, "");
    }

    public static void setWebsocketUrl(Context context, String url) {
        putString(context, WEBSOCKET_URL, url);
    }

    public static String getWebsocketUrl(Context context) {
        return sp(context).getString(WEBSOCKET_URL, "");
    }

    public static void setOfficeUrl(Context context, String url) {
        putString(context, OFFICE_URL, url);
    }

    public static boolean isGuideShown(Context context) {
        // false on a fresh install; clearUserData keeps it.
        return sp(context).getBoolean(GUIDE_SHOWN, false);
    }

    public static void setGuideShown(Context context, boolean shown) {
        putBoolean(context, GUIDE_SHOWN, shown);
    }

    /** "0" forbids seeking in course videos; until the server says otherwise seeking stays forbidden. */
    public static void setVideoDragStatus(Context context, String status) {
        putString(context, VIDEO_DRAG_STATUS, status);
    }

    public static String getVideoDragStatus(Context context) {
        // The default "0" applies before the first server value and again after clearUserData
        // removes the key.
        return sp(context).getString(VIDEO_DRAG_STATUS, "0");
    }

    public static void saveGroupIndex(Context context, int index) {
        sp(context).edit().putInt(GROUP_INDEX, index).apply();
    }

    public static int getGroupIndex(Context context) {
        // 0 when nothing is saved, including after logout, since clearUserData removes it.
        return sp(context).getInt(GROUP_INDEX, 0);
    }

    public static void saveCourseList(Context context, List<MainDto.DataBean.ProfessionalListBean.CourseListBean> list, String key) {
        // Stored as Gson JSON text; a null list is written as "null" and comes back empty.
        putString(context, COURSE_LIST + key, new Gson().toJson(list));
    }

    public static List<MainDto.DataBean.ProfessionalListBean.CourseListBean> getCourseList(Context context, String key) {
        String json = sp(context).getString(COURSE_LIST + key, null);
        // Key never saved: an empty list, not null.
        if (json == null) {
            return new ArrayList<>();
        }
        List<MainDto.DataBean.ProfessionalListBean.CourseListBean> list = new Gson().fromJson(json,
                new TypeToken<List<MainDto.DataBean.ProfessionalListBean.CourseListBean>>() {
                }.getType());
        // Gson yields null for stored "null" text, so callers still receive a list here.
        return list == null ? new ArrayList<MainDto.DataBean.ProfessionalListBean.CourseListBean>() : list;
    }
}

/*
 * Stores and reads the user's profile in one private SharedPreferences file, one key per field.
 * Writes use apply, so they go to disk in the background, while reads in the same process see them
 * at once. Missing text reads as empty and a missing id as 0.
 */
package com.syrator.garylianglib.util.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's profile kept by the library: nick name, avatar, user type and id.
 */
public class MySharedPreferencesUtil {
    private static final String NAME = "garylianglib_user";

    private static SharedPreferences sp(Context context) {
        // The application context keeps no Activity referenced; the system keeps one instance per
        // file name, so every call shares it.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setNickName(Context context, String nickName) {
        sp(context).edit().putString("nickName", nickName).apply();
    }

    public static String getNickName(Context context) {
        return sp(context).getString("nickName", "");
    }

    public static void setAvatar(Context context, String avatar) {
        sp(context).edit().putString("avatar", avatar).apply();
    }

    public static String getAvatar(Context context) {
        return sp(context).getString("avatar", "");
    }

    public static void setType(Context context, String type) {
        sp(context).edit().putString("type", type).apply();
    }

    public static void setMemberId(Context context, int memberId) {
        sp(context).edit().putInt("memberId", memberId).apply();
    }

    public static int getMemberId(Context context) {
        return sp(context).getInt("memberId", 0);
    }

    public static void cleanSp(Context context) {
        // Removes every key in the file, the type included, in one edit.
        sp(context).edit().clear().apply();
    }
}

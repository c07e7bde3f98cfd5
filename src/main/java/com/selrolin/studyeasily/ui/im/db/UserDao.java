/*
 * Stores chat users and muted ids in one SQLite file, through a SQLiteOpenHelper that creates
 * three tables on first open. Contacts are written as a whole list in one transaction and read
 * back as maps keyed by user name; robots and muted ids are only read here. Both user tables use
 * the column order username, nick, avatar, which fill depends on by index.
 */
package com.selrolin.studyeasily.ui.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrolin.studyeasily.ui.im.util.RobotUser;
import com.selrolin.studyeasily.ui.im.view.styles.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat contacts, robots and muted groups and users, in the local database "im_users.db".
 */
public class UserDao {

    public static final String DB_NAME = "im_users.db";
    public static final String CONTACTS = "contacts";
    public static final String ROBOTS = "robots";
    public static final String DISABLED = "disabled";

    public final SQLiteOpenHelper helper;

    public UserDao(Context context) {
        // Uses schema version 1 and the application context; onCreate runs only when the database
        // file does not exist yet.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + CONTACTS + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
                db.execSQL("CREATE TABLE " + ROBOTS + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
                // kind: "group" for a muted group id, "user" for a muted user id
                db.execSQL("CREATE TABLE " + DISABLED + " (kind TEXT, id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Replaces the stored contacts with contactList. */
    public void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The delete and the inserts share one transaction. If any step throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so the old contacts
        // stay.
        db.beginTransaction();
        try {
            db.delete(CONTACTS, null, null);
            // A null contactList throws here, after the delete, and the rollback then undoes that
            // delete.
            for (EaseUser user : contactList) {
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                values.put("nick", user.getNickname());
                values.put("avatar", user.getAvatar());
                // replace works on the username key, so two list entries with the same name keep
                // only the last one.
                db.replace(CONTACTS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored contacts by user name. */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = helper.getReadableDatabase().query(CONTACTS, new String[]{"username", "nick", "avatar"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(cursor.getString(0));
                fill(user, cursor);
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    /** The stored robots by user name. */
    public Map<String, RobotUser> getRobotList() {
        Map<String, RobotUser> robots = new HashMap<>();
        Cursor cursor = helper.getReadableDatabase().query(ROBOTS, new String[]{"username", "nick", "avatar"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // RobotUser is passed to fill, so it is an EaseUser and gets the same nick and
                // avatar columns.
                RobotUser robot = new RobotUser(cursor.getString(0));
                fill(robot, cursor);
                robots.put(robot.getUsername(), robot);
            }
        } finally {
            cursor.close();
        }
        return robots;
    }

    /**
     * Reads by index: column 1 is nick and column 2 is avatar, matching both queries' column
     * arrays. Reordering those arrays would mix up the fields.
     */
    private static void fill(EaseUser user, Cursor cursor) {
        user.setNickname(cursor.getString(1));
        user.setAvatar(cursor.getString(2));
    }

    public List<String> getDisabledGroups() {
        return getDisabled("group");
    }

    public List<String> getDisabledIds() {
        return getDisabled("user");
    }

    private List<String> getDisabled(String kind) {
        List<String> ids = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(DISABLED, new String[]{"id"},
                "kind = ?", new String[]{kind}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed in finally, so it is released even when a read fails.
            cursor.close();
        }
        return ids;
    }
}

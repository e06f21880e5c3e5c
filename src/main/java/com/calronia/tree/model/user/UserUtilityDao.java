/*
 * SQLite helper behind one shared instance: db() builds it on first use from the application
 * context, and both queryUsers and saveUser reach the table through db().
 */
package com.calronia.tree.model.user;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calronia.tree.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Local database of the last login's phone number and password (one row, replaced on each login).
 */
public class UserUtilityDao extends SQLiteOpenHelper {

    private static final String TABLE = "user";
    /**
     * Built once in db(), which is synchronized so two threads cannot create two helpers.
     */
    private static UserUtilityDao helper;

    private UserUtilityDao(Context context) {
        super(context, "user.db", null, 1);
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new UserUtilityDao(BaseApplication.getContext());
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; id as primary key is what lets
        // saveUser replace a row.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, number TEXT, password TEXT)");
    }

    /**
     * Version stays 1 and this does nothing, so raising the version would leave the old table as
     * it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<User> queryUsers() {
        List<User> users = new ArrayList<>();
        // try-with-resources closes the cursor even if reading throws; rows come back sorted by
        // id, and an empty table gives an empty list, never null.
        try (Cursor cursor = db().rawQuery("SELECT id, number, password FROM " + TABLE + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setId(cursor.getInt(0));
                user.setNumber(cursor.getString(1));
                user.setPassword(cursor.getString(2));
                users.add(user);
            }
        }
        return users;
    }

    /**
     * INSERT OR REPLACE overwrites a row with the same id; the ? placeholders bind the values, so
     * quotes in them cannot break the statement.
     */
    public static void saveUser(User user) {
        db().execSQL("INSERT OR REPLACE INTO " + TABLE + " (id, number, password) VALUES (?, ?, ?)",
                new Object[]{user.getId(), user.getNumber(), user.getPassword()});
    }
}

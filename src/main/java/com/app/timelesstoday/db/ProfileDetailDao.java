/*
 * Stores one profile-detail JSON string in a single-column table of the shared database. A lazily
 * created singleton opens the database once in its constructor. insertData empties the table
 * before inserting, so the table normally holds at most one row, and getProfileDetailJson reads
 * the first row back.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ProfileDetailDao extends DBHelper {
    public static final String TABLE_NAME = "profile_detail";

    private static final String KEY_JSON = "_json";
    public static final String CREATE_PROFILE_DETAIL_JSON = "CREATE TABLE " + TABLE_NAME
            + "(" + KEY_JSON + " TEXT "
            + ")";
    private static ProfileDetailDao mInstance = null;
    SQLiteDatabase mLocalSQLiteDatabase = null;
    private Context mContext = null;

    /**
     * mContext must be set before openDB, which reads it. The application context is kept so the
     * singleton does not hold a shorter-lived one.
     */
    private ProfileDetailDao(Context mContext) {
        this.mContext = mContext.getApplicationContext();
        mLocalSQLiteDatabase = openDB();
    }

    static public synchronized ProfileDetailDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ProfileDetailDao(context);
        }
        return mInstance;
    }

    public void clearAllHistory() {
        try {
            mLocalSQLiteDatabase.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SQLiteDatabase openDB() {
        return DatabaseHelper.getDatabaseHelperInstance(mContext)
                .getReadableDatabase();
    }

    /**
     * Returns column 0 of the first row, or an empty string for no rows or a null cursor. The
     * finally block closes the cursor on both paths.
     */
    public synchronized String getProfileDetailJson() {
        Cursor cursor = mLocalSQLiteDatabase.rawQuery("select * from "
                + TABLE_NAME, null);
        if (cursor == null)
            return "";
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(0);
            } else
                return "";
        } finally {
            cursor.close();
        }
    }

    /**
     * Clears the table first. clearAllHistory swallows its own errors, so the insert still runs if
     * the delete fails. The printed id is -1 when the insert fails.
     */
    public synchronized void insertData(String key) {
        clearAllHistory();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_JSON, key);
            long id = mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            System.out.println(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

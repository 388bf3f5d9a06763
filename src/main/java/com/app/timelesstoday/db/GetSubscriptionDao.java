/*
 * Keeps one subscription JSON string in a single-column table. insertData wipes the table before
 * adding, so at most one row is present after it succeeds, and getSubscriptionJson returns that
 * row's text or "" when the table is empty. The singleton opens its handle from the shared
 * DatabaseHelper in the constructor, after storing the application context that openDB needs.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class GetSubscriptionDao extends DBHelper {
    public static final String TABLE_NAME = "get_subscription";
    private static final String KEY_JSON = "_json";
    private static GetSubscriptionDao mInstance;
    public static final String CREATE_GET_SUBSCRIPTION_JSON = "CREATE TABLE "
            + TABLE_NAME + "("
            + KEY_JSON + " TEXT "
            + ")";
    SQLiteDatabase mLocalSQLiteDatabase = null;
    private Context mContext = null;

    private GetSubscriptionDao(Context context) {
        this.mContext = context.getApplicationContext();
        this.mLocalSQLiteDatabase = openDB();
    }

    public static synchronized GetSubscriptionDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetSubscriptionDao(context);
        }
        return mInstance;
    }

    /**
     * Errors are swallowed silently, so insertData goes on to insert even if the wipe failed.
     */
    public void clearAllHistory() {
        try {
            mLocalSQLiteDatabase.execSQL("delete from " + TABLE_NAME);
        } catch (Exception e) {
        }
    }

    public synchronized void insertData(String json) {
        // Clearing first is what keeps the table to one row; the insert has no key that could
        // conflict.
        clearAllHistory();
        try {
            ContentValues inputKeyValue = new ContentValues();
            inputKeyValue.put(KEY_JSON, json);
            long id = mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, inputKeyValue, SQLiteDatabase.CONFLICT_REPLACE);
            System.out.println(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public SQLiteDatabase openDB() {
        DatabaseHelper m = DatabaseHelper.getDatabaseHelperInstance(mContext);
        return m.getReadableDatabase();
    }

    /**
     * Reads column 0, the only column, of the first row. The finally block closes the cursor on
     * every return path.
     */
    public synchronized String getSubscriptionJson() {
        Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME, null);
        try {
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                return (c.getString(0));
            }
            return "";
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }


}

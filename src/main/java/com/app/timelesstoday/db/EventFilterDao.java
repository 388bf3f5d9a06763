/*
 * Stores one JSON string of event filters in its own one-column table and returns it on request.
 * insertData wipes the table before adding the new string, so getEventFilterJson, which reads the
 * first row, sees the latest value. Like DetailDao, it is a lazily built singleton that opens the
 * shared database once, in its constructor.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class EventFilterDao extends DBHelper
{

    private static final String KEY_JSON = "_json";
    public static final String TABLE_NAME = "event_filter";
    /**
     * The table has no key or constraint, so it stays at one row only because insertData clears it
     * first.
     */
    public static final String CREATE_EVENT_FILTER_JSON = "CREATE TABLE " + TABLE_NAME +

            "(" + KEY_JSON + " TEXT " +
            ")";


    private static EventFilterDao mInstance;
    SQLiteDatabase mLocalSQLiteDatabase = null;
    private Context mContext = null;

    private EventFilterDao(Context context)
    {
        mContext = context.getApplicationContext();
        mLocalSQLiteDatabase = openDB();
    }

    public static synchronized EventFilterDao getInstance(Context context)
    {
        if (mInstance == null)
        {
            mInstance = new EventFilterDao(context);
        }

        return mInstance;
    }

    /**
     * Deletes all rows; failures are printed and ignored, so insertData goes ahead either way.
     */
    public void clearAllHistory()
    {
        try
        {
            mLocalSQLiteDatabase.execSQL("delete from " + TABLE_NAME);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Returns column 0 of the first row, or the empty string when the table is empty.
     */
    public synchronized String getEventFilterJson()
    {
        String EventJson = "";
        String querySelect = "select * from " + TABLE_NAME;

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, null);

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            detailCursor.moveToFirst();
            EventJson = detailCursor.getString(0);

        }

        if (detailCursor != null)
        {
            detailCursor.close();
        }

        return EventJson;
    }

    public synchronized void insertData(String json)
    {
        // Clearing first keeps the table at one row or fewer; the clear and the insert are
        // separate statements, not one transaction.
        clearAllHistory();
        try
        {
            ContentValues values = new ContentValues();

            values.put(KEY_JSON, json);
            // Inserting row
            long insertData = mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);

            System.out.println(insertData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public SQLiteDatabase openDB()
    {
        return DatabaseHelper.getDatabaseHelperInstance(mContext).getReadableDatabase();
    }
}

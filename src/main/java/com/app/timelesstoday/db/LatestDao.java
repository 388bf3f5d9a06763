/*
 * Caches JSON responses in the latest table of the shared database, one row per string key,
 * together with a comma-joined list of product ids and the save time in milliseconds. A single
 * lazily created instance opens the database once in its constructor, and every method reuses that
 * handle. insertData writes or overwrites a key's row. getJsonDataWithKeyName reads the row back
 * only while it is still fresh by the time difference from Util. getAllData, getLatestJson and the
 * delete methods serve listing and cleanup. Reads and inserts are synchronized on the instance,
 * but the two delete methods are not.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class LatestDao extends DBHelper {
    public static final String TABLE_NAME = "latest";
    private static final String KEY_JSON = "_json";
    private static final String JSON_DATA = "jsonData";
    private static final String PRODUCT_IDS = "productIDs";
    private static final String INSERT_TIME = "logTime";
    /**
     * Every column is TEXT, including logTime, which insertData fills with a long and readers
     * parse back with getLong.
     */
    public static final String CREATE_LATEST_JSON = "CREATE TABLE " + TABLE_NAME
            + "(" + KEY_JSON + " TEXT, "
            + JSON_DATA + " TEXT, "
            + PRODUCT_IDS + " TEXT, "
            + INSERT_TIME + " TEXT "
            + ")";
    public static final String KEY_LATEST = "keyLatest";
    private static LatestDao mInstance = null;
    SQLiteDatabase mLocalSQLiteDatabase = null;
    private Context mContext = null;

    /**
     * mContext must be set first because openDB reads it. The application context is kept so the
     * singleton does not hold on to a shorter-lived one.
     */
    private LatestDao(Context mContext) {
        this.mContext = mContext.getApplicationContext();
        mLocalSQLiteDatabase = openDB();
    }

    /**
     * The instance is created once, on the first call, and the context passed to any later call is
     * ignored.
     */
    static public synchronized LatestDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LatestDao(context);
        }
        return mInstance;
    }
    /**
     * Matches on the _json key column and returns true when at least one row has this key, or
     * false for a null cursor. A null key is searched as the text null, because String.valueOf
     * turns it into that string.
     */
    public synchronized boolean checkExistOrNot(String keyName) {
        Cursor cursor = mLocalSQLiteDatabase
                .rawQuery("select * from " + TABLE_NAME + " where "
                        + KEY_JSON + " = ?", new String[]{String.valueOf(keyName)});
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null)
            cursor.close();
        return exists;
    }
    /**
     * Removes every row. A failure is printed and swallowed, so callers get no signal of it.
     */
    public void clearAllHistory() {
        try {
            mLocalSQLiteDatabase.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the readable database of the shared DatabaseHelper instance and is called once, from
     * the constructor.
     */
    @Override
    public SQLiteDatabase openDB() {
        return DatabaseHelper.getDatabaseHelperInstance(mContext)
                .getReadableDatabase();
    }

    public void deleteDataOnKeyName(String keyName) {
        try {
            mLocalSQLiteDatabase
                    .execSQL("delete from " + TABLE_NAME + " where " + KEY_JSON
                            + " = ?", new Object[]{String.valueOf(keyName)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one OfflineData per row in table order and returns an empty list when there are no
     * rows or the cursor is null.
     */
    public synchronized ArrayList<OfflineData> getAllData() {
        Cursor cursor = mLocalSQLiteDatabase.rawQuery("select * from "
                + TABLE_NAME, null);
        ArrayList<OfflineData> dataList = new ArrayList<OfflineData>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        OfflineData offlineData = new OfflineData();
                        offlineData.setJsonData(cursor.getString(cursor.getColumnIndex(JSON_DATA)));
                        offlineData.setKeyName(cursor.getString(cursor.getColumnIndex(KEY_JSON)));
                        offlineData.setLogTime(cursor.getLong(cursor.getColumnIndex(INSERT_TIME)));
                        String ids = cursor.getString(cursor.getColumnIndex(PRODUCT_IDS));
                       // Stored ids end with a comma from getProductIds, so "5,7," splits into 5
                       // and 7 because split drops trailing empty strings. A value without any
                       // comma becomes a one-element list.
                       if (ids != null && ids.contains(",")) {
                            String[] idsAry = ids.split(",");
                            offlineData.setProductIds(new ArrayList<String>(Arrays.asList(idsAry)));
                        }else if(ids != null){
                           offlineData.setProductIds(new ArrayList<String>(Arrays.asList(new String[]{ids})));

                       }
                        dataList.add(offlineData);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return dataList;
    }


    /**
     * Returns the first row for the key only if the difference that Util.getDiffBetweenDates
     * reports between now and the row's save time is under 10. A stale or missing row, or a null
     * cursor, gives null.
     */
    public synchronized OfflineData getJsonDataWithKeyName(String keyName) {
        Cursor cursor = mLocalSQLiteDatabase.rawQuery("select * from "
                        + TABLE_NAME + " where " + KEY_JSON + " = ?",
                new String[]{String.valueOf(keyName)});
        if (cursor == null)
            return null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            OfflineData offlineData = new OfflineData();
            offlineData.setJsonData(cursor.getString(cursor.getColumnIndex(JSON_DATA)));
            offlineData.setKeyName(cursor.getString(cursor.getColumnIndex(KEY_JSON)));
            offlineData.setLogTime(cursor.getLong(cursor.getColumnIndex(INSERT_TIME)));
            String ids = cursor.getString(cursor.getColumnIndex(PRODUCT_IDS));

            // In this method, product ids are filled only when the stored value contains a comma.
            if (ids != null && ids.contains(",")) {
                String[] idsAry = ids.split(",");
                offlineData.setProductIds(new ArrayList<String>(Arrays.asList(idsAry)));
            }

            Date todayDate = new Date();
            // The save time is read again before the cursor is closed on the next line, since the
            // cursor cannot be read after that.
            Date oldDate = new Date(cursor.getLong(cursor.getColumnIndex(INSERT_TIME)));
            cursor.close();
            long diffInTime = Util.getDiffBetweenDates(todayDate, oldDate);
            if(diffInTime < 10){
                return offlineData;
            }else{
                return null;
            }
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Returns column 0 of the first row, which by the table definition is the _json key, not
     * jsonData. It returns an empty string when the table is empty or the cursor is null.
     */
    public synchronized String getLatestJson() {
        Cursor cursor = mLocalSQLiteDatabase.rawQuery("select * from "
                + TABLE_NAME, null);
        if (cursor == null)
            return "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String latestJson = cursor.getString(0);
            cursor.close();
            return latestJson;
        } else {
            cursor.close();
            return "";
        }
    }

    /**
     * Appends a comma after each id, so ids 5 and 7 give "5,7,", and no products give an empty
     * string. Each element is cast to ProdcutList2.ProductsBean.
     */
    public String getProductIds(ProdcutList2 model) {
        StringBuilder ids = new StringBuilder();

        for (Object productsBean : model.getProducts()) {
            ids.append("" + ((ProdcutList2.ProductsBean) productsBean).getId());
            ids.append(",");
        }

        return ids.toString();
    }

    /**
     * checkExistOrNot chooses between rewriting every row with this key and inserting a new one,
     * so saving a key twice keeps a single row. Its nested synchronized call is reentrant on the
     * same instance. Errors are printed and swallowed.
     */
    public synchronized void insertData(String key, String json, long logTime, String productIDs) {
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_JSON, key);
            values.put(JSON_DATA, json);
            values.put(INSERT_TIME, logTime);
            values.put(PRODUCT_IDS, productIDs);
            if (checkExistOrNot(key)) {
                mLocalSQLiteDatabase.updateWithOnConflict(TABLE_NAME, values, KEY_JSON + " = ?", new String[]{String.valueOf(key)}, SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

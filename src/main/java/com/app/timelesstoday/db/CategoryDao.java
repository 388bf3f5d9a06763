/*
 * Caches category data as a JSON text row in the "category" table of the shared database. The
 * singleton opens the database once, through DatabaseHelper, when it is constructed. insertData
 * deletes all rows before inserting, so the table holds one row, and getCategoryJson reads that
 * row or returns an empty string.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("squid:S1192")
public class CategoryDao extends DBHelper {
    private static CategoryDao mInstance;

    public static final String TABLE_NAME = "category";
    private static final String KEY_JSON = "_json";

    /**
     * One TEXT column and no key. DatabaseHelper.onCreate runs this same statement, so a change
     * here changes the created schema.
     */
    public static final String CREATE_CATEGORY_JSON = "CREATE TABLE " + TABLE_NAME + "("
            + KEY_JSON + " TEXT )";

    SQLiteDatabase mLocalSQLiteDatabase = null;
    private Context mContext = null;

    public static synchronized CategoryDao getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new CategoryDao(context);
        }
        return mInstance;
    }

    private CategoryDao(Context context) {
        // Must be assigned before openDB, which reads mContext. The application context is kept
        // rather than the context passed in.
        mContext = context.getApplicationContext();
        mLocalSQLiteDatabase = openDB();
    }

    public void clearAllHistory() {
        try {
            // A null where-clause deletes every row. Failures are swallowed, so insertData still
            // goes on to insert even if the delete failed.
            mLocalSQLiteDatabase.delete(TABLE_NAME, null, null);
        } catch (Exception ex) {
            //ignored
        }
    }

    public synchronized String getCategoryJson() {
        String jsonData = "";
        String mstrSqliteQuery = "select * from " + TABLE_NAME;
        Cursor cur = mLocalSQLiteDatabase.rawQuery(mstrSqliteQuery, null);
        // Only the first row is read. Column 0 is _json because the table has one column. An empty
        // table or a null cursor leaves the result as "".
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            jsonData = cur.getString(0);
        }
        if (cur != null) {
            cur.close();
        }
        return jsonData;
    }

    public synchronized void insertData(String catDataJson) {
        clearAllHistory();

        try {
            ContentValues values = new ContentValues();
            values.put(KEY_JSON, catDataJson);
            // The table has no unique constraint, so CONFLICT_REPLACE never triggers; the earlier
            // clearAllHistory is what keeps a single row. The returned id is -1 if the insert
            // fails.
            long id = mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            System.out.println(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SQLiteDatabase openDB() {
        // Every read and write in this class goes through the handle returned here, taken from the
        // shared helper.
        return DatabaseHelper.getDatabaseHelperInstance(mContext).getReadableDatabase();
    }
}

/*
 * Caches product JSON and download status per user in a SQLite table whose rows are told apart by
 * user, product, product type and mid. insertData removes any earlier row for the same user,
 * product and type, then adds the new one. The lookups return the first matching row's status or
 * JSON, or a yes/no check of stored title plus Downloaded status. The list readers parse each
 * row's JSON into ProductsBean with Gson. One singleton holds a single database handle, opened
 * from the shared DatabaseHelper at construction, and the insert and most query methods
 * synchronize on that instance.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.models.respmodels.ProdcutList2;

import java.util.ArrayList;

import com.google.gson.Gson;

public class EventProductDetailDao extends DBHelper {
    public static final String TABLE_NAME = "EventProductDetail";
    /**
     * Listed first in the CREATE statement, so `select *` puts it at cursor index 0 and the JSON
     * column at index 3.
     */
    private static final String KEY_SERIAL_ID = "_id";
    public static final String KEY_USER_ID = "_user_id";
    private static final String KEY_PRODUCT_ID = "_product_id";
    /**
     * Fourth column in CREATE_EVENT_DETAIL_JSON, so readers that call getString(3) depend on the
     * column order staying _id, _user_id, _product_id, _json.
     */
    private static final String KEY_JSON = "_json";
    private static final String KEY_TITLE = "_titleofproduct";
    public static final String KEY_PRODUCT_TYPE = "_producttype";
    public static final String KEY_MID = "_mid";
    public static final String KEY_IS_LIVE_STREAMING = "_islivestreaming";
    /**
     * Holds a download status as text, and the exists checks compare it with the Downloaded enum
     * value turned into a string.
     */
    private static final String KEY_DOWNLOAD = "_download";
    private static EventProductDetailDao mInstance;
    /**
     * The only constraint is the autoincrement key, so nothing at the table level stops duplicate
     * user/product/type rows; insertData prevents them by deleting first.
     */
    public static final String CREATE_EVENT_DETAIL_JSON = "CREATE TABLE "
            + TABLE_NAME + "("
            + KEY_SERIAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_USER_ID + " TEXT,"
            + KEY_PRODUCT_ID + " TEXT,"
            + KEY_JSON + " TEXT,"
            + KEY_TITLE + " TEXT,"
            + KEY_PRODUCT_TYPE + " TEXT,"
            + KEY_MID + " TEXT,"
            + KEY_DOWNLOAD + " TEXT "
            + ")";
    /**
     * Rebuilt as a new list on every getDownloadedEventProductDetailJson call, so a list returned
     * earlier is not changed by later calls.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutListsDwnlded = new ArrayList<>();
    SQLiteDatabase mLocalSQLiteDatabase = null;
    /**
     * Holds only the last bean parsed by getDownloadedEventProductDetailJson.
     */
    ProdcutList2.ProductsBean prodcutListDwnlded;
    private Context mContext = null;

    /**
     * mContext must be set before openDB() runs, because openDB reads it to reach DatabaseHelper.
     */
    private EventProductDetailDao(Context context) {
        this.mContext = context.getApplicationContext();
        this.mLocalSQLiteDatabase = openDB();
    }

    /**
     * The context passed on the first call is the one kept, and later callers' contexts are
     * ignored. The application context is kept so that no activity is retained.
     */
    public static synchronized EventProductDetailDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new EventProductDetailDao(context);
        }
        return mInstance;
    }

    /**
     * Deletes every row for every user, and failures are only printed.
     */
    public void clearDetailHistory() {
        try {
            mLocalSQLiteDatabase.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches the product across all users, types and mids, and returns the number of rows deleted
     * or -1 if the delete threw.
     */
    public int deleteSingleProductDetail(String product_id) {
        int id = -1;
        try {
            id = mLocalSQLiteDatabase.delete(TABLE_NAME, KEY_PRODUCT_ID + "=?", new String[]{product_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * insertData calls this before each insert so that one row stays per user, product and type.
     * It returns the deleted count, or -1 on error.
     */
    public int deleteSingleEventProductDetail(String user_id, String product_id, String type) {
        int id = -1;
        try {
            id = mLocalSQLiteDatabase.delete(TABLE_NAME, KEY_USER_ID + " = ? AND " + KEY_PRODUCT_ID + " = ? AND " + KEY_PRODUCT_TYPE + " = ?", new String[]{user_id, product_id, type});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Removes all of one user's cached products and returns the count, or -1 on error.
     */
    public int deleteUserDetail(String user_id) {
        int id = -1;
        try {
            id = mLocalSQLiteDatabase.delete(TABLE_NAME, KEY_USER_ID + "=?", new String[]{user_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * An earlier row for the same user, product and type is replaced. Errors are printed and
     * never thrown, so the caller gets no success signal.
     */
    public synchronized void insertData(String user_id, String product_id, String json, String title, String download, String type, String mid) {
        try {
            // CONFLICT_REPLACE alone would not replace anything, because the only key is the
            // autoincrement _id, which is never supplied; this delete is what makes the insert an
            // upsert.
            deleteSingleEventProductDetail(user_id, product_id, type);
            ContentValues inputKeyValue = new ContentValues();
            inputKeyValue.put(KEY_USER_ID, user_id);
            inputKeyValue.put(KEY_PRODUCT_ID, product_id);
            inputKeyValue.put(KEY_JSON, json);
            inputKeyValue.put(KEY_TITLE, title);
            inputKeyValue.put(KEY_PRODUCT_TYPE, type);
            inputKeyValue.put(KEY_MID, mid);
            inputKeyValue.put(KEY_DOWNLOAD, download);
            long id = mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, inputKeyValue, SQLiteDatabase.CONFLICT_REPLACE);
            // Prints the new row id, or -1 if SQLite rejected the insert.
            System.out.println(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes in this class also go through this handle; SQLiteOpenHelper's getReadableDatabase
     * normally returns the same writable database.
     */
    @Override
    public SQLiteDatabase openDB() {
        DatabaseHelper m = DatabaseHelper.getDatabaseHelperInstance(mContext);
        return m.getReadableDatabase();
    }


    /**
     * True if any row for the product exists for any user. The cursor is closed on both the found
     * and not-found paths.
     */
    public boolean checkEventProductDetailExists(String product_id) {
        Cursor c = mLocalSQLiteDatabase.query(TABLE_NAME, null, KEY_PRODUCT_ID + "=?", new String[]{product_id},
                null, null, null);

        if (c != null) {
            if (c.getCount() > 0) {
                try {
                    c.moveToFirst();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    c.close();
                }
            } else {
                c.close();
            }
        }
        return false;
    }


    /**
     * Returns every row for the user, whatever its download status, in cursor order. It returns
     * null when the user has no rows or when any row's JSON fails to parse.
     */
    public synchronized ArrayList<ProdcutList2.ProductsBean> getDownloadedEventProductDetailJson(String user_id) {
        mProdcutListsDwnlded = new ArrayList<>();
        Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + "=?", new String[]{user_id});
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    // Index 3 is _json, given the column order in the CREATE statement.
                    String json = c.getString(3);
                    prodcutListDwnlded = new Gson().fromJson(json, ProdcutList2.ProductsBean.class);
                    mProdcutListsDwnlded.add(prodcutListDwnlded);
                    c.moveToNext();
                }
                return mProdcutListsDwnlded;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return null;
    }


    /**
     * Looks only at the first row for user and product. It is true when the given title equals the
     * stored title and the status text equals the Downloaded value plus "" (a value of 2, for
     * example, must be stored as "2"). A null title or status throws inside the try and gives
     * false.
     */
    public synchronized boolean getContentExistLocallyInDB(String user_id, String product_id, String title) {
        Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?", new String[]{user_id, product_id});
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                String json = c.getString(c.getColumnIndex(KEY_JSON));
                String titleProduct = c.getString(c.getColumnIndex(KEY_DOWNLOAD));
                String productTitle = c.getString(c.getColumnIndex(KEY_TITLE));
                String product_type = c.getString(c.getColumnIndex(KEY_PRODUCT_TYPE));

                return (title.equals(productTitle) && titleProduct.equals(ApiConstants.DownloadStatus.Downloaded.getValue() + ""));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return false;
    }

    /**
     * Returns the first matching row's status text, "" when no row matches, and null if the column
     * was stored as null.
     */
    public synchronized String getContentDownloadStatus(String user_id, String product_id, String title) {
        Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?", new String[]{user_id, product_id});
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                String downloadStatus = c.getString(c.getColumnIndex(KEY_DOWNLOAD));
                return downloadStatus;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return "";
    }

    /**
     * Filters on user, product and mid, and returns the first row's status, or "" when none match.
     */
    public synchronized String getContentDownloadStatusGroupType(String user_id, String product_id, String mid, String product_type, String title) {
        Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?"
                        + " AND " + KEY_PRODUCT_ID + " = ?"
                        + " AND " + KEY_MID + " = ?",
                new String[]{user_id, product_id, mid});
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                String downloadStatus = c.getString(c.getColumnIndex(KEY_DOWNLOAD));
                return downloadStatus;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return "";
    }

    /**
     * Same title and Downloaded check as getContentExistLocallyInDB, but the row must also match
     * mid.
     */
    public synchronized boolean getGroupedContentPlayListExistLocallyInDB(String user_id, String product_id, String mid, String title) {
        Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?"
                        + " AND " + KEY_PRODUCT_ID + " = ?"
                        + " AND " + KEY_MID + " = ?",
                new String[]{user_id, product_id, mid});
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                String downloadStatus = c.getString(c.getColumnIndex(KEY_DOWNLOAD));
                String productTitle = c.getString(c.getColumnIndex(KEY_TITLE));
                return (title.equals(productTitle) && downloadStatus.equals(ApiConstants.DownloadStatus.Downloaded.getValue() + ""));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return false;
    }

    /**
     * Narrows the grouped check further by product type, which is the full key used by insertData
     * plus mid.
     */
    public synchronized boolean getGroupedContentExistLocallyInDB(String user_id, String product_id, String mid, String product_type, String title) {
        Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?"
                        + " AND " + KEY_PRODUCT_ID + " = ?"
                        + " AND " + KEY_MID + " = ?"
                        + " AND " + KEY_PRODUCT_TYPE + " = ?",
                new String[]{user_id, product_id, mid, product_type});
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                String downloadStatus = c.getString(c.getColumnIndex(KEY_DOWNLOAD));
                String productTitle = c.getString(c.getColumnIndex(KEY_TITLE));
                return (title.equals(productTitle) && downloadStatus.equals(ApiConstants.DownloadStatus.Downloaded.getValue() + ""));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return false;
    }

    /**
     * Returns the raw JSON of the first row matching user, product and mid, or "" when there is
     * none.
     */
    public synchronized String getProductEventDetailJson(String user_id, String product_id, String mid) {
        Cursor c = mLocalSQLiteDatabase.rawQuery(
                "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?" + " AND " + KEY_MID + " = ?",
                new String[]{user_id, product_id, mid});
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                return (c.getString(3));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }

        return "";
    }

    /**
     * Collects every product for the user under this mid and type. It reads the JSON column by
     * name and returns null when nothing matches or parsing fails.
     */
    public synchronized ArrayList<ProdcutList2.ProductsBean> getGroupEventProductDetailJson1(String user_id, String mid, String product_type) {
        Cursor c = mLocalSQLiteDatabase.rawQuery(
                "select * from " + TABLE_NAME + " WHERE "
                        + KEY_USER_ID + " = ?"
                        + " AND " + KEY_MID + " = ?"
                        + " AND " + KEY_PRODUCT_TYPE + " = ?",
                new String[]{user_id, mid, product_type});
        if (c != null && c.getCount() > 0) {
            try {
                ArrayList<ProdcutList2.ProductsBean> prodcutList2s = new ArrayList<>();
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    int index = c.getColumnIndex(KEY_JSON);
                    String json = c.getString(index);
                    ProdcutList2.ProductsBean productsBean = new Gson().fromJson(json, ProdcutList2.ProductsBean.class);
                    prodcutList2s.add(productsBean);
                    c.moveToNext();
                }
                return prodcutList2s;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /**
     * With product also fixed, this normally yields at most one bean, since insertData keeps one
     * row per user, product and type. It returns null when empty or on a parse error.
     */
    public synchronized ArrayList<ProdcutList2.ProductsBean> getGroupEventProductDetailJson(String user_id, String product_id, String mid, String product_type) {
        Cursor c = mLocalSQLiteDatabase.rawQuery(
                "select * from " + TABLE_NAME + " WHERE "
                        + KEY_USER_ID + " = ?"
                        + " AND " + KEY_PRODUCT_ID + " = ?"
                        + " AND " + KEY_MID + " = ?"
                        + " AND " + KEY_PRODUCT_TYPE + " = ?",
                new String[]{user_id, product_id, mid, product_type});
        if (c != null && c.getCount() > 0) {
            try {
                ArrayList<ProdcutList2.ProductsBean> prodcutList2s = new ArrayList<>();
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String json = c.getString(3);
                    ProdcutList2.ProductsBean productsBean = new Gson().fromJson(json, ProdcutList2.ProductsBean.class);
                    prodcutList2s.add(productsBean);
                    c.moveToNext();
                }
                return prodcutList2s;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return null;
    }
}

/*
 * Keeps a per-user SQLite table of product records and answers lookups over it. Each record holds
 * the product's JSON, title, type, parent group id, a download status string and an Android
 * DownloadManager id. One instance, built by getInstance, opens the database once, and every
 * method reuses that handle. insertData stores a row with the manager id set to -1, setDownloadId
 * later links rows to a system download, and updateDownloadStatus or updatedAllDownloadsStatuses
 * copy the system's status back into _download. The two AsyncTask classes run those updates off
 * the calling thread, and the synchronized methods share this object's lock, so they do not
 * interleave with one another.
 */
package com.app.timelesstoday.db;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LongSparseArray;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.CollectionUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DetailDao extends DBHelper
{
    public static final String KEY_USER_ID = "_user_id";
    public static final String TABLE_NAME = "detail";
    /**
     * The status strings are the enum constants' toString values, and convertDownloadManagerStatus
     * chooses among these four.
     */
    public static final String DOWNLOAD_STATUS_PENDING = ApiConstants.DownloadStatus.Pending.toString();
    public static final String DOWNLOAD_STATUS_RUNNING = ApiConstants.DownloadStatus.Downloading.toString();
    public static final String DOWNLOAD_STATUS_SUCCESSFUL = ApiConstants.DownloadStatus.Downloaded.toString();
    public static final String DOWNLOAD_STATUS_FAILED = ApiConstants.DownloadStatus.Failed.toString();


    
    /**
     * Holds the id that DownloadManager gave the row's file; INVALID_DOWNLOAD_MANAGER_ID marks a
     * row that is not linked to any download.
     */
    private static final String KEY_DOWNLOAD_MANAGER_ID = "_downloadManagerId";

    
    /**
     * Being below zero, this value is skipped by the ">0" filter in getProductDownloads, so
     * unlinked rows stay out of the status sync.
     */
    private static final long INVALID_DOWNLOAD_MANAGER_ID = -1L;

    
    private static final String KEY_SERIAL_ID = "_id";
    
    private static final String KEY_PRODUCT_ID = "_product_id";
    
    private static final String KEY_JSON = "_json";
    
    /**
     * Product title, compared with the caller's title in the ExistLocallyInDB checks.
     */
    private static final String KEY_FILENAME = "_titleofproduct";
    
    public static final String KEY_PRODUCT_TYPE = "_producttype";
    
    /**
     * Parent group of a row; the group-based queries and getDownloadsIdsByParentGroupId match on
     * it.
     */
    public static final String KEY_PARENT_GROUP_ID = "_mid";
    public static final String KEY_IS_LIVE_STREAMING = "_islivestreaming";

    
    /**
     * Download status text: whatever insertData was given, later overwritten by the update
     * methods.
     */
    private static final String KEY_DOWNLOAD = "_download";
    /**
     * _json is the fourth column, index 3, which getDetailJson and both getGroupProductDetailJson
     * methods read by position from select *. No uniqueness beyond _id is declared, so the same
     * user and product can occupy several rows.
     */
    public static final String CREATE_DETAIL_JSON = "CREATE TABLE " + TABLE_NAME +

            "(" + KEY_SERIAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            " " + KEY_USER_ID + " TEXT," +
            " " + KEY_PRODUCT_ID + " TEXT," +
            " " + KEY_JSON + " TEXT," +
            " " + KEY_FILENAME + " TEXT," +
            " " + KEY_PRODUCT_TYPE + " TEXT," +
            " " + KEY_PARENT_GROUP_ID + " TEXT," +
            " " + KEY_DOWNLOAD + " TEXT," +
            
            " " + KEY_DOWNLOAD_MANAGER_ID + " INTEGER DEFAULT '" + INVALID_DOWNLOAD_MANAGER_ID + "' " +
            ")";

    private static final String TAG = DetailDao.class.getSimpleName();

    
    /**
     * Last object decoded and last list built by getDownloadedDetailJson; no other method here
     * reads them.
     */
    ProdcutList2.ProductsBean prodcutListDwnlded;
    ArrayList<ProdcutList2.ProductsBean> mProdcutListsDwnlded = new ArrayList<>();
    /**
     * Held statically, so the database handle opened in the constructor stays in use for all later
     * calls.
     */
    private static DetailDao mInstance;
    SQLiteDatabase mLocalSQLiteDatabase = null;
    private Context mContext = null;

    /**
     * Keeps the application context rather than the caller's, since the instance is held
     * statically. openDB reads mContext, so it must be assigned before openDB is called.
     */
    private DetailDao(Context context)
    {
        mContext = context.getApplicationContext();
        mLocalSQLiteDatabase = openDB();
    }

    /**
     * Synchronized on the class so that two threads cannot each build an instance. The context
     * passed on later calls is ignored.
     */
    public static synchronized DetailDao getInstance(Context context)
    {
        if (mInstance == null)
        {
            mInstance = new DetailDao(context);
        }

        return mInstance;
    }

    /**
     * Maps a DownloadManager status code to one of the four status strings, with paused downloads
     * counted as failed. Any code not listed, such as the 0 that updatedAllDownloadsStatuses
     * stores for ids the manager did not report, yields "0".
     */
    private String convertDownloadManagerStatus(int downloadManagerStatus)
    {
        String downloadStatus = "";

        switch (downloadManagerStatus)
        {
            case DownloadManager.STATUS_FAILED:
            case DownloadManager.STATUS_PAUSED:
                downloadStatus = DOWNLOAD_STATUS_FAILED;
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                downloadStatus = DOWNLOAD_STATUS_SUCCESSFUL;
                break;

            case DownloadManager.STATUS_PENDING:
                downloadStatus = DOWNLOAD_STATUS_PENDING;
                break;

            case DownloadManager.STATUS_RUNNING:
                downloadStatus = DOWNLOAD_STATUS_RUNNING;
                break;

            default:
                downloadStatus = "0";
        }

        return downloadStatus;
    }

    /**
     * True when any row, for any user, has this product id. The result depends only on the row
     * count, and the cursor is closed on both branches.
     */
    public boolean checkDetailExists(String productId)
    {
        boolean status = false;
        String searchQuery = KEY_PRODUCT_ID + "=?";
        String[] _ID = {productId};

        Cursor cursor = mLocalSQLiteDatabase.query(TABLE_NAME, null, searchQuery, _ID, null, null, null);

        if ((cursor != null) && (cursor.getCount() > 0))
        {
            try
            {
                cursor.moveToFirst();
                status = true;
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }

            finally
            {
                cursor.close();
            }
        }
        else if (cursor != null)
        {
            cursor.close();
        }

        return status;
    }

    /**
     * Deletes every row for all users; errors are printed and swallowed.
     */
    public void clearDetailHistory()
    {
        try
        {
            mLocalSQLiteDatabase.delete(TABLE_NAME, null, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of rows removed across all users, 0 when none matched, or -1 when delete
     * threw.
     */
    public int deleteSingleProductDetail(String productId)
    {
        int deletedRows = -1;

        try
        {
            deletedRows = mLocalSQLiteDatabase.delete(TABLE_NAME, KEY_PRODUCT_ID + "=?", new String[]{productId});
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        return deletedRows;
    }

    /**
     * Removes only the rows that match all three of user, product and type; -1 means delete threw.
     */
    public int deleteSingleProductDetail1(String user_id,String productId,String type)
    {
        int deletedRows = -1;

        try
        {
            deletedRows = mLocalSQLiteDatabase.delete(TABLE_NAME, KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?" + " AND " + KEY_PRODUCT_TYPE +" = ?", new String[]{user_id,productId,type});

        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        return deletedRows;
    }

    /**
     * Removes all rows that belong to one user; -1 means delete threw.
     */
    public int deleteUserDetail(String user_id)
    {
        int deletedRows = -1;

        try
        {
            deletedRows = mLocalSQLiteDatabase.delete(TABLE_NAME, KEY_USER_ID + "=?", new String[]{user_id});
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        return deletedRows;
    }

    /**
     * Reads _download from the first row for this user and product. Returns the empty string when
     * no row matches or reading throws, and null when the stored value is null.
     */
    public synchronized String getContentDownloadStatus(String user_id, String product_id)
    {
        String downloadStatus = "";
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?";

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, product_id});

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            try
            {
                detailCursor.moveToFirst();
                downloadStatus = detailCursor.getString(detailCursor.getColumnIndex(KEY_DOWNLOAD));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            finally
            {
                detailCursor.close();
            }
        }
        else if (detailCursor != null)
        {
            detailCursor.close();
        }

        return downloadStatus;
    }

    /**
     * Collects the _download value of the user's rows in that parent group through
     * CollectionUtils.toList. The column index is looked up once, before the rows are walked.
     */
    public synchronized List<String> getContentDownloadStatusGroupType(String user_id, String mid)
    {
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PARENT_GROUP_ID + " = ?";

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, mid});
        int status = detailCursor.getColumnIndex(KEY_DOWNLOAD);
        List<String> ids = CollectionUtils.toList(detailCursor, cursor -> cursor.getString(status));
        detailCursor.close();
        return ids;
    }

    /**
     * True only when the first row for the user and product has a title equal to album_title and a
     * _download equal to the string form of ApiConstants.DownloadStatus.Downloaded.getValue(). A
     * null album_title, or a null stored status when the titles match, throws inside the try and
     * yields false.
     */
    public synchronized boolean getContentExistLocallyInDB(String user_id, String album_id, String album_title)
    {
        boolean result = false;
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?";

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, album_id});

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            try
            {
                detailCursor.moveToFirst();
                String downloadStatus = detailCursor.getString(detailCursor.getColumnIndex(KEY_DOWNLOAD));
                String albumTitle = detailCursor.getString(detailCursor.getColumnIndex(KEY_FILENAME));

                if (album_title.equals(albumTitle) && downloadStatus.equals("" + ApiConstants.DownloadStatus.Downloaded.getValue()))
                {
                    result = true;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                detailCursor.close();
            }
        }
        else if (detailCursor != null)
        {
            detailCursor.close();
        }

        return result;
    }

    /**
     * Returns the _json text of the first row that matches user, product and parent group, or the
     * empty string when nothing matches or reading fails.
     */
    public synchronized String getDetailJson(String user_id, String album_id, String mid)
    {
        String downloadStatus = "";
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?" + " AND " + KEY_PARENT_GROUP_ID + " = ?";

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, album_id, mid});

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            try
            {
                detailCursor.moveToFirst();
                downloadStatus = detailCursor.getString(3);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                detailCursor.close();
            }
        }

        return downloadStatus;
    }


    /**
     * Decodes the _json of every row for the user. The returned list is the field
     * mProdcutListsDwnlded itself, which this method sets to a new list on each call. Returns null when
     * there are no rows or decoding throws partway.
     */
    public synchronized ArrayList<ProdcutList2.ProductsBean> getDownloadedDetailJson(String user_id)
    {
        String downloadJson = "";
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + "=?";



        // Reassigned before the query, so a call that finds no rows leaves the field holding a new
        // empty list.
        mProdcutListsDwnlded = new ArrayList<>();
        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id});

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            try
            {
                detailCursor.moveToFirst();

                while (!detailCursor.isAfterLast())
                {
                    // The number of the column.
                    int columnIndex = detailCursor.getColumnIndex(KEY_JSON);

                    // The value of the column with the number columnIndex, for the current row.
                    downloadJson = detailCursor.getString(columnIndex);
                    // Gson returns null for null or empty input instead of throwing, so a row with
                    // an empty _json adds a null element.
                    prodcutListDwnlded = new Gson().fromJson(downloadJson, ProdcutList2.ProductsBean.class);
                    mProdcutListsDwnlded.add(prodcutListDwnlded);
                    detailCursor.moveToNext();
                }

                return mProdcutListsDwnlded;
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }

            finally
            {
                detailCursor.close();
            }
        }
        else if (detailCursor != null)
        {
            detailCursor.close();
        }

        return null;
    }

    /**
     * Matches productId against _downloadManagerId, not _product_id, with no user filter. It
     * returns the decoded _json of every row linked to that system download, or an empty list when
     * none match or decoding throws.
     */
    public List<ProdcutList2.ProductsBean> getDownloadedProductsById(long productId)
    {
        String String = "_downloadManagerId=?";

        Cursor cursor = mLocalSQLiteDatabase.query(DetailDao.TABLE_NAME, new String[]{DetailDao.KEY_JSON}, String,
                new String[]{String.valueOf(productId)}, null, null, null);

        if (cursor.getCount() > 0)
        {
            List<ProdcutList2.ProductsBean> products = new ArrayList<>(cursor.getCount());
            try
            {
                cursor.moveToFirst();

                while (!cursor.isAfterLast())
                {
                    // The number of the column.
                    int columnIndex = cursor.getColumnIndex(KEY_JSON);

                    // The value of the column with the number columnIndex, for the current row.
                    String json = cursor.getString(columnIndex);
                    ProdcutList2.ProductsBean product = new Gson().fromJson(json, ProdcutList2.ProductsBean.class);
                    products.add(product);
                    cursor.moveToNext();
                }

                return products;
            }
            catch (Exception e)
            {
                Log.e(TAG, "getDownloadedDetailJson error", e);
            }
            finally
            {
                cursor.close();
            }
        }
        else
        {
            cursor.close();
        }

        return Collections.emptyList();
    }

    /**
     * Returns the _downloadManagerId values of rows in a parent group, including -1 for rows never
     * linked. The varargs array is the bind list for the single placeholder. An SQLException
     * returns whatever ids were gathered before it.
     */
    public synchronized List<Long> getDownloadsIdsByParentGroupId(String... parentGroupId)
    {
        List<Long> ids = new ArrayList<>();
        try
        {
            // The leading true makes the query DISTINCT, so several rows that share one download
            // id yield it once.
            Cursor cursor = mLocalSQLiteDatabase.query(true, TABLE_NAME,
                    new String[]{KEY_DOWNLOAD_MANAGER_ID},
                    DetailDao.KEY_PARENT_GROUP_ID + "= ?", parentGroupId, null, null, null, null);
            int columnIndex = cursor.getColumnIndex(KEY_DOWNLOAD_MANAGER_ID);
            if (cursor.moveToFirst())
            {
                do
                {
                    ids.add(cursor.getLong(columnIndex));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (SQLException e)
        {
            Log.e(TAG, "getDownloadsIdsByParentGroupId error", e);
        }

        return ids;
    }

    /**
     * Decodes the _json of every row matching user, product, group and type. The mid argument is
     * bound to _product_id and parent_mid to _mid. Returns null, not an empty list, when nothing
     * matches or decoding throws.
     */
    public synchronized ArrayList<ProdcutList2.ProductsBean> getGroupProductDetailJson(String user_id, String mid, String parent_mid, String type)
    {
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?" + " AND " + KEY_PARENT_GROUP_ID + " = ?" + " AND " + KEY_PRODUCT_TYPE + " = ?";


        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, mid, parent_mid, type});

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            try
            {

                ArrayList<ProdcutList2.ProductsBean> prodcutLists = new ArrayList<>();
                detailCursor.moveToFirst();

                while (!detailCursor.isAfterLast())
                {
                    ProdcutList2.ProductsBean prodcutList = new Gson().fromJson(detailCursor.getString(3), ProdcutList2.ProductsBean.class);
                    prodcutLists.add(prodcutList);
                    detailCursor.moveToNext();
                }

                return prodcutLists;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                detailCursor.close();
            }
        }
        else if (detailCursor != null)
        {
            detailCursor.close();
        }

        return null;
    }

    /**
     * Like getGroupProductDetailJson without the product filter. It decodes all of the user's rows
     * of that type in the group, then reduces the list with CollectionUtils.distinct keyed on
     * ProductsBean.getId. Returns null when no rows match or decoding throws.
     */
    public synchronized ArrayList<ProdcutList2.ProductsBean> getGroupProductDetailJson1(String user_id, String parent_mid, String type)
    {
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PARENT_GROUP_ID + " = ?" + " AND " + KEY_PRODUCT_TYPE + " = ?";


        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, parent_mid, type});

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            try
            {


                ArrayList<ProdcutList2.ProductsBean> prodcutLists = new ArrayList<>();
                detailCursor.moveToFirst();

                while (!detailCursor.isAfterLast())
                {
                    ProdcutList2.ProductsBean prodcutList = new Gson().fromJson(detailCursor.getString(3), ProdcutList2.ProductsBean.class);
                    prodcutLists.add(prodcutList);
                    detailCursor.moveToNext();
                }

                List<ProdcutList2.ProductsBean> ids = CollectionUtils.distinct(prodcutLists, ProdcutList2.ProductsBean::getId);
                return new ArrayList<>(ids);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                detailCursor.close();
            }
        }

        return null;
    }

    /**
     * Applies the same title and Downloaded test as getContentExistLocallyInDB, narrowed by parent
     * group and type. On success the cursor is closed and the result is returned inside the try.
     * When no row is found or the test throws, control falls through to the close below and
     * returns false.
     */
    public synchronized boolean getGroupedContentExistLocallyInDB(String user_id, String album_id, String mid, String type, String album_title)
    {
        boolean result = false;
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?" + " AND " + KEY_PARENT_GROUP_ID + " = ?" + " AND " + KEY_PRODUCT_TYPE + " = ?";

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, album_id, mid, type});


        if (detailCursor.moveToFirst())
        {
            try
            {
                String downloadStatus = detailCursor.getString(detailCursor.getColumnIndex(KEY_DOWNLOAD));
                String albumTitle = detailCursor.getString(detailCursor.getColumnIndex(KEY_FILENAME));

                if (album_title.equals(albumTitle) && downloadStatus.equals("" + ApiConstants.DownloadStatus.Downloaded.getValue()))
                {
                    result = true;
                }

                detailCursor.close();
                return result;
            }
            catch (Exception e)
            {
                Log.e(TAG, "getGroupedContentExistLocallyInDB error", e);
                e.printStackTrace();
            }
        }

        detailCursor.close();

        return false;
    }

    /**
     * Group variant without the type filter; it applies the same title and Downloaded test and
     * returns false when no row is found or an exception occurs.
     */
    public synchronized boolean getGroupedContentPlayListExistLocallyInDB(String user_id, String album_id, String mid, String album_title)
    {
        boolean result = false;
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PRODUCT_ID + " = ?" + " AND " + KEY_PARENT_GROUP_ID + " = ?";

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, album_id, mid});


        if (detailCursor.moveToFirst())
        {
            try
            {
                String downloadStatus = detailCursor.getString(detailCursor.getColumnIndex(KEY_DOWNLOAD));
                String albumTitle = detailCursor.getString(detailCursor.getColumnIndex(KEY_FILENAME));

                if (album_title.equals(albumTitle) && downloadStatus.equals("" + ApiConstants.DownloadStatus.Downloaded.getValue()))
                {
                    result = true;
                }

                detailCursor.close();
                return result;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        detailCursor.close();

        return false;
    }

    /**
     * The query already requires _mid to equal mid, so the equality test passes for any returned
     * row. The result is therefore true exactly when the user has a row in that group, unless
     * reading throws.
     */
    public synchronized boolean getGroupedIdExistLocallyInDB(String user_id, String mid)
    {
        boolean result = false;
        String querySelect = "select * from " + TABLE_NAME + " WHERE " + KEY_USER_ID + " = ?" + " AND " + KEY_PARENT_GROUP_ID + " = ?";

        Cursor detailCursor = mLocalSQLiteDatabase.rawQuery(querySelect, new String[]{user_id, mid});

        if (detailCursor != null && detailCursor.getCount() > 0)
        {
            try
            {
                detailCursor.moveToFirst();
                String mid1 = detailCursor.getString(detailCursor.getColumnIndex(KEY_PARENT_GROUP_ID));

                if (mid.equals(mid1))
                {
                    result = true;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                detailCursor.close();
            }
        }
        else if (detailCursor != null)
        {
            detailCursor.close();
        }

        return result;
    }

    /**
     * Adds a row with a manager id of -1, so getProductDownloads ignores it until setDownloadId
     * links it. CONFLICT_REPLACE only acts on a constraint clash, and because _id is left to
     * autoincrement, repeating the call for the same user and product adds another row. The new
     * row id, or -1 on failure, is printed to standard out.
     */
    public synchronized void insertData(String user_id, String album_id, String json, String albumTitle, String downloadStatus, String type, String mid)
    {

        try
        {
            ContentValues values = new ContentValues();
            values.put(KEY_USER_ID, user_id);
            values.put(KEY_PRODUCT_ID, album_id);
            values.put(KEY_JSON, json);
            values.put(KEY_FILENAME, albumTitle);
            values.put(KEY_PRODUCT_TYPE, type);
            values.put(KEY_PARENT_GROUP_ID, mid);
            values.put(KEY_DOWNLOAD, downloadStatus);
            values.put(KEY_DOWNLOAD_MANAGER_ID, INVALID_DOWNLOAD_MANAGER_ID);
            // Inserting row
            long insertData = mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);

            System.out.println(insertData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * SQLiteOpenHelper.getReadableDatabase returns a writable database unless one cannot be
     * opened, and the delete, insert and update calls here depend on that.
     */
    @Override
    public SQLiteDatabase openDB()
    {
        return DatabaseHelper.getDatabaseHelperInstance(mContext).getReadableDatabase();
    }

    /**
     * Writes -1 back to every row with this product id, across all users, which removes them from
     * the status sync.
     */
    public synchronized void removeDownloadId(String productId)
    {
        try
        {
            ContentValues values = new ContentValues();
            values.put(KEY_DOWNLOAD_MANAGER_ID, INVALID_DOWNLOAD_MANAGER_ID);
            mLocalSQLiteDatabase.update(TABLE_NAME, values, KEY_PRODUCT_ID + "=?", new String[]{productId});
        }
        catch (Exception e)
        {
            Log.e(TAG, "removeDownloadId failed", e);
        }
    }

    /**
     * Links every row with this product id to a system download. The sync only reads rows whose id
     * is above zero, so a non-positive downloadId is never tracked.
     */
    public synchronized void setDownloadId(String productId, long downloadId)
    {
        try
        {
            ContentValues values = new ContentValues();
            values.put(KEY_DOWNLOAD_MANAGER_ID, downloadId);
            mLocalSQLiteDatabase.update(TABLE_NAME, values, KEY_PRODUCT_ID + "=?", new String[]{productId});
        }

        catch (Exception e)
        {
            Log.e(TAG, "setDownloadId failed", e);
        }
    }

    
    /**
     * Writes a status to the rows holding this DownloadManager id. %3$S upper-cases the column
     * name, which SQLite still matches because column names are case-insensitive. The id is bound
     * as text, and SQLite converts it before comparing it with the INTEGER column, so "42" matches
     * a stored 42.
     */
    public synchronized void updateDownloadStatus(long downloadId, String downloadStatus)
    {
        try
        {
            String sql = String.format(Locale.US, "UPDATE %1$s SET %2$s = ? WHERE %3$S = ?;",
                    TABLE_NAME, KEY_DOWNLOAD,
                    KEY_DOWNLOAD_MANAGER_ID);
            Log.d(TAG, "updateDownloadStatus: \"" + sql + "\"");
            mLocalSQLiteDatabase.execSQL(sql, new Object[]{downloadStatus, String.valueOf(downloadId)});
        }
        catch (SQLException e)
        {
            Log.e(TAG, "Failed to updateDownloadStatus", e);
        }
    }

    /**
     * Returns at once. The update runs later on an AsyncTask worker and takes this object's lock
     * there; the lock held here only covers starting the task.
     */
    public synchronized void updateDownloadStatusAsync(long downloadId, String downloadStatus)
    {
        new UpdateDownloadStatusTask(this, downloadId, downloadStatus).execute();
    }

    
    /**
     * Syncs _download with DownloadManager for every linked row. First it maps download id to
     * product id, then it asks the manager about those ids, folds the replies into one status per
     * product, and writes each status string to all rows of that product. For example, if product
     * A links to id 7 and B to id 9, and the manager reports only 7, as 8 (STATUS_SUCCESSFUL),
     * then A gets the Downloaded string and B gets 0, stored as "0".
     */
    public synchronized void updatedAllDownloadsStatuses()
    {
        Log.d(TAG, "updatedAllDownloadsStatuses");
        try
        {
            LongSparseArray<String> productDownloads = getProductDownloads();

            // CollectionUtils.extractKeys supplies the download ids as the array that the manager
            // query filters on.
            LongSparseArray<Integer> downloadStatuses = getDownloadStatuses(CollectionUtils.extractKeys(productDownloads));
            Map<String, Integer> productStatuses = new HashMap<>();
            // LongSparseArray keeps its keys in ascending order, so when two ids map to one
            // product, the larger id's status is the one left in productStatuses.
            for (int i = 0; i < productDownloads.size(); i++)
            {
                long downloadId = productDownloads.keyAt(i);
                String productId = productDownloads.get(downloadId);
                Integer downloadStatus = downloadStatuses.get(downloadId);
                // A null product id ends the whole loop, so the ids after it are not synced.
                if (productId == null)
                {
                    break;
                }

                // The manager returned no entry for this id; 0 falls to the default branch of
                // convertDownloadManagerStatus.
                if (downloadStatus == null)
                {
                    productStatuses.put(productId, 0);
                }
                else
                {
                    productStatuses.put(productId, downloadStatus);
                }
            }

            for (Map.Entry<String, Integer> productStatus : productStatuses.entrySet())
            {
                // The product-id overload updates every row of that product, whatever its manager
                // id.
                updateDownloadStatus(productStatus.getKey(), convertDownloadManagerStatus(productStatus.getValue()));
            }
        }
        catch (SQLException e)
        {
            Log.e(TAG, "updatedAllDownloadsStatuses failed", e);
        }
        catch (IllegalArgumentException e)
        {
            // Reached when getColumnIndexOrThrow in either helper cannot find a column.
            Log.e(TAG, "updatedAllDownloadsStatuses failed", e);
        }
    }

    
    /**
     * Queues updatedAllDownloadsStatuses on an AsyncTask and returns; the sync runs under this
     * object's lock on the worker thread.
     */
    public synchronized void updatedAllDownloadsStatusesAsync()
    {
        Log.d(TAG, "updatedAllDownloadsStatusesAsync");
        new UpdateAllStatusesTask(this).execute();
    }

    
    /**
     * Same statement as the public overload, but keyed on _product_id, so it touches every user's
     * rows for that product.
     */
    private void updateDownloadStatus(String productId, String downloadStatus)
    {
        try
        {
            String sql = String.format(Locale.US, "UPDATE %1$s SET %2$s = ? WHERE %3$S = ?;",
                    TABLE_NAME, KEY_DOWNLOAD,
                    KEY_PRODUCT_ID);
            Log.d(TAG, "updateDownloadStatus: \"" + sql + "\"");
            mLocalSQLiteDatabase.execSQL(sql, new Object[]{downloadStatus, productId});
        }
        catch (SQLException e)
        {
            Log.e(TAG, "updateDownloadStatus failed", e);
        }
    }

    
    /**
     * Builds a map from download id to product id for linked rows; the >0 filter leaves out the -1
     * of unlinked rows. When two rows share a download id, the row read later overwrites the
     * earlier one.
     */
    private LongSparseArray<String> getProductDownloads()
    {
        Cursor cursor = mLocalSQLiteDatabase
                .query(TABLE_NAME, new String[]{KEY_PRODUCT_ID, KEY_DOWNLOAD_MANAGER_ID},
                        KEY_DOWNLOAD_MANAGER_ID + ">0", null, null, null, null);
        LongSparseArray<String> productDownloads = new LongSparseArray<>();
        try
        {
            int productIdIndex = cursor.getColumnIndexOrThrow(KEY_PRODUCT_ID);
            int downloadManagerIdIndex = cursor.getColumnIndexOrThrow(KEY_DOWNLOAD_MANAGER_ID);

            if (cursor.moveToFirst())
            {
                do
                {
                    String productId = cursor.getString(productIdIndex);
                    long downloadManagerId = cursor.getLong(downloadManagerIdIndex);
                    productDownloads.put(downloadManagerId, productId);
                }
                while (cursor.moveToNext());
            }
        }
        finally
        {
            cursor.close();
        }

        return productDownloads;
    }

    
    /**
     * Asks the system DownloadManager for the status of each id and stores the integer status
     * under its id. An empty array returns at once without using the system service. Ids the
     * manager does not report are absent from the result.
     */
    private LongSparseArray<Integer> getDownloadStatuses(long[] downloadManagerIds)
    {
        LongSparseArray<Integer> statuses = new LongSparseArray<>();
        if (downloadManagerIds.length == 0)
        {
            return statuses;
        }

        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadManagerIds);
        Cursor cursor = dm.query(query);
        try
        {
            int statusIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
            int downloadManagerIdIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);

            if (cursor.moveToFirst())
            {
                do
                {
                    int digitDownloadStatus = cursor.getInt(statusIndex);
                    long downloadManagerId = cursor.getLong(downloadManagerIdIndex);
                    statuses.put(downloadManagerId, digitDownloadStatus);
                }
                while (cursor.moveToNext());
            }
        }
        finally
        {
            cursor.close();
        }

        return statuses;
    }

    
    /**
     * Returns the manager id of the first row for this product, or null when there is no row, the
     * row is unlinked (-1), or the query throws. The boxed Long lets null stand for all three
     * cases.
     */
    public Long getDownloadId(String productId)
    {

        try
        {
            Cursor cursor = mLocalSQLiteDatabase.query(TABLE_NAME,
                    new String[]{KEY_DOWNLOAD_MANAGER_ID},
                    DetailDao.KEY_PRODUCT_ID + "=?", new String[]{productId}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst())
            {
                long id = cursor.getLong(cursor.getColumnIndex(KEY_DOWNLOAD_MANAGER_ID));
                cursor.close();
                if (id != INVALID_DOWNLOAD_MANAGER_ID)
                {
                    return id;
                }
            }
            else
            {
                cursor.close();
            }
        }
        catch (Exception e)
        {
            //ignore
        }
        return null;
    }

    /**
     * Runs one update by download id on a background thread. No onPostExecute is defined, so the
     * returned true is not used.
     */
    private static class UpdateDownloadStatusTask extends AsyncTask<Object, Object, Boolean>
    {
        private final DetailDao detailDao;
        private final long downloadId;
        private final String downloadStatus;

        private UpdateDownloadStatusTask(DetailDao detailDao, long downloadId, String downloadStatus)
        {
            this.detailDao = detailDao;
            this.downloadId = downloadId;
            this.downloadStatus = downloadStatus;
        }

        @Override
        protected Boolean doInBackground(Object... params)
        {
            detailDao.updateDownloadStatus(downloadId, downloadStatus);

            return true;
        }
    }

    
    /**
     * Background wrapper for updatedAllDownloadsStatuses; it keeps a reference to the DAO until
     * doInBackground finishes.
     */
    private static class UpdateAllStatusesTask extends AsyncTask<Object, Object, Boolean>
    {
        private final DetailDao detailDao;

        private UpdateAllStatusesTask(DetailDao detailDao)
        {
            this.detailDao = detailDao;
        }

        @Override
        protected Boolean doInBackground(Object... params)
        {
            detailDao.updatedAllDownloadsStatuses();
            return false;
        }
    }
}

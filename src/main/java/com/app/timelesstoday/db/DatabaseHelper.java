/*
 * Owns the app's SQLite schema through a single shared SQLiteOpenHelper. onCreate builds every
 * current table. onUpgrade chains Migration steps by version: below 4 it rebuilds everything, the
 * 4 to 5 step recreates the detail and download tables and removes this app's system downloads,
 * and the 5 to 6 step adds gifts_register. onDowngrade drops the tables and rebuilds them. The
 * DownloadManager is obtained in the constructor and used only by the 4 to 5 step.
 */
package com.app.timelesstoday.db;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.PrefMgr;

import java.util.List;

@SuppressWarnings("squid:S1192")
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    public static final String DATABASE_NAME = "timelesstoday.db";

    private static DatabaseHelper databaseHelperInstance;

    private static final String DROP_TABLE_IF_EXISTS = "drop table if exists ";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version. onUpgrade only
     * has branches for a target of 5 or 6, so a new value needs a new branch there.
     */
    private static final int DATABASE_VERSION = 6;

    /**
     * Resets three stored version preferences to 0, drops the listed tables, then calls onCreate,
     * which creates every current table including gifts_register.
     */
    private final Migration oldMigration = new Migration(0, 4) {
        @Override
        void onUpgrade(final SQLiteDatabase database) {
            if (oldVersion < newVersion) { //this will always be true since 0 < 4 in this migration
                PrefMgr.get().setCategoryVersion(0);
                PrefMgr.get().setThemeVersion(0);
                PrefMgr.get().setEventVersion(0);
            }

            database.execSQL(DROP_TABLE_IF_EXISTS + "theme");
            database.execSQL(DROP_TABLE_IF_EXISTS + "event_filter");
            database.execSQL(DROP_TABLE_IF_EXISTS + CategoryDao.TABLE_NAME);
            database.execSQL(DROP_TABLE_IF_EXISTS + "detail");
            database.execSQL(DROP_TABLE_IF_EXISTS + "latest");
            database.execSQL(DROP_TABLE_IF_EXISTS + "profile_detail");
            database.execSQL(DROP_TABLE_IF_EXISTS + "get_subscription");
            database.execSQL(DROP_TABLE_IF_EXISTS + "downloadedcontent");
            database.execSQL(DROP_TABLE_IF_EXISTS + "EventProductDetail");

            // onCreate builds the latest schema here, so the later 4 to 5 and 5 to 6 steps still
            // run against it. That is why the 5 to 6 step uses CREATE TABLE IF NOT EXISTS.
            DatabaseHelper.this.onCreate(database);
        }
    };

    private final Migration versionFiveMigration = new Migration(4, 5) {
        @Override
        void onUpgrade(final SQLiteDatabase database) {
            try {
                // Runs the drops, the creates and the download removal as one unit.
                // setTransactionSuccessful is reached only if every step succeeds, otherwise
                // endTransaction rolls back.
                database.beginTransaction();
                //recreate detail table
                database.execSQL(DROP_TABLE_IF_EXISTS + "detail");
                // Must stay identical to CREATE_DOWNLOAD_TABLE in onCreate, or upgraded and fresh
                // installs end up with different detail tables.
                database.execSQL("CREATE TABLE detail(_id INTEGER PRIMARY KEY AUTOINCREMENT, _user_id TEXT, _product_id TEXT, _json TEXT, _titleofproduct TEXT, _producttype TEXT, _mid TEXT, _download TEXT, _downloadManagerId INTEGER DEFAULT '-1' )");

                database.execSQL(DROP_TABLE_IF_EXISTS + "downloadedcontent");
                database.execSQL(DROP_TABLE_IF_EXISTS + "downloadmanager");
                database.execSQL(DROP_TABLE_IF_EXISTS + "downloadchildproducts");
                database.execSQL(DownloadedContentDao.CREATE_MAIN_PRODUCT_TABLE);
                database.execSQL(DownloadedContentDao.CREATE_DOWNLOADS_TABLE);
                database.execSQL(DownloadedContentDao.CREATE_PRODUCTS_TABLE);

                // Runs inside the transaction, so a failure in the DownloadManager query or
                // removal also rolls back the table changes.
                removeOldDownloads();

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        private void removeOldDownloads() {
            // A query with no filter lists every download row returned to this app.
            final DownloadManager.Query query = new DownloadManager.Query();
            final Cursor cursor = downloadManager.query(query);
            final int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_ID);

            // Collects COLUMN_ID from each row. The cursor is closed before remove, and remove is
            // skipped when there are no ids to pass.
            final List<Long> downloadIds = CollectionUtils.toList(cursor, rowCursor -> rowCursor.getLong(columnIndex));
            cursor.close();

            if (!downloadIds.isEmpty()) {
                downloadManager.remove(CollectionUtils.toArray(downloadIds));
            }
        }
    };

    private final Migration versionSixMigration = new Migration(5, 6) {
        @Override
        void onUpgrade(final SQLiteDatabase database) {
            try {
                database.beginTransaction();

                // the table may already exist when an older migration recreated all tables
                database.execSQL("CREATE TABLE IF NOT EXISTS gifts_register(_purchase_id INTEGER PRIMARY KEY, _sku TEXT, _transaction_params TEXT, _gift_token TEXT, _created_at INTEGER, _is_registered INTEGER, _is_consumed INTEGER )");

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    };

    private final DownloadManager downloadManager;

    private DatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        // Kept for the 4 to 5 step's removeOldDownloads.
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Log.d(TAG, "DatabaseHelper Constructor called");
    }

    /**
     * Synchronized so concurrent first calls build a single helper. The context passed on later
     * calls is ignored.
     */
    public static synchronized DatabaseHelper getDatabaseHelperInstance(Context context) {
        if (null == databaseHelperInstance) {
            databaseHelperInstance = new DatabaseHelper(context);
        }
        return databaseHelperInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_THEME_TABLE = "CREATE TABLE theme(ThemeId INTEGER, ThemeName TEXT, ThemeColor TEXT, ThemeDetail TEXT )";
        db.execSQL(CREATE_THEME_TABLE);
        String CREATE_EVENT_FILTER_TABLE = "CREATE TABLE event_filter(_json TEXT )";
        db.execSQL(CREATE_EVENT_FILTER_TABLE);

        String CREATE_CATEGORY_TABLE = CategoryDao.CREATE_CATEGORY_JSON;

        db.execSQL(CREATE_CATEGORY_TABLE);

        String CREATE_DOWNLOAD_TABLE = "CREATE TABLE detail(_id INTEGER PRIMARY KEY AUTOINCREMENT, _user_id TEXT, _product_id TEXT, _json TEXT, _titleofproduct TEXT, _producttype TEXT, _mid TEXT, _download TEXT, _downloadManagerId INTEGER DEFAULT '-1' )";

        db.execSQL(CREATE_DOWNLOAD_TABLE);

        String CREATE_LATEST_TABLE = "CREATE TABLE latest(_json TEXT, jsonData TEXT, productIDs TEXT, logTime TEXT )";

        db.execSQL(CREATE_LATEST_TABLE);

        String CREATE_MY_PROFILE_PRODUCT_TABLE = "CREATE TABLE profile_detail(_json TEXT )";

        db.execSQL(CREATE_MY_PROFILE_PRODUCT_TABLE);

        String CREATE_MY_SUBSCRIPTOIN_PRODUCT_TABLE = "CREATE TABLE get_subscription(_json TEXT )";

        db.execSQL(CREATE_MY_SUBSCRIPTOIN_PRODUCT_TABLE);

        db.execSQL(DownloadedContentDao.CREATE_MAIN_PRODUCT_TABLE);
        db.execSQL(DownloadedContentDao.CREATE_DOWNLOADS_TABLE);
        db.execSQL(DownloadedContentDao.CREATE_PRODUCTS_TABLE);

        String CREATE_EVENTS_DOWNLOAD_TABLE = "CREATE TABLE EventProductDetail(_id INTEGER PRIMARY KEY AUTOINCREMENT,_user_id TEXT,_product_id TEXT,_json TEXT,_titleofproduct TEXT,_producttype TEXT,_mid TEXT,_download TEXT )";

        db.execSQL(CREATE_EVENTS_DOWNLOAD_TABLE);

        // Also created by the 5 to 6 step, so any change must be mirrored there.
        db.execSQL("CREATE TABLE gifts_register(_purchase_id INTEGER PRIMARY KEY, _sku TEXT, _transaction_params TEXT, _gift_token TEXT, _created_at INTEGER, _is_registered INTEGER, _is_consumed INTEGER )");
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        //downgrades are not supported.
        //just drop all tables
        db.execSQL(DROP_TABLE_IF_EXISTS + "theme");
        db.execSQL(DROP_TABLE_IF_EXISTS + "event_filter");
        db.execSQL(DROP_TABLE_IF_EXISTS + CategoryDao.TABLE_NAME);
        db.execSQL(DROP_TABLE_IF_EXISTS + "detail");
        db.execSQL(DROP_TABLE_IF_EXISTS + "latest");
        db.execSQL(DROP_TABLE_IF_EXISTS + "profile_detail");
        db.execSQL(DROP_TABLE_IF_EXISTS + "get_subscription");
        db.execSQL(DROP_TABLE_IF_EXISTS + "downloadedcontent");
        db.execSQL(DROP_TABLE_IF_EXISTS + "EventProductDetail");
        db.execSQL(DROP_TABLE_IF_EXISTS + "gifts_register");
        // After dropping, onCreate rebuilds the current schema, so all cached rows in these tables
        // are lost.
        onCreate(db);
    }

    /**
     * Upgrade steps are chained by version. For example, 4 to 5 runs only the version-five step,
     * and 5 to 6 runs only the version-six step. From 3 to 6, oldMigration runs (3 < 4), then the
     * version-five step runs (3 < 5), then the version-six step's create is a no-op because
     * onCreate already made the table.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (oldVersion < 4) {
            oldMigration.onUpgrade(db);
        }

        if (newVersion == 5) {
            versionFiveMigration.onUpgrade(db);
        } else if (newVersion == 6) {
            if (oldVersion < 5) {
                //required when updating from below version 5 directly to 6.
                versionFiveMigration.onUpgrade(db);
            }

            versionSixMigration.onUpgrade(db);
        }
    }

    /**
     * Exposes the schema version constant that is passed to SQLiteOpenHelper.
     */
    public static int getDataBaseVersion() {
        return DATABASE_VERSION;
    }
}

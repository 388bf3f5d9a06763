/*
 * Records which products each user has downloaded and links them to Android DownloadManager ids,
 * so the app can tell whether a product's file is queued, running or finished, and can remove the
 * records and the system downloads together. Three tables hold the data: a main table with each
 * product's Gson JSON, a download table mapping user and product to DownloadManager ids, and a
 * child table with a group's nested products in list order. Status and file lookups read the
 * stored ids, query DownloadManager for them, and match DetailUtils' file name against the last
 * segment of the local URI. One shared instance owns the database handle and the DownloadManager,
 * and the async methods run the synchronized work on AsyncTask threads.
 */
package com.app.timelesstoday.db;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.app.timelesstoday.models.respmodels.ProdcutList2.ProductsBean;
import com.app.timelesstoday.utils.Callback;
import com.app.timelesstoday.utils.CancellationSignal;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Built once through getInstance; every method works on the one database handle opened in the
 * constructor.
 */
public class DownloadedContentDao extends DBHelper {
	private final static String TAG = "DownloadedContentDao";

	/**
	 * Marks "no parent group" in the main table, and is also the value SQLiteDatabase insert
	 * methods return on failure, which addItem compares against.
	 */
	private static final int NO_ID = -1;

	private static final String KEY_USER_ID = "_userId";// UserID
	private static final String KEY_PRODUCT_ID = "_productId";// ProductId
	private static final String KEY_JSON = "_json";// Json of product
	private static final String KEY_PARENT_GROUP_ID = "_parentGroupId"; //ID being the parent of nested products
	private static final String KEY_DOWNLOAD_ID = "_downloadManagerId";// downloaded ID
	private static final String KEY_ORDER_INDEX = "_orderIndex"; //index for list order

	public static final String MAIN_PRODUCT_TABLE = "downloadedcontent";
	public static final String DOWNLOADS_TABLE = "downloadmanager";
	public static final String PRODUCTS_TABLE = "downloadchildproducts";

	/**
	 * The key spans all three columns, so one product for one user may own several DownloadManager
	 * ids, one row each; adding the same triple again replaces that row.
	 */
	public static final String CREATE_DOWNLOADS_TABLE = "CREATE TABLE "
			+ DOWNLOADS_TABLE + "("
			+ KEY_USER_ID + " INTEGER, "
			+ KEY_PRODUCT_ID + " INTEGER, "
			+ KEY_DOWNLOAD_ID + " INTEGER , "
			+ "PRIMARY KEY (" + TextUtils.join(", ", new String[]{KEY_USER_ID, KEY_PRODUCT_ID, KEY_DOWNLOAD_ID}) + ") )";

	/**
	 * One row per user and product; the parent group column defaults to NO_ID, which is also what
	 * addItem writes there.
	 */
	public static final String CREATE_MAIN_PRODUCT_TABLE = "CREATE TABLE "
			+ MAIN_PRODUCT_TABLE + "("
			+ KEY_USER_ID + " INTEGER, "
			+ KEY_PRODUCT_ID + " INTEGER, "
			+ KEY_JSON + " TEXT, "
			+ KEY_PARENT_GROUP_ID + " INTEGER DEFAULT " + NO_ID + ", "
			+ "PRIMARY KEY (" + TextUtils.join(", ", new String[]{KEY_USER_ID, KEY_PRODUCT_ID}) + ") )";

	/**
	 * Nested products are keyed by user, parent group and product, so one product may sit under
	 * several groups; the order index keeps the list position given to addItem.
	 */
	public static final String CREATE_PRODUCTS_TABLE = "CREATE TABLE "
			+ PRODUCTS_TABLE + "("
			+ KEY_USER_ID + " INTEGER, "
			+ KEY_PARENT_GROUP_ID + " INTEGER , "
			+ KEY_PRODUCT_ID + " INTEGER, "
			+ KEY_JSON + " TEXT , "
			+ KEY_ORDER_INDEX + " INTEGER , "
			+ "PRIMARY KEY (" + TextUtils.join(", ", new String[]{KEY_USER_ID, KEY_PARENT_GROUP_ID, KEY_PRODUCT_ID}) + ") )";

	private final Gson gson = new Gson();
	private SQLiteDatabase mLocalSQLiteDatabase = null;
	private Context mContext;

	private DownloadManager downloadManager;

	/**
	 * String form of NO_ID for selection arguments, used by clearCanceledDownloads to leave out
	 * rows whose download id is -1.
	 */
	private static final String NO_ID_STRING = String.valueOf(NO_ID);

	private static DownloadedContentDao mInstance = null;

	/**
	 * The application context is kept so the long-lived singleton does not hold on to an Activity.
	 */
	private DownloadedContentDao(Context context) {
		this.mContext = context.getApplicationContext();
		mLocalSQLiteDatabase = openDB();
		downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	/**
	 * Synchronized so two threads on the first call cannot build two instances; once built, the
	 * context argument is ignored.
	 */
	public static synchronized DownloadedContentDao getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DownloadedContentDao(context);
		}
		return mInstance;
	}

	/**
	 * Scans every download DownloadManager reports, not only ids stored here, and returns the
	 * first local URI whose last path segment equals the product's file name; null when none
	 * matches. Example: file name "a.mp4" matches a local URI ending in "/a.mp4".
	 */
	public Uri getDownloadUri(ProductsBean product) {
		String filename = DetailUtils.getFilename(product);

		//This query returns data related to all downloads
		Query query = new Query();
		// A Query with no filter lists all downloads.
		Cursor downloadedCursor = downloadManager.query(query);

		try {
			int uriColumnIndex = downloadedCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
			if (downloadedCursor.moveToFirst()) {
				do {
					String uriStr = downloadedCursor.getString(uriColumnIndex);
					if (!TextUtils.isEmpty(uriStr)) {
						Uri uri = Uri.parse(uriStr);

						if (filename.equals(uri.getLastPathSegment())) {
							return uri;
						}
					}
				} while (downloadedCursor.moveToNext());
			}

			//there is no downloaded product with expected filename
			return null;

		} finally {
			// The finally closes the cursor both on the early return of a match and on the null
			// return.
			downloadedCursor.close();
		}
	}

	/**
	 * Same file-name match as getDownloadUri, but only over the DownloadManager ids stored for
	 * this user and product, so downloads of other products or users are never picked.
	 */
	public Uri getDownloadUriDb(int userId, ProductsBean product) {
		String filename = DetailUtils.getFilename(product);

		// Joins the download table to the main table on product id and keeps ids above zero, so
		// NO_ID rows drop out; Locale.US keeps the formatted numbers in ASCII digits.
		String sql = String.format(Locale.US,
				"SELECT %1$s.%3$s FROM %1$s INNER JOIN %2$s ON %1$s.%4$s = %2$s.%4$s WHERE %1$s.%5$s = %6$d AND %1$s.%4$s = %7$s AND %1$s.%3$s > 0;",
				DownloadedContentDao.DOWNLOADS_TABLE, DownloadedContentDao.MAIN_PRODUCT_TABLE,
				DownloadedContentDao.KEY_DOWNLOAD_ID, DownloadedContentDao.KEY_PRODUCT_ID,
				DownloadedContentDao.KEY_USER_ID, userId, product.getId());

		Cursor cursor = mLocalSQLiteDatabase.rawQuery(sql, null);
		int downloadIdColumnIndex = cursor.getColumnIndex(DownloadedContentDao.KEY_DOWNLOAD_ID);

		final List<Long> downloadIds = CollectionUtils.toList(cursor, c -> c.getLong(downloadIdColumnIndex));

		cursor.close();

		// With no stored ids there is nothing to filter DownloadManager by, so return before
		// querying it.
		if (downloadIds.isEmpty()) {
			return null;
		}

		Query query = new Query();
		query.setFilterById(CollectionUtils.toArray(downloadIds));
		Cursor downloadedCursor = downloadManager.query(query);

		try {
			int uriColumnIndex = downloadedCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
			final List<String> uriList = CollectionUtils.toList(downloadedCursor, (Cursor c) -> c.getString(uriColumnIndex));

			for (String uriStr : uriList) {
				if (TextUtils.isEmpty(uriStr)) {
					continue;
				}
				Uri uri = Uri.parse(uriStr);
				String uriFilename = uri.getLastPathSegment();

				// The first matching URI wins, in the order of the DownloadManager cursor.
				if (filename.equals(uriFilename)) {
					return uri;
				}
			}

			//there is no downloaded product with expected filename
			return null;

		} finally {
			downloadedCursor.close();
		}
	}

	/**
	 * Returns the JSON of the first main-table row across all users, or "" when the table is
	 * empty; it reads back what insertData stores.
	 */
	public synchronized String getDownloadedContentJson() {
		String json = "";
		Cursor data = mLocalSQLiteDatabase.rawQuery("select * from " + MAIN_PRODUCT_TABLE, null);
		if (data != null && data.getCount() > 0) {
			data.moveToFirst();
			json = data.getString(data.getColumnIndex(KEY_JSON));
		}
		if (data != null) {
			data.close();
		}
		return json;
	}

	/**
	 * Snapshot of one DownloadManager row: its id, status constant and local URI, parsed once
	 * here.
	 */
	static class DownloadData {
		private final int downloadId;
		private final int downloadStatus;
		private final Uri localUri;

		DownloadData(int downloadId, int downloadStatus, String localUri) {
			this.downloadId = downloadId;
			this.downloadStatus = downloadStatus;

			// DownloadManager leaves the local URI null until a destination is known, so null
			// stays null instead of being parsed.
			if (localUri != null) {
				this.localUri = Uri.parse(localUri);
			} else {
				this.localUri = null;
			}
		}

		public int getDownloadId() {
			return downloadId;
		}

		public int getDownloadStatus() {
			return downloadStatus;
		}

		public Uri getLocalUri() {
			return localUri;
		}
	}

	//returns the user's downloads stored for the product with the given id
	private List<DownloadData> getDownloadsData(int userId, int groupId) {
		// Same join as getDownloadUriDb; groupId is matched against the product id column, so
		// callers pass the id of the top-level product that owns the downloads.
		String sql = String.format(Locale.US, "SELECT %1$s.%3$s FROM %1$s INNER JOIN %2$s ON %1$s.%4$s = %2$s.%4$s WHERE %1$s.%5$s = %6$d AND %1$s.%4$s = %7$s AND %1$s.%3$s > 0;", DOWNLOADS_TABLE, MAIN_PRODUCT_TABLE, KEY_DOWNLOAD_ID, KEY_PRODUCT_ID, KEY_USER_ID, userId, groupId);
		List<DownloadData> downloadDataList = new ArrayList<>();
		Cursor cursor = mLocalSQLiteDatabase.rawQuery(sql, null);
		// Any exception in either query is logged, and the list is returned empty because it is
		// only filled after both queries succeed.
		try {
			int downloadIdColumnIndex = cursor.getColumnIndex(KEY_DOWNLOAD_ID);
			final List<Long> downloadIds = CollectionUtils.toList(cursor, c -> c.getLong(downloadIdColumnIndex));
			cursor.close();

			if (downloadIds.isEmpty()) {
				return downloadDataList;
			}

			//This query returns data related to the stored download ids
			Query query = new Query();
			query.setFilterById(CollectionUtils.toArray(downloadIds));
			Cursor downloadedCursor = downloadManager.query(query);

			int downloadStatusColumnIndex = downloadedCursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			int downloadUriColumnIndex = downloadedCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
			// Each row's id comes from DownloadManager's own COLUMN_ID, so it pairs with that
			// row's status and URI.
			int downloadIdColumnIndexForHeavyQuery = downloadedCursor.getColumnIndex(DownloadManager.COLUMN_ID);

			final List<DownloadData> heavyDownloadDataList = CollectionUtils.toList(downloadedCursor, (Cursor c) -> new DownloadData(c.getInt(downloadIdColumnIndexForHeavyQuery), c.getInt(downloadStatusColumnIndex), c.getString(downloadUriColumnIndex)));

			downloadedCursor.close();
			downloadDataList.addAll(heavyDownloadDataList);
		} catch (Exception e) {
			Log.e(TAG, "getDownloadStatuses error", e);
		}
		return downloadDataList;
	}

	/**
	 * True when a download is successful, running, paused, pending or failed. A nested product
	 * (positive parent group id) reads its group's downloads and checks only the one with its file
	 * name; a top-level product is true if any of its downloads has one of those states. Example:
	 * group 7 holds a.mp4 RUNNING and b.mp4 SUCCESSFUL; the nested b.mp4 product matches the
	 * second row and returns true.
	 */
	public boolean isDownloadExist(int userId, ProductsBean product) {
		final int groupId = product.getParentGroupedProductId();
		final List<DownloadData> downloadDatas;

		if (groupId > 0) {
			//if product is a nested one, check if there is its download
			downloadDatas = getDownloadsData(userId, groupId);
			final String expectedFilename = DetailUtils.getFilename(product);

			for (DownloadData downloadData : downloadDatas) {
				Uri uri = downloadData.getLocalUri();

				// Only the first download whose file name matches decides the result; later rows
				// are not looked at.
				if ((uri != null) && expectedFilename.equals(uri.getLastPathSegment())) {
					final int status = downloadData.getDownloadStatus();
					switch (status) {
						case DownloadManager.STATUS_SUCCESSFUL:
						case DownloadManager.STATUS_RUNNING:
						case DownloadManager.STATUS_PAUSED:
						case DownloadManager.STATUS_PENDING:
						// A failed download still counts as existing, so it reports present until
						// its row is removed.
						case DownloadManager.STATUS_FAILED:
							return true;
						default:
							return false;
					}
				}
			}

			//There is no running or downloaded content with expected file name
			return false;
		} else {
			//if product is not nested, check all related nested content for any download
			downloadDatas = getDownloadsData(userId, product.getId());
		}

		// Same status set as the nested branch, applied to each download stored for the top-level
		// product.
		return CollectionUtils.any(downloadDatas, d-> {
			final int status = d.getDownloadStatus();

			switch (status) {
				case DownloadManager.STATUS_SUCCESSFUL:
				case DownloadManager.STATUS_RUNNING:
				case DownloadManager.STATUS_PAUSED:
				case DownloadManager.STATUS_PENDING:
				case DownloadManager.STATUS_FAILED:
					return true;
				default:
					return false;
			}
		});
	}

	/**
	 * Brings the local tables and DownloadManager in line in both directions: system downloads no
	 * stored row refers to are removed from DownloadManager, stored ids DownloadManager no longer
	 * knows are deleted locally, and main rows left without a download row are deleted. Example:
	 * stored ids {5, 6} and system ids {6, 9}: 9 is removed from DownloadManager and row 5 is
	 * deleted. getDownloadedItemsAsync runs it before reading the list.
	 */
	private void clearCanceledDownloads(int userId) {
		// Rows holding NO_ID are left out, so they are neither compared nor deleted here.
		Cursor dbCursor = mLocalSQLiteDatabase.query(DOWNLOADS_TABLE, new String[]{KEY_PRODUCT_ID, KEY_DOWNLOAD_ID}, KEY_DOWNLOAD_ID + " != ?", new String[]{NO_ID_STRING}, null, null, null);
		int dbIdColumnIndex = dbCursor.getColumnIndex(KEY_DOWNLOAD_ID);
		final List<Long> downloadIdsFromDb = CollectionUtils.toList(dbCursor, c -> c.getLong(dbIdColumnIndex));
		dbCursor.close();

		final long[] downloadIdsFromDbArray = CollectionUtils.toArray(downloadIdsFromDb);

		DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		// Unfiltered, so any system download not listed in the download table becomes a removal
		// candidate.
		Cursor downloadManagerCursor = downloadManager.query(new Query());
		int downloadManagerIdColumnIndex = downloadManagerCursor.getColumnIndex(DownloadManager.COLUMN_ID);
		final List<Long> downloadIdsFromDownloadManager = CollectionUtils.toList(downloadManagerCursor, c -> c.getLong(downloadManagerIdColumnIndex));
		downloadManagerCursor.close();

		List<Long> toDeleteFromDownloadManager = CollectionUtils.removeAll(downloadIdsFromDownloadManager, downloadIdsFromDb);
		List<Long> toDeleteFromDb = CollectionUtils.removeAll(downloadIdsFromDb, downloadIdsFromDownloadManager);

		if (!toDeleteFromDownloadManager.isEmpty()) {
			downloadManager.remove(CollectionUtils.toArray(toDeleteFromDownloadManager));
		}

		if (!toDeleteFromDb.isEmpty()) {
			// removeByDownloadId also drops main rows whose product id is left without any
			// download row.
			removeByDownloadId(CollectionUtils.toArray(toDeleteFromDb));
		}

		// NOT EXISTS matches both user and product, so a product kept by another user's download
		// row does not keep this user's main row.
		String sql = String.format(Locale.US,
			"DELETE FROM %1$s WHERE NOT EXISTS (SELECT * FROM %2$s WHERE %2$s.%3$s = %1$s.%3$s AND %2$s.%4$s = %1$s.%4$s);",
				MAIN_PRODUCT_TABLE, DOWNLOADS_TABLE, KEY_USER_ID, KEY_PRODUCT_ID);

		mLocalSQLiteDatabase.execSQL(sql);
	}

	/**
	 * Stricter than isDownloadExist: only SUCCESSFUL counts. A nested product needs its own file's
	 * download to have succeeded; a top-level product needs every stored download to have
	 * succeeded, so one running download gives false.
	 */
	public boolean isDownloaded(int userId, ProductsBean product) {
		final int groupId = product.getParentGroupedProductId();
		final List<DownloadData> downloadDatas;

		if (groupId > 0) {
			downloadDatas = getDownloadsData(userId, groupId);
			final String expectedFilename = DetailUtils.getFilename(product);

			//if product is a nested one, check if it's downloaded
			for (DownloadData downloadData : downloadDatas) {
				Uri uri = downloadData.getLocalUri();

				if ((uri != null) && expectedFilename.equals(uri.getLastPathSegment()) && (downloadData.getDownloadStatus() == DownloadManager.STATUS_SUCCESSFUL)) {
					return true;
				}
			}

			//There is no downloaded content with expected file name
			return false;
		} else {
			//if product is not nested, check all related nested content for being all downloaded
			downloadDatas = getDownloadsData(userId, product.getId());
		}

		return CollectionUtils.all(downloadDatas, d-> {
			final int status = d.getDownloadStatus();
			return status == DownloadManager.STATUS_SUCCESSFUL;
		});
	}

	/**
	 * Stores the product JSON and one download row per DownloadManager id in one transaction; if
	 * the main row or any download row fails to insert, all of it is rolled back and false is
	 * returned. Nested products go first in their own transaction, with their list position as
	 * order index, and a failure there does not stop the main product. Example: ids {11, 12} for
	 * user 3 and product 40 give rows (3, 40, 11) and (3, 40, 12). With no ids, only the main row
	 * is written and true is returned.
	 */
	public synchronized boolean addItem(int userId, ProductsBean product, List<ProductsBean> nestedProducts, long... downloadId) {
		int productId = product.getId();
		String json = gson.toJson(product);
		ContentValues values = new ContentValues();
		values.put(KEY_USER_ID, userId);
		values.put(KEY_PRODUCT_ID, productId);
		values.put(KEY_JSON, json);
		values.put(KEY_PARENT_GROUP_ID, NO_ID);

		ContentValues downloadValues = new ContentValues();
		downloadValues.put(KEY_USER_ID, userId);
		downloadValues.put(KEY_PRODUCT_ID, productId);

		if (CollectionUtils.isNotEmpty(nestedProducts)) {
			// One ContentValues is reused; each pass overwrites every column except user id.
			ContentValues nestedProductValues = new ContentValues();
			nestedProductValues.put(KEY_USER_ID, userId);

			mLocalSQLiteDatabase.beginTransaction();
			try {
				for (int i = 0; i < nestedProducts.size(); i++) {
					final ProductsBean nested = nestedProducts.get(i);
					// The parent group comes from each nested product, and getNestedProducts later
					// looks rows up by that value.
					nestedProductValues.put(KEY_PARENT_GROUP_ID, nested.getParentGroupedProductId());
					nestedProductValues.put(KEY_PRODUCT_ID, nested.getId());
					nestedProductValues.put(KEY_JSON, gson.toJson(nested));
					nestedProductValues.put(KEY_ORDER_INDEX, i);

					// insert returns -1 on a key clash instead of throwing, and the result is not
					// checked, so an already stored nested product keeps its old JSON and index.
					mLocalSQLiteDatabase.insert(PRODUCTS_TABLE, null, nestedProductValues);
				}

				mLocalSQLiteDatabase.setTransactionSuccessful();
			} catch (Exception ignored) {
				// nested products failure does not stop storing the main product
			} finally {
				mLocalSQLiteDatabase.endTransaction();
			}
		}

		mLocalSQLiteDatabase.beginTransaction();
		try {
			// CONFLICT_REPLACE overwrites an earlier row for the same user and product, so adding
			// again refreshes the stored JSON.
			long result = mLocalSQLiteDatabase.insertWithOnConflict(MAIN_PRODUCT_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);

			if (result != NO_ID) {
				for (long downloadManagerId : downloadId) {
					downloadValues.put(KEY_DOWNLOAD_ID, downloadManagerId);

					result = mLocalSQLiteDatabase.insertWithOnConflict(DOWNLOADS_TABLE, null, downloadValues, SQLiteDatabase.CONFLICT_REPLACE);

					// Stopping at the first failed insert leaves the transaction unmarked, so
					// endTransaction rolls back the main row too.
					if (result == NO_ID) {
						break;
					}
				}

				if (result != NO_ID) {
					mLocalSQLiteDatabase.setTransactionSuccessful();
					return true;
				}
			}

			return false;

		} finally {
			mLocalSQLiteDatabase.endTransaction();
		}
	}

	/**
	 * The key allows one row per user and product, so the list holds at most one product; null,
	 * not an empty list, when none is stored.
	 */
	public synchronized ArrayList<ProductsBean> getDownloadedItem(int userId, int product_id) {
		String userIdString = String.valueOf(userId);
		String productIdString = String.valueOf(product_id);
		ArrayList<ProductsBean> downloadedItems = new ArrayList<>();
		Cursor cursor = mLocalSQLiteDatabase.query(MAIN_PRODUCT_TABLE, null, KEY_USER_ID + "=? AND " + KEY_PRODUCT_ID + "=?", new String[]{userIdString, productIdString}, null, null, null);

		int jsonColumnIndex = cursor.getColumnIndex(KEY_JSON);
		if (cursor.moveToFirst()) {
			do {
				String json = cursor.getString(jsonColumnIndex);
				ProductsBean product = gson.fromJson(json, ProductsBean.class);
				downloadedItems.add(product);
			} while (cursor.moveToNext());
		}
		cursor.close();

		if (CollectionUtils.isNotEmpty(downloadedItems)) {
			return downloadedItems;
		}

		return null;
	}

	/**
	 * All of the user's main-table products decoded from JSON in cursor order, or an empty list; a
	 * malformed row throws from Gson here, unlike getNestedProducts, which skips it.
	 */
	public synchronized List<ProductsBean> getDownloadedItems(int userId) {
		String userIdString = String.valueOf(userId);
		List<ProductsBean> downloadedItems = new ArrayList<>();
		Cursor cursor = mLocalSQLiteDatabase.query(MAIN_PRODUCT_TABLE, new String[]{KEY_JSON}, KEY_USER_ID + "=?", new String[]{userIdString}, null, null, null);

		int jsonColumnIndex = cursor.getColumnIndex(KEY_JSON);
		if (cursor.moveToFirst()) {
			do {
				String json = cursor.getString(jsonColumnIndex);
				ProductsBean product = gson.fromJson(json, ProductsBean.class);
				downloadedItems.add(product);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return downloadedItems;
	}

	/**
	 * Reconciles and then reads on an AsyncTask thread; the callback gets the list on the main
	 * thread in onPostExecute. Cancelling through the returned signal makes AsyncTask skip
	 * onPostExecute, so the callback is not called.
	 */
	public synchronized CancellationSignal getDownloadedItemsAsync(int userId, Callback<List<ProductsBean>> callback) {
		AsyncTask<Void, Void, List<ProductsBean>> task = new AsyncTask<Void, Void, List<ProductsBean>>() {
			@Override
			protected List<ProductsBean> doInBackground(Void... voids) {
				// Reconciling first drops products whose downloads were removed from
				// DownloadManager outside this class.
				clearCanceledDownloads(userId);
				return getDownloadedItems(userId);
			}

			@Override
			protected void onPostExecute(List<ProductsBean> productsBeans) {
				super.onPostExecute(productsBeans);
				callback.onResult(productsBeans);
			}
		};

		task.execute();
		return () -> task.cancel(true);
	}

	/**
	 * A group's children for one user, ordered by order index so they return in the order addItem
	 * received them; rows whose JSON fails to parse are logged and skipped, and any other failure
	 * returns what was decoded so far.
	 */
	public ArrayList<ProductsBean> getNestedProducts(int userId, int groupId) {
		String userIdString = String.valueOf(userId);
		String groupIdString = String.valueOf(groupId);

		Cursor cursor = mLocalSQLiteDatabase.query(PRODUCTS_TABLE, new String[]{KEY_JSON}, KEY_USER_ID + "=? AND " + KEY_PARENT_GROUP_ID + "=?", new String[]{userIdString, groupIdString}, null, null, KEY_ORDER_INDEX);
		ArrayList<ProductsBean> downloadedItems = new ArrayList<>();
		try {
			int jsonColumnIndex = cursor.getColumnIndex(KEY_JSON);
			final List<String> jsonStrings = CollectionUtils.toList(cursor, c -> c.getString(jsonColumnIndex));

			for (String jsonString : jsonStrings) {
				try {
					ProductsBean product = gson.fromJson(jsonString, ProductsBean.class);
					downloadedItems.add(product);
				} catch (JsonSyntaxException e) {
					Log.e(TAG, "getNestedProducts JSON parse error", e);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "getNestedProducts error", e);
		} finally {
			cursor.close();
		}

		return downloadedItems;
	}

	/**
	 * Clears the main and download tables and their system downloads first, then stores the JSON
	 * as a main-table row with only the JSON column set, which getDownloadedContentJson reads
	 * back.
	 */
	public synchronized void insertData(String json) {
		clearAllHistory();
		try {
			ContentValues values = new ContentValues();
			values.put(KEY_JSON, json);
			long result = mLocalSQLiteDatabase.insertWithOnConflict(MAIN_PRODUCT_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			System.out.println(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from the constructor; the handle comes from the shared DatabaseHelper instance.
	 */
	@Override
	public SQLiteDatabase openDB() {
		DatabaseHelper databaseHelper = DatabaseHelper.getDatabaseHelperInstance(mContext);
		return databaseHelper.getReadableDatabase();
	}

	/**
	 * Removes every stored download id from DownloadManager, for all users, then empties the main
	 * and download tables; the nested products table is left as is. Errors are printed and
	 * swallowed.
	 */
	public void clearAllHistory() {
		try {
			Cursor dbCursor = mLocalSQLiteDatabase.query(DOWNLOADS_TABLE, new String[]{KEY_DOWNLOAD_ID}, null, null, null, null, null);
			int downloadIdColumnIndex = dbCursor.getColumnIndex(KEY_DOWNLOAD_ID);
			final List<Long> downloadIds = CollectionUtils.toList(dbCursor, c -> c.getLong(downloadIdColumnIndex));
			dbCursor.close();
			if (!downloadIds.isEmpty()) {
				safelyDeleteFromDownloadManager(CollectionUtils.toArray(downloadIds));
			}

			mLocalSQLiteDatabase.delete(MAIN_PRODUCT_TABLE, null, null);
			mLocalSQLiteDatabase.delete(DOWNLOADS_TABLE, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks a row with no DownloadManager id; removeByProductId leaves such ids out of the list
	 * sent to DownloadManager.remove.
	 */
	static final long NO_DOWNLOAD = -1;

	/**
	 * Deletes the download rows for the given ids, then every main row whose product id no longer
	 * appears in the download table, in one transaction; an SQLException rolls both back and
	 * returns false. Ids are joined into an IN list, so {5, 9} gives "IN (5, 9)". DownloadManager
	 * itself is not touched.
	 */
	public synchronized boolean removeByDownloadId(long... downloadIds) {
		String[] downloadIdStrings = new String[downloadIds.length];

		for (int i = 0; i < downloadIds.length; i++) {
			downloadIdStrings[i] = String.valueOf(downloadIds[i]);
		}

		String sqlDownloads = String.format("DELETE FROM %s WHERE %s IN (%s)", DOWNLOADS_TABLE, KEY_DOWNLOAD_ID, TextUtils.join(", ", downloadIdStrings));

		// The subquery does not filter by user, so a main row stays while any user still has a
		// download row for that product id.
		String sqlProducts = String.format("DELETE FROM %1$s WHERE %2$s NOT IN (SELECT %2$s FROM %3$s)", MAIN_PRODUCT_TABLE, KEY_PRODUCT_ID, DOWNLOADS_TABLE);

		mLocalSQLiteDatabase.beginTransaction();
		try {
			mLocalSQLiteDatabase.execSQL(sqlDownloads);
			mLocalSQLiteDatabase.execSQL(sqlProducts);
			mLocalSQLiteDatabase.setTransactionSuccessful();

			return true;
		} catch (SQLException ignored) {
		} finally {
			mLocalSQLiteDatabase.endTransaction();
		}

		return false;
	}

	/**
	 * The boolean result is not passed on; the returned signal only cancels the task.
	 */
	public CancellationSignal removeByDownloadIdAsync(long... downloadId) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				return removeByDownloadId(downloadId);
			}
		};

		task.execute();
		return () -> task.cancel(true);
	}

	/**
	 * Removes the user's downloads of the given products: first hands their stored ids, minus
	 * NO_DOWNLOAD, to DownloadManager.remove, then deletes the main and download rows in one
	 * transaction. Example: ids [4, 8] become "IN (4, 8)". The DownloadManager removal happens
	 * outside the transaction, so it stands even when the row delete fails and false is returned.
	 */
	public synchronized boolean removeByProductId(int userId, List<Integer> productIds) {
		String productIdsString = TextUtils.join(", ", productIds);
		String sqlGetDownloadIds = String.format(Locale.US, "SELECT %1$s.%3$s FROM %2$s INNER JOIN %1$s ON %2$s.%4$s == %1$s.%4$s WHERE %1$s.%4$s IN (%8$s) AND %1$s.%3$s != %6$d AND %1$s.%5$s = %7$d;",
				DOWNLOADS_TABLE, MAIN_PRODUCT_TABLE, KEY_DOWNLOAD_ID, KEY_PRODUCT_ID, KEY_USER_ID,
				NO_DOWNLOAD, userId, productIdsString);

		Cursor cursor = mLocalSQLiteDatabase.rawQuery(sqlGetDownloadIds, null);

		int downloadIdColumnIndex = cursor.getColumnIndex(KEY_DOWNLOAD_ID);
		List<Long> downloadIds = CollectionUtils.toList(cursor, c -> c.getLong(downloadIdColumnIndex));
		long[] downloadIdsArray = CollectionUtils.toArray(downloadIds);
		cursor.close();

		if (downloadIdsArray.length > 0) {
			DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
			dm.remove(downloadIdsArray);
		}

		mLocalSQLiteDatabase.beginTransaction();

		try {
			String sqlProducts = String.format(Locale.US, "DELETE FROM %s WHERE %s IN (%s) AND %s = %d;", MAIN_PRODUCT_TABLE, KEY_PRODUCT_ID, productIdsString, KEY_USER_ID, userId);
			mLocalSQLiteDatabase.execSQL(sqlProducts);

			String sqlDownloads = String.format(Locale.US, "DELETE FROM %s WHERE %s IN (%s) AND %s = %d;", DOWNLOADS_TABLE, KEY_PRODUCT_ID, productIdsString, KEY_USER_ID, userId);
			mLocalSQLiteDatabase.execSQL(sqlDownloads);

			mLocalSQLiteDatabase.setTransactionSuccessful();

			return true;
		} catch (SQLException ignored) {
		} finally {
			mLocalSQLiteDatabase.endTransaction();
		}

		return false;
	}

	/**
	 * Wraps the varargs ids in a list for the overload below.
	 */
	public void removeByProductIdAsync(int userId, Integer... productIds) {
		removeByProductIdAsync(userId, Arrays.asList(productIds));
	}

	/**
	 * Runs removeByProductId on an AsyncTask thread with no result or cancel handle for the
	 * caller.
	 */
	public void removeByProductIdAsync(int userId, List<Integer> productIds) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				return removeByProductId(userId, productIds);
			}
		};
		task.execute();
	}

	/**
	 * Runs addItem off the main thread; its boolean result is discarded.
	 */
	public void addItemAsync(int userId, ProductsBean productGroup, List<ProductsBean> nestedProducts, long... downloadIds) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				return addItem(userId, productGroup, nestedProducts, downloadIds);
			}
		};
		task.execute();
	}

	/**
	 * Same as above with no nested products, so only the main and download rows are written.
	 */
	public void addItemAsync(int userId, ProductsBean product, long... downloadId) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				return addItem(userId, product, null, downloadId);
			}
		};
		task.execute();
	}

	/**
	 * Any exception from DownloadManager.remove is swallowed, so clearAllHistory still goes on to
	 * empty the tables.
	 */
	private void safelyDeleteFromDownloadManager(long... ids) {
		try {
			DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
			dm.remove(ids);
		} catch (Exception ignored) {
		}
	}
}

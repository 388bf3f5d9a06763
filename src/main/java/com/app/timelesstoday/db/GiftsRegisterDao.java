/*
 * Records gift purchases locally, one row per purchase keyed by the hashCode of its purchase
 * token. Each row holds the serialized request and gift token, a creation time and two flags,
 * registered and consumed. addGiftToRegister writes or overwrites a row. getUnconsumedGifts
 * rebuilds GiftRegister values from rows whose consumed flag is 0. The mark methods recompute the
 * same hash from each token to flip flags on a batch of rows, so a row must be added before it can
 * be marked.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.app.timelesstoday.models.reqmodels.GiftToken;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

public class GiftsRegisterDao extends DBHelper {
  /**
   * Booleans put into ContentValues are stored as 1 and 0, and reads compare against these
   * constants.
   */
  private static final int TRUE = 1;
  private static final int FALSE = 0;
  public static final String TABLE_NAME = "gifts_register";
  private static final String KEY_PURCHASE_ID = "_purchase_id";
  private static final String KEY_SKU = "_sku";
  private static final String KEY_TRANSACTION_PARAMS = "_transaction_params";
  private static final String KEY_GIFT_TOKEN = "_gift_token";
  private static final String KEY_CREATED_AT = "_created_at";
  private static final String KEY_IS_CONSUMED = "_is_consumed";
  private static final String KEY_IS_REGISTERED = "_is_registered";
  /**
   * The purchase id is INTEGER PRIMARY KEY, so with CONFLICT_REPLACE, adding the same purchase
   * token again overwrites its earlier row.
   */
  public static final String CREATE_GIFTS_REGISTER_TABLE = "CREATE TABLE "
      + TABLE_NAME + "("
      + KEY_PURCHASE_ID + " INTEGER PRIMARY KEY, "
      + KEY_SKU + " TEXT, "
      + KEY_TRANSACTION_PARAMS + " TEXT, "
      + KEY_GIFT_TOKEN + " TEXT, "
      + KEY_CREATED_AT + " INTEGER, "
      + KEY_IS_REGISTERED + " INTEGER, "
      + KEY_IS_CONSUMED + " INTEGER "
      + ")";
  private static GiftsRegisterDao INSTANCE;

  SQLiteDatabase mLocalSQLiteDatabase;
  private Context context;

  private GiftsRegisterDao(Context context) {
    this.context = context.getApplicationContext();
    mLocalSQLiteDatabase = openDB();
  }

  public static synchronized GiftsRegisterDao getInstance(Context context) {
    if (INSTANCE == null)
      INSTANCE = new GiftsRegisterDao(context);
    return INSTANCE;
  }

  public boolean addGiftToRegister(VerifySubscriptionPurchaseReq req, GiftToken token, boolean isRegistered, boolean isConsumed) {
    try {
      Gson jsonHelper = new Gson();
      ContentValues info = new ContentValues();
      // The token's String.hashCode is the row key, and every mark method derives the same key
      // from the raw token.
      info.put(KEY_PURCHASE_ID, req.getPurchaseToken().hashCode());
      info.put(KEY_CREATED_AT, System.currentTimeMillis());
      info.put(KEY_SKU, req.getSubscriptionId());
      info.put(KEY_TRANSACTION_PARAMS, jsonHelper.toJson(req));
      info.put(KEY_GIFT_TOKEN, jsonHelper.toJson(token));
      info.put(KEY_IS_REGISTERED, isRegistered);
      info.put(KEY_IS_CONSUMED, isConsumed);

      // Returns true unless the insert failed or any step threw, for example on a null purchase
      // token.
      return mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, info, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    } catch (Exception e) {
      return false;
    }
  }

  public List<GiftRegister> getUnconsumedGifts() {
    // "0" is bound as text, and the INTEGER column affinity makes it compare numerically with the
    // stored flag.
    Cursor c = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " WHERE " + KEY_IS_CONSUMED + " = ?", new String[]{String.valueOf(FALSE)});
    List<GiftRegister> gifts = new ArrayList<>();
    // Returns an empty list, never null, when no rows match.
    if (c != null && c.getCount() > 0) {
      if (c.moveToFirst()) {
        Gson jsonHelper = new Gson();
        do {
          int isConsumedIndex = c.getColumnIndex(KEY_IS_CONSUMED);
          int isRegisteredIndex = c.getColumnIndex(KEY_IS_REGISTERED);

          int transactionParamsIndex = c.getColumnIndex(KEY_TRANSACTION_PARAMS);
          int giftTokenIndex = c.getColumnIndex(KEY_GIFT_TOKEN);

          VerifySubscriptionPurchaseReq req = jsonHelper.fromJson(c.getString(transactionParamsIndex), VerifySubscriptionPurchaseReq.class);
          GiftToken token = jsonHelper.fromJson(c.getString(giftTokenIndex), GiftToken.class);
          boolean isConsumed = c.getInt(isConsumedIndex) == TRUE;
          boolean isRegistered = c.getInt(isRegisteredIndex) == TRUE;

          gifts.add(new GiftRegister(req, token, isRegistered, isConsumed));
        } while (c.moveToNext());
      }
    }
    if (c != null) {
      c.close();
    }
    return gifts;
  }

  public boolean markConsumed(boolean consumed, String... purchaseTokens) {
    try {
      ContentValues values = new ContentValues(1);
      // Tokens become the text form of their hashCode, e.g. a hash of -42 is bound as "-42", which
      // matches the stored integer key through SQLite's numeric affinity.
      List<String> tokenHashList = CollectionUtils.map(purchaseTokens, token -> String.valueOf(token.hashCode()));
      values.put(KEY_IS_CONSUMED, consumed);
      // Builds one placeholder per token, so three tokens give "(?, ?, ?)" for the IN clause.
      String where = "(" + TextUtils.join(", ", CollectionUtils.repeat("?", tokenHashList.size())) + ")";
      // True only if at least one row was updated, so tokens never added give false.
      return mLocalSQLiteDatabase.update(TABLE_NAME, values, KEY_PURCHASE_ID + " IN " + where, tokenHashList.toArray(new String[tokenHashList.size()])) > 0;
    } catch (Exception e) {
      return false;
    }
  }

  public boolean markRegistered(boolean registered, String... purchaseTokens) {
    try {
      ContentValues values = new ContentValues(1);
      List<String> tokenHashList = CollectionUtils.map(purchaseTokens, token -> String.valueOf(token.hashCode()));
      values.put(KEY_IS_REGISTERED, registered);
      String where = "(" + TextUtils.join(", ", CollectionUtils.repeat("?", tokenHashList.size())) + ")";
      return mLocalSQLiteDatabase.update(TABLE_NAME, values, KEY_PURCHASE_ID + " IN " + where, tokenHashList.toArray(new String[tokenHashList.size()])) > 0;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Varargs form that wraps the tokens in a list and delegates.
   */
  public boolean markRegisteredAndConsumed(boolean value, String... purchaseTokens) {
    return markRegisteredAndConsumed(value, Arrays.asList(purchaseTokens));
  }

  /**
   * Sets both flags to the same value in one update, using the same hash-key matching as the
   * single-flag methods.
   */
  public boolean markRegisteredAndConsumed(boolean value, List<String> purchaseTokens) {
    try {
      ContentValues values = new ContentValues(2);
      List<String> tokenHashList = CollectionUtils.map(purchaseTokens, token -> String.valueOf(token.hashCode()));
      values.put(KEY_IS_REGISTERED, value);
      values.put(KEY_IS_CONSUMED, value);
      String where = "(" + TextUtils.join(", ", CollectionUtils.repeat("?", tokenHashList.size())) + ")";
      return mLocalSQLiteDatabase.update(TABLE_NAME, values, KEY_PURCHASE_ID + " IN " + where, tokenHashList.toArray(new String[tokenHashList.size()])) > 0;
    } catch (Exception e) {
      return false;
    }
  }

  public void clearGiftsRegister() {
  }

  @Override
  public SQLiteDatabase openDB() {
    DatabaseHelper m = DatabaseHelper.getDatabaseHelperInstance(context);
    return m.getReadableDatabase();
  }

  /**
   * Read-only snapshot of one register row, built by getUnconsumedGifts from the row's decoded
   * JSON and flags.
   */
  public static class GiftRegister {
    private final boolean isRegistered;
    private final boolean isConsumed;
    private final VerifySubscriptionPurchaseReq verifySubscriptionPurchaseReq;
    private final GiftToken giftToken;

    public GiftRegister(VerifySubscriptionPurchaseReq verifySubscriptionPurchaseReq, GiftToken giftToken, boolean isRegistered, boolean isConsumed) {
      this.verifySubscriptionPurchaseReq = verifySubscriptionPurchaseReq;
      this.giftToken = giftToken;
      this.isRegistered = isRegistered;
      this.isConsumed = isConsumed;
    }

    public GiftToken getGiftToken() {
      return giftToken;
    }

    public VerifySubscriptionPurchaseReq getVerifySubscriptionPurchaseReq() {
      return verifySubscriptionPurchaseReq;
    }

    public boolean isConsumed() {
      return isConsumed;
    }

    public boolean isRegistered() {
      return isRegistered;
    }
  }
}

/*
 * Keeps the theme list from the initial-data response in a theme table and turns rows back into
 * ThemeResponse objects. insertData replaces the whole table and stores each theme's detail object
 * as Gson JSON. getAllTheme and getSelectedTheme parse that JSON back into ThemeDetailEntity. The
 * instance field themeJson starts as a default set of color values and is shared state:
 * getSelectedTheme overwrites it with each found row's detail and falls back to its current value
 * when no row matches.
 */
package com.app.timelesstoday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.timelesstoday.models.respmodels.GetInitialDataRes;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class ThemeDao extends DBHelper {
    public static final String TABLE_NAME = "theme";

    private static final String KEY_THEMEID = "ThemeId";
    private static final String KEY_THEMENAME = "ThemeName";
    private static final String KEY_THEMECOLOR = "ThemeColor";
    private static final String KEY_THEMEDETAIL = "ThemeDetail";

    /**
     * Readers use column positions 0 to 3, so this column order must stay in step with getAllTheme
     * and getSelectedTheme.
     */
    public static final String CREATE_THEME_TABLE = "CREATE TABLE " + TABLE_NAME
            + "(" + KEY_THEMEID + " INTEGER, "
            + KEY_THEMENAME + " TEXT, "
            + KEY_THEMECOLOR + " TEXT, "
            + KEY_THEMEDETAIL + " TEXT "
            + ")";

    private static ThemeDao mInstance = null;
    SQLiteDatabase mLocalSQLiteDatabase = null;
    private Context mContext = null;


    /**
     * Holds the default color map until a getSelectedTheme call finds a row; after that it holds
     * the detail stored for that theme.
     */
    private String themeJson = "{\n" +
            "  \"Logo\": \"#C1272D\",\n" +
            "  \"LogoText\": \"#515151\",\n" +
            "  \"PrimaryText\": \"#C1272D\",\n" +
            "  \"SecondaryText\": \"#515151\",\n" +
            "  \"NavigationIcon\": \"#515151\",\n" +
            "  \"MenuHeaderBackgroundColor\": \"#E9E8E8\",\n" +
            "  \"SelectedMenuBackrgoundColor\": \"#F1F1F1\",\n" +
            "  \"UnselectedIconAndTextColorInMenu\": \"#515151\",\n" +
            "  \"SelectedIconAndTextColorInMenu\": \"#C1272D\",\n" +
            "  \"BackgroundApp\": \"#FFFFFF\",\n" +
            "  \"ActionIconInContentArea\": \"#8C8C8C\",\n" +
            "  \"MenuHeaderTextColor\": \"#515151\",\n" +
            "  \"ContectTitleText\": \"#C1272D\"\n" +
            "}";

    private ThemeDao(Context mContext) {
        this.mContext = mContext.getApplicationContext();
        mLocalSQLiteDatabase = openDB();
    }

    /**
     * The instance is created once, and the context passed to any later call is ignored.
     */
    static public synchronized ThemeDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ThemeDao(context);
        }
        return mInstance;
    }

    public void clearAllHistory() {
        try {
            mLocalSQLiteDatabase.execSQL("delete from " + TABLE_NAME);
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
     * Any exception, such as bad JSON in a row, stops the loop and is swallowed, so the caller
     * gets only the themes parsed before that row.
     */
    public synchronized ArrayList<ThemeResponse> getAllTheme() {
        ArrayList<ThemeResponse> themeList = new ArrayList<>();
        ThemeResponse model;
        Cursor cursor = null;
        Gson jsonHelper = new Gson();
        try {
            cursor = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME, null);
            while (cursor.moveToNext()) {
                model = new ThemeResponse();
                model.setThemeId(cursor.getInt(0));
                model.setThemeName(cursor.getString(1));
                model.setThemeColor(cursor.getString(2));
                model.setThemeDetail(jsonHelper.fromJson(cursor.getString(3), ThemeResponse.ThemeDetailEntity.class));
                themeList.add(model);
            }
            cursor.close();
        } catch (Exception ex) {
        } catch (Throwable ex) {
        }
        return themeList;
    }

    public synchronized ThemeResponse getSelectedTheme(int ThemeId) {
        ThemeResponse model = new ThemeResponse();
        Cursor cursor = null;
        try {
            // ThemeId is an int, so concatenating it puts only a number into the SQL.
            cursor = mLocalSQLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + KEY_THEMEID + " = " + ThemeId, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                model.setThemeId(cursor.getInt(0));
                model.setThemeName(cursor.getString(1));
                model.setThemeColor(cursor.getString(2));

                // The detail is kept in the field rather than a local so that the finally block,
                // and later calls that find no row, parse this detail.
                themeJson = cursor.getString(3);
                cursor.close();
            }
        } catch (Exception ex) {
        } catch (Throwable ex) {
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            // Runs on every path, so the returned model always receives whatever themeJson parses
            // to, even when the id is not found or the query failed. In those cases id, name and
            // color stay as the new ThemeResponse left them.
            model.setThemeDetail(new Gson().fromJson(themeJson, ThemeResponse.ThemeDetailEntity.class));
        }
        return model;
    }

    /**
     * Empties the table before the loop. An empty list therefore leaves no themes, and a failure
     * partway through, which is printed and swallowed, keeps only the rows inserted so far.
     */
    public synchronized void insertData(List<GetInitialDataRes.ThemesBean> themeDetail) {
        clearAllHistory();
        try {
            Gson jsonHelper = new Gson();
            for (int i = 0; i < themeDetail.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(KEY_THEMEID, themeDetail.get(i).getThemeId());
                values.put(KEY_THEMENAME, themeDetail.get(i).getThemeName());
                values.put(KEY_THEMECOLOR, themeDetail.get(i).getThemeColor());
                values.put(KEY_THEMEDETAIL, jsonHelper.toJson(themeDetail.get(i).getThemeDetail()));
                long id = mLocalSQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                System.out.println(id);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

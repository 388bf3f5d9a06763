/*
 * Base type whose subclasses supply, through openDB, the SQLiteDatabase they work on.
 */
package com.app.timelesstoday.db;

import android.database.sqlite.SQLiteDatabase;

public abstract class DBHelper {
    public abstract SQLiteDatabase openDB();
}

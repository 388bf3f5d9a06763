/*
 * Holds a start and end schema version; subclasses apply that change to the given database in
 * onUpgrade.
 */
package com.app.timelesstoday.db;

import android.database.sqlite.SQLiteDatabase;

abstract class Migration {
    protected final int oldVersion;
    protected final int newVersion;

    Migration(int startVersion, int endVersion) {
        this.oldVersion = startVersion;
        this.newVersion = endVersion;
    }

    abstract void onUpgrade(SQLiteDatabase db);
}

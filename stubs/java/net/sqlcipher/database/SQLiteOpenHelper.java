// Stand-in for SQLCipher's SQLiteOpenHelper: keeps the hooks its subclass defines.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    /**
     * Ignores its arguments; calls neither hook.
     */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}

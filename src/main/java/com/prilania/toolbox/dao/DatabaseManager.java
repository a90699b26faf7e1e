/*
 * Opens the app's SQLite database at version 1 and creates a single wallpaper table the first time
 * the file is made. One helper is cached per Application context, and the one DAO it owns reads
 * and writes through it. Callers therefore reach data through
 * getInstance(context).getWallpaperEntityDao().
 */
package com.prilania.toolbox.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager instance;
    private final Context context;
    /**
     * Built with this helper, so the DAO uses this instance's database connection.
     */
    private final WallpaperEntityDao wallpaperEntityDao = new WallpaperEntityDao(this);

    private DatabaseManager(Context context) {
        super(context, "toolbox.db", null, 1);
        this.context = context;
    }

    // One instance per Application (a new Application, as in each Robolectric test, gets its own).
    public static synchronized DatabaseManager getInstance(Context context) {
        // Caching only the application context means no Activity is kept alive by the static
        // field.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public WallpaperEntityDao getWallpaperEntityDao() {
        return wallpaperEntityDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE wallpaper (_id INTEGER PRIMARY KEY AUTOINCREMENT, classes TEXT, url TEXT, picture TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

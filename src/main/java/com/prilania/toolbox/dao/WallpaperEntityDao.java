/*
 * Writes and reads wallpaper rows through a shared SQLiteOpenHelper, mapping each row to a
 * WallpaperEntity of category, url and picture. A whole list is written in one transaction. Both
 * reads go through SELECT and the private query helper, which builds entities column by column in
 * select order.
 */
package com.prilania.toolbox.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilania.toolbox.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;

public class WallpaperEntityDao {
    private static final String SELECT = "SELECT classes, url, picture FROM wallpaper WHERE ";
    private final SQLiteOpenHelper helper;

    WallpaperEntityDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insertAll(List<WallpaperEntity> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // If any insert throws, endTransaction runs without setTransactionSuccessful and every row
        // in the list is rolled back. db.insert returns -1 on a failed row instead of throwing, so
        // that row alone is skipped.
        db.beginTransaction();
        try {
            for (WallpaperEntity entity : list) {
                ContentValues values = new ContentValues();
                values.put("classes", entity.getClasses());
                values.put("url", entity.getUrl());
                values.put("picture", entity.getPicture());
                db.insert("wallpaper", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // The first-inserted row of each category, in insert order.
    public List<WallpaperEntity> getAll() {
        // Rows (1,a), (2,b), (3,a) give ids 1 and 2: the smallest _id per classes, in id order.
        return query(SELECT + "_id IN (SELECT MIN(_id) FROM wallpaper GROUP BY classes) ORDER BY _id", null);
    }

    public List<WallpaperEntity> getByKind(String kind) {
        // kind is bound as an argument, so its text never becomes part of the SQL string.
        return query(SELECT + "classes = ? ORDER BY _id", new String[]{kind});
    }

    private List<WallpaperEntity> query(String sql, String[] args) {
        List<WallpaperEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if building an entity throws.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the SELECT order of classes, url and picture.
                list.add(new WallpaperEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}

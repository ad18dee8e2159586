/*
 * Stores favourite wallpapers in an SQLite table in favorites.db, one row per URL, and rebuilds
 * WallsPOJO objects from it. The constructor registers itself as the static instance. getInstance
 * reuses that instance only while its context is the current application object; otherwise it
 * makes a new helper at version 21. Every upgrade drops the table and recreates it, so stored
 * favourites are lost when the version rises. Reads and writes open the database on demand through
 * SQLiteOpenHelper.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnovo.models.WallsPOJO;
import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;

/**
 * Favourite wallpapers in SQLite, keyed by URL. One instance per application: the last one
 * created, or one made on first use.
 */
public final class FavoritesManager extends SQLiteOpenHelper {
    public static FavoritesManager instance;
    public final Context context;

    public FavoritesManager(Context context, int version) {
        // Both the helper and the field hold the application context, so an Activity passed in is
        // not kept alive.
        super(context.getApplicationContext(), "favorites.db", null, version);
        this.context = context.getApplicationContext();
        instance = this;
    }

    public static FavoritesManager getInstance() {
        // The contexts are compared by identity: a different application object makes the stored
        // instance stale.
        if (instance == null || instance.context != ClientProperties.getApplication()) {
            // The result is not assigned here, because the constructor sets instance itself.
            new FavoritesManager(ClientProperties.getApplication(), 21);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so each wallpaper appears at most once; premium is kept as 0 or
        // 1.
        db.execSQL("CREATE TABLE favorites (url TEXT PRIMARY KEY, name TEXT, categories TEXT, premium INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }

    public boolean isFavorite(WallsPOJO pojo) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM favorites WHERE url = ?", new String[]{pojo.getUrl()})) {
            // Returns true when the query yields any row, that is, when the URL is stored.
            return cursor.moveToFirst();
        }
    }

    public void addFavorite(WallsPOJO pojo) {
        ContentValues values = new ContentValues();
        values.put("url", pojo.getUrl());
        values.put("name", pojo.getName());
        values.put("categories", pojo.getCategories());
        values.put("premium", pojo.isPremium() ? 1 : 0);
        // With CONFLICT_REPLACE, a second add of the same URL overwrites the row instead of
        // failing. The old row is deleted and a new one is inserted, so the entry moves to the end
        // of the rowid order.
        getWritableDatabase().insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavorite(WallsPOJO pojo) {
        // Deleting a URL that is not stored affects no rows and raises no error.
        getWritableDatabase().delete("favorites", "url = ?", new String[]{pojo.getUrl()});
    }

    public ArrayList<WallsPOJO> getFavorites() {
        ArrayList<WallsPOJO> favorites = new ArrayList<>();
        // Ordering by rowid lists favourites in insertion order.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT url, name, categories, premium FROM favorites ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                WallsPOJO pojo = new WallsPOJO();
                pojo.url = cursor.getString(0);
                pojo.name = cursor.getString(1);
                pojo.categories = cursor.getString(2);
                // Only a stored 1 reads back as premium.
                pojo.premium = cursor.getInt(3) == 1;
                favorites.add(pojo);
            }
        }
        return favorites;
    }
}

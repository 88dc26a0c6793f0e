/*
 * Writes lists of entity objects into SQLite tables, replacing any row whose key is already
 * stored. The constructor's kind indexes TABLES to pick the table, while values() picks the
 * columns from each entity's runtime class, so the two must agree: a Favorite written with kind 0
 * would be sent to categories. Each insert call gets the writable database once and then writes
 * the rows one by one.
 */
package app.data.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.rin.app.common.data.Category;
import com.rin.app.common.data.Favorite;
import com.rin.app.common.data.KeyValue;
import com.rin.app.common.data.Wallpaper;

import java.util.List;

import storage.Database;
import storage.InsertAdapter;

// kind picks the table: 0 categories, 1 and 2 wallpapers, 3 and 5 favourites, 4 key_values
public final class EntityAdapter extends InsertAdapter {
    /**
     * Valid kinds are 0 to 5. Any other kind throws ArrayIndexOutOfBoundsException at the first
     * entity, but an empty list writes nothing and so never reaches the lookup.
     */
    private static final String[] TABLES = {"categories", "wallpapers", "wallpapers", "favourites", "key_values", "favourites"};

    private final Database database;
    private final int kind;

    public EntityAdapter(Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    // a row whose key is already stored is replaced
    @Override
    public void insert(List<?> entities) {
        SQLiteDatabase db = database.getWritableDatabase();
        for (Object entity : entities) {
            // No transaction wraps the loop, so each row is stored on its own; rows written before
            // a failing one stay in the table.
            db.insertWithOnConflict(TABLES[kind], null, values(entity), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Columns come from the entity's runtime class. An object of any other type, and null, yields
     * empty ContentValues.
     */
    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        if (entity instanceof Wallpaper) {
            Wallpaper wallpaper = (Wallpaper) entity;
            values.put("id", wallpaper.getId());
            values.put("name", wallpaper.getName());
            values.put("category_id", wallpaper.getCategoryId());
            values.put("path", wallpaper.getPath());
            values.put("video_name", wallpaper.getVideoName());
            values.put("duration", wallpaper.getDuration());
            values.put("date_added", wallpaper.getDateAdded());
        } else if (entity instanceof Category) {
            Category category = (Category) entity;
            values.put("id", category.getId());
            values.put("name", category.getName());
            values.put("cover_image", category.getCoverImage());
            values.put("number", category.getNumber());
        } else if (entity instanceof Favorite) {
            Favorite favorite = (Favorite) entity;
            // With id 0 the id column is left out, so the table supplies the id. A nonzero id, for
            // example 12, replaces whatever row already holds id 12.
            if (favorite.getId() != 0) {
                values.put("id", favorite.getId());
            }
            values.put("wallpaper_id", favorite.getWallpaperId());
            // The boolean is stored as the integer 1 or 0.
            values.put("is_favourite", favorite.isFavourite() ? 1 : 0);
            values.put("favourite_time", favorite.getFavouriteTime());
        } else if (entity instanceof KeyValue) {
            KeyValue keyValue = (KeyValue) entity;
            values.put("_key", keyValue.getKey());
            values.put("value", keyValue.getValue());
        }
        return values;
    }
}

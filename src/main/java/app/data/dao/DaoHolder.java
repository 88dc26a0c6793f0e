/*
 * Holds a database and four helper objects, and reads one wallpaper by id. getWallpaper runs a
 * WallpaperQuery of kind 0, which casts its owner back to DaoHolder to reach the database.
 */
package app.data.dao;

import com.rin.app.common.data.Wallpaper;

import storage.Database;
import storage.SqlQuery;

public final class DaoHolder implements DaoSource {

    public final Object database;

    public DaoHolder(Database database) {
        this.database = database;
        this.categories = new EntityAdapter(database, 0);
        this.wallpapers = new EntityAdapter(database, 1);
        this.favorites = new UpdateStatement(database, 0);
        this.keyValues = new DeleteStatement(database, 0);
    }

    public final Object wallpapers;
    public final Object favorites;
    public final Object keyValues;
    public final Object categories;

    /**
     * Takes all five parts ready-made, so nothing is built from the database here.
     */
    public DaoHolder(Object database, Object categories, Object wallpapers, Object favorites, Object keyValues) {
        this.database = database;
        this.categories = categories;
        this.wallpapers = wallpapers;
        this.favorites = favorites;
        this.keyValues = keyValues;
    }

    /**
     * Only the first matching row is read, and the result is null when no row has this id.
     */
    public final Wallpaper getWallpaper(long id) {
        return (Wallpaper) new WallpaperQuery(this, new SqlQuery("SELECT * FROM wallpapers WHERE id = ?", id), 0).call();
    }
}

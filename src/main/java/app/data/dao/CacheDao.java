/*
 * Wraps either a Database or a CacheStore for cached wallpaper reads. getWallpapers passes the SQL
 * and its arguments to a WallpaperQuery of kind 2, which maps every row into a Wallpaper list.
 */
package app.data.dao;

import cache.CacheStore;

import com.rin.app.common.data.Wallpaper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import storage.Database;
import storage.SqlQuery;

public final class CacheDao implements DaoSource {
    public final Object database;
    public Object cacheSet;
    public final Object wallpaperSet;
    public final Object keyValueSet;

    public CacheDao(Database database) {
        this.database = database;
        this.keyValueSet = new EntityAdapter(database, 4);
        new EntityAdapter(database, 5);
        this.wallpaperSet = new UpdateStatement(database, 2);
        this.cacheSet = new DeleteStatement(database, 2);
    }

    /**
     * Leaves cacheSet null. getWallpapers still casts database to Database, so it works only with
     * the first constructor.
     */
    public CacheDao(CacheStore store) {
        this.database = store;
        this.keyValueSet = new HashMap();
        new HashSet();
        this.wallpaperSet = new HashMap();
    }

    public final List<Wallpaper> getWallpapers(String sql, Object... args) {
        return (List<Wallpaper>) new WallpaperQuery(this, new SqlQuery(sql, args), 2).call();
    }
}

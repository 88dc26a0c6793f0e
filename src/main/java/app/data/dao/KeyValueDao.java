/*
 * Reads one key_values row by its key. get runs a parameterised query through WallpaperQuery and
 * casts the result of call() to KeyValue.
 */
package app.data.dao;

import com.rin.app.common.data.KeyValue;

import storage.Database;
import storage.SqlQuery;

public final class KeyValueDao implements DaoSource {
    public final Object database;

    public KeyValueDao(Database database) {
        this.database = database;
    }

    public final KeyValue get(String key) {
        return (KeyValue) new WallpaperQuery(this, new SqlQuery("SELECT * FROM key_values WHERE _key = ?", key), 3).call();
    }
}

/*
 * Runs one SQL query and maps its cursor rows into Wallpaper, Category or KeyValue objects, chosen
 * by kind. Each DAO method builds a WallpaperQuery with itself as owner and calls call() once. The
 * kind decides which DAO type the owner is cast to in order to reach its database, so kind and
 * owner must match: 0 with DaoHolder, 1 with WallpaperWriter, 2 with CacheDao, and anything else
 * with KeyValueDao. The query is released when the callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import com.rin.app.common.data.Category;
import com.rin.app.common.data.KeyValue;
import com.rin.app.common.data.Wallpaper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import queries.CursorQueries;

import storage.Database;
import storage.SqlQuery;

public final class WallpaperQuery implements Callable {
    public final int kind;
    public final DaoSource owner;
    public final SqlQuery query;

    /**
     * Nothing here ties kind to owner; a mismatched pair fails with ClassCastException only when
     * the query runs.
     */
    public WallpaperQuery(DaoSource owner, SqlQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    // kind 1 reads categories, any other kind reads wallpapers
    public final ArrayList queryRows() {
        int kind = this.kind;
        SqlQuery query = this.query;
        DaoSource owner = this.owner;
        switch (kind) {
            case 1:
                // Kind 1 reaches the database through WallpaperWriter, and the cursor is closed in
                // finally on success and on exception.
                Cursor cursor = CursorQueries.query((Database) ((WallpaperWriter) owner).database, query);
                try {
                    int i = cursor.getColumnIndexOrThrow("id");
                    int i2 = cursor.getColumnIndexOrThrow("name");
                    int i3 = cursor.getColumnIndexOrThrow("cover_image");
                    int i4 = cursor.getColumnIndexOrThrow("number");
                    // Sized to the row count, so an empty table yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Category ids are read as text, unlike wallpaper ids, which are read as
                        // longs.
                        String string = cursor.isNull(i) ? null : cursor.getString(i);
                        String string2 = cursor.isNull(i2) ? null : cursor.getString(i2);
                        String string3 = cursor.isNull(i3) ? null : cursor.getString(i3);
                        // number is the column getCategories sorts by, and it is read with getInt
                        // without a null check.
                        int i5 = cursor.getInt(i4);
                        Category obj = new Category(string, string2, string3, i5);
                        arrayList.add(obj);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            default:
                // Every kind other than 1 lands here, but call() sends only kind 2, which is owned
                // by CacheDao.
                Cursor cursor2 = CursorQueries.query((Database) ((CacheDao) owner).database, query);
                try {
                    int i7 = cursor2.getColumnIndexOrThrow("id");
                    int i8 = cursor2.getColumnIndexOrThrow("name");
                    int i9 = cursor2.getColumnIndexOrThrow("category_id");
                    int i10 = cursor2.getColumnIndexOrThrow("path");
                    int i11 = cursor2.getColumnIndexOrThrow("video_name");
                    int i12 = cursor2.getColumnIndexOrThrow("duration");
                    int i13 = cursor2.getColumnIndexOrThrow("date_added");
                    // Uses the same mapping as the wallpaper list in FavoriteQuery. The SELECT
                    // must return all seven columns, or getColumnIndexOrThrow throws
                    // IllegalArgumentException.
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        long j = cursor2.getLong(i7);
                        String string4 = cursor2.isNull(i8) ? null : cursor2.getString(i8);
                        String string5 = cursor2.isNull(i9) ? null : cursor2.getString(i9);
                        String string6 = cursor2.isNull(i10) ? null : cursor2.getString(i10);
                        String string7 = cursor2.isNull(i11) ? null : cursor2.getString(i11);
                        long j2 = cursor2.getLong(i12);
                        long j3 = cursor2.getLong(i13);
                        arrayList2.add(new Wallpaper(j, string4, string5, string6, string7, j2, j3));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
        }
    }

    // kind 0: a single wallpaper, 1 and 2: a list, any other: a key/value entry
    @Override
    public final Object call() {
        int kind = this.kind;
        // Shared across branches: it holds video_name in kind 0 and value in the default branch.
        // It stays null when that column is SQL NULL.
        String string = null;
        Object obj = null;
        SqlQuery query = this.query;
        DaoSource owner = this.owner;
        switch (kind) {
            case 0:
                Cursor w = CursorQueries.query((Database) ((DaoHolder) owner).database, query);
                try {
                    int i = w.getColumnIndexOrThrow("id");
                    int i2 = w.getColumnIndexOrThrow("name");
                    int i3 = w.getColumnIndexOrThrow("category_id");
                    int i4 = w.getColumnIndexOrThrow("path");
                    int i5 = w.getColumnIndexOrThrow("video_name");
                    int i6 = w.getColumnIndexOrThrow("duration");
                    int i7 = w.getColumnIndexOrThrow("date_added");
                    // Only the first row counts; with no rows obj stays null and null is returned.
                    if (w.moveToFirst()) {
                        long j = w.getLong(i);
                        String string2 = w.isNull(i2) ? null : w.getString(i2);
                        String string3 = w.isNull(i3) ? null : w.getString(i3);
                        String string4 = w.isNull(i4) ? null : w.getString(i4);
                        if (!w.isNull(i5)) {
                            string = w.getString(i5);
                        }
                        obj = new Wallpaper(j, string2, string3, string4, string, w.getLong(i6), w.getLong(i7));
                    }
                    return obj;
                } finally {
                    w.close();
                }
            case 1:
                return queryRows();
            // Kinds 1 and 2 both return a list, and queryRows then branches again on the same
            // kind.
            case 2:
                return queryRows();
            default:
                // Reads one _key/value pair. For example, a row ("theme", NULL) gives
                // KeyValue("theme", null), and no row gives null.
                Cursor w2 = CursorQueries.query((Database) ((KeyValueDao) owner).database, query);
                try {
                    int i8 = w2.getColumnIndexOrThrow("_key");
                    int i9 = w2.getColumnIndexOrThrow("value");
                    if (w2.moveToFirst()) {
                        String string5 = w2.isNull(i8) ? null : w2.getString(i8);
                        if (!w2.isNull(i9)) {
                            string = w2.getString(i9);
                        }
                        obj = new KeyValue(string5, string);
                    }
                    return obj;
                } finally {
                    w2.close();
                }
        }
    }

    // releases the query once this callable is collected
    @Override
    public final void finalize() {
        // Every kind releases the query in the same way.
        int kind = this.kind;
        SqlQuery acquire = this.query;
        switch (kind) {
            case 0:
                acquire.release();
                return;
            case 1:
                acquire.release();
                return;
            case 2:
                acquire.release();
                return;
            default:
                acquire.release();
                return;
        }
    }
}

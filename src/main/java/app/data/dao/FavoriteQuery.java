/*
 * Runs a favourites SQL query against the Database held in a SyncConfig's account field and turns
 * the cursor into model objects. SyncConfig builds one FavoriteQuery per call, with a kind that
 * picks the mapping, and runs call() once. The query is released when the callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import com.rin.app.common.data.Favorite;
import com.rin.app.common.data.Wallpaper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import queries.CursorQueries;

import storage.Database;
import storage.SqlQuery;

public final class FavoriteQuery implements Callable {
    public final int kind;
    public final SyncConfig owner;
    public final SqlQuery query;

    public FavoriteQuery(SyncConfig owner, SqlQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    // kind 0 reads a list of wallpapers, any other kind a single favorite
    @Override
    public final Object call() {
        int kind = this.kind;
        Favorite obj = null;
        SqlQuery query = this.query;
        SyncConfig owner = this.owner;
        switch (kind) {
            case 0:
                // owner.account must hold a Database, as set by SyncConfig(Database). The cursor
                // is closed in finally, even when a column lookup throws.
                Cursor cursor = CursorQueries.query((Database) owner.account, query);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, so the SELECT must return all seven wallpaper columns.
                    int i = cursor.getColumnIndexOrThrow("id");
                    int i2 = cursor.getColumnIndexOrThrow("name");
                    int i3 = cursor.getColumnIndexOrThrow("category_id");
                    int i4 = cursor.getColumnIndexOrThrow("path");
                    int i5 = cursor.getColumnIndexOrThrow("video_name");
                    int i6 = cursor.getColumnIndexOrThrow("duration");
                    int i7 = cursor.getColumnIndexOrThrow("date_added");
                    // Sized to the row count, so an empty result gives an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(i);
                        // Text columns keep SQL NULL as null, while duration and date_added are
                        // read with getLong and no null check.
                        String string = cursor.isNull(i2) ? null : cursor.getString(i2);
                        String string2 = cursor.isNull(i3) ? null : cursor.getString(i3);
                        String string3 = cursor.isNull(i4) ? null : cursor.getString(i4);
                        String string4 = cursor.isNull(i5) ? null : cursor.getString(i5);
                        long j2 = cursor.getLong(i6);
                        long j3 = cursor.getLong(i7);
                        arrayList.add(new Wallpaper(j, string, string2, string3, string4, j2, j3));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            default:
                Cursor cursor2 = CursorQueries.query((Database) owner.account, query);
                try {
                    int i8 = cursor2.getColumnIndexOrThrow("id");
                    int i9 = cursor2.getColumnIndexOrThrow("wallpaper_id");
                    int i10 = cursor2.getColumnIndexOrThrow("is_favourite");
                    int i11 = cursor2.getColumnIndexOrThrow("favourite_time");
                    // Only the first row is used, and with no rows the method returns null.
                    if (cursor2.moveToFirst()) {
                        // is_favourite is stored as an integer and any non-zero value counts as
                        // true: 1 or 2 give true, 0 gives false.
                        obj = new Favorite(cursor2.getLong(i8), cursor2.getLong(i9), cursor2.getInt(i10) != 0, cursor2.getLong(i11));
                    }
                    return obj;
                } finally {
                    cursor2.close();
                }
        }
    }

    // releases the query once this callable is collected
    @Override
    public final void finalize() {
        // Both kinds release the same query, so the switch does not change what happens.
        int kind = this.kind;
        SqlQuery acquire = this.query;
        switch (kind) {
            case 0:
                acquire.release();
                return;
            default:
                acquire.release();
                return;
        }
    }
}

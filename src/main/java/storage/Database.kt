/*
 * Opens the app's SQLite file, creates four tables on first use, and shares one helper per
 * application through get. After close, checkAccess throws; the transaction methods all go through
 * the writable connection.
 */
package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class Database(context: Context) : SQLiteOpenHelper(context, "wallpaper.db", null, 1) {
    private val application: Context = context.applicationContext

    @Volatile
    private var closed = false

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE wallpapers (id INTEGER PRIMARY KEY, name TEXT, category_id TEXT, path TEXT, " +
                "video_name TEXT, duration INTEGER NOT NULL DEFAULT 0, date_added INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE categories (id TEXT PRIMARY KEY, name TEXT, cover_image TEXT, " +
                "number INTEGER NOT NULL DEFAULT 0)"
        )
        // wallpaper_id is UNIQUE, so each wallpaper has at most one favourites row; is_favourite
        // is an integer, and DataTest shows any nonzero value read as true.
        db.execSQL(
            "CREATE TABLE favourites (id INTEGER PRIMARY KEY AUTOINCREMENT, wallpaper_id INTEGER NOT NULL UNIQUE, " +
                "is_favourite INTEGER NOT NULL, favourite_time INTEGER NOT NULL)"
        )
        db.execSQL("CREATE TABLE key_values (_key TEXT PRIMARY KEY, value TEXT)")
    }

    /**
     * At version 1 there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    override fun close() {
        // Set before super.close, so checkAccess fails from then on.
        closed = true
        super.close()
    }

    fun checkAccess() {
        if (closed) {
            throw IllegalStateException("Cannot access database on a closed helper")
        }
    }

    fun beginTransaction() = writableDatabase.beginTransaction()

    fun setTransactionSuccessful() = writableDatabase.setTransactionSuccessful()

    fun endTransaction() = writableDatabase.endTransaction()

    companion object {
        @Volatile
        private var instance: Database? = null

        /** The application's database, one per application. */
        @JvmStatic
        @Synchronized
        fun get(context: Context): Database {
            val application = context.applicationContext
            // Reuses the instance only when its application context is the same object; otherwise
            // a new helper replaces it.
            return instance?.takeIf { it.application === application } ?: Database(application).also { instance = it }
        }
    }
}

/*
 * Robolectric tests of the storage layer. Each test builds its own Database on the test
 * application and closes it afterward, writes through WallpaperWriter, EntityAdapter and the
 * categories adapter, and reads back through the DAOs.
 */
package app.data.dao

import android.database.sqlite.SQLiteException
import com.rin.app.common.data.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.Database
import storage.InsertAdapter

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val db = Database(RuntimeEnvironment.getApplication())
    @After fun close() = db.close()
    /**
     * Every field derives from id, so rows differ; name defaults to n plus the id.
     */
    private fun wp(id: Long, name: String? = "n$id") = Wallpaper(id, name, "c", "p$id", null, id * 10, id)

    // stored ids are replaced; one transaction: a failing row rolls back the whole list; kinds 0 and 2 read wallpapers back, nulls kept
    @Test fun replaceAllAndWallpaperReads() {
        val w = WallpaperWriter(db)
        w.replaceAll(listOf(wp(1, null), wp(2, "old")))
        // Replacing wp(2, "old") with wp(2) twice leaves one row named n2 while wp(1) stays, so
        // replaceAll overwrites by id without clearing the table.
        w.replaceAll(listOf(wp(2), wp(2)))
        // The KeyValue row fails, and wp(3) is rolled back with it, as the null from
        // getWallpaper(3) shows.
        assertThrows(SQLiteException::class.java) { w.replaceAll(listOf(wp(3), KeyValue("k", "v"))) }
        assertEquals(listOf(wp(2)), CacheDao(db).getWallpapers("SELECT * FROM wallpapers WHERE id > ?", 1))
        assertEquals(listOf(wp(1, null), wp(2)), CacheDao(db).getWallpapers("SELECT * FROM wallpapers ORDER BY id"))
        val h = DaoHolder(db)
        assertEquals(wp(1, null), h.getWallpaper(1))
        assertNull(h.getWallpaper(3))
    }

    // kind 1 categories by number; other kinds one key/value or null
    @Test fun categoriesAndKeyValues() {
        val a = Category("a", null, "x", 2)
        val b = Category("b", "B", null, 1)
        (DaoHolder(db).categories as InsertAdapter).insert(listOf(a, b))
        // Categories come back ordered by number: b has 1, a has 2.
        assertEquals(listOf(b, a), WallpaperWriter(db).getCategories())
        EntityAdapter(db, 4).insert(listOf(KeyValue("k", null), KeyValue("j", "v")))
        val kv = KeyValueDao(db)
        assertEquals(KeyValue("k", null), kv.get("k"))
        assertEquals(KeyValue("j", "v"), kv.get("j"))
        assertNull(kv.get("z"))
    }

    // kind 0 the favourites' wallpapers, newest first; other kinds one favourite, any nonzero flag true
    @Test fun favourites() {
        WallpaperWriter(db).replaceAll(listOf(wp(1), wp(2), wp(3), wp(4)))
        EntityAdapter(db, 5).insert(listOf(Favorite(0, 1, true, 10), Favorite(0, 2, true, 20), Favorite(0, 3, false, 30)))
        // A raw is_favourite of 5 checks that any nonzero flag reads as true.
        db.writableDatabase.execSQL("INSERT INTO favourites (wallpaper_id, is_favourite, favourite_time) VALUES (4, 5, 5)")
        val s = SyncConfig(db)
        // Favourite times 20, 10 and 5 give this order; wallpaper 3 is left out because its flag
        // is false.
        assertEquals(listOf(wp(2), wp(1), wp(4)), s.getFavourites())
        // Its id is 4 because it was the fourth row the autoincrement key assigned.
        assertEquals(Favorite(4, 4, true, 5), s.getFavorite(4))
        assertFalse(s.getFavorite(3)!!.isFavourite)
        assertNull(s.getFavorite(9))
    }
}

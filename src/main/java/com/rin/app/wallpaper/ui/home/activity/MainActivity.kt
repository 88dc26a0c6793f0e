/*
 * Launcher activity. On create it applies the saved night mode and fills the database from
 * assets/data.json when the wallpapers table is empty. It then builds the bottom bar's tabs, each
 * paired with a fragment factory. Selecting a tab replaces the container's fragment with a new
 * instance. The first tab is added only on a fresh start, because after recreation the fragment
 * manager restores the previous fragment itself. The selected index is saved and selected again on
 * recreation.
 */
package com.rin.app.wallpaper.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import app.data.dao.CacheDao
import app.data.dao.DaoHolder
import app.data.dao.WallpaperWriter
import app.home.fragments.DownloadedFragment
import app.home.fragments.HomeFragment
import app.home.fragments.ListFragment
import app.home.fragments.PagedFragment
import app.home.fragments.SettingsFragment
import com.rin.app.common.data.Category
import com.rin.app.common.data.Wallpaper
import com.rin.app.wallpaper.R
import nl.joery.animatedbottombar.AnimatedBottomBar
import org.json.JSONArray
import org.json.JSONObject
import preferences.AppPreferences
import storage.Database
import storage.InsertAdapter

/** The launcher: loads the shipped wallpapers into an empty database and shows the tabs. */
class MainActivity : AppCompatActivity() {
    class Binding(val root: View) {
        val bottomNavigationBar: AnimatedBottomBar = root.findViewById(R.id.bottomNavigationBar)
    }

    /**
     * create makes a new fragment on every switch, so a tab's screen state is not kept between
     * switches.
     */
    private class Tab(val title: Int, val icon: Int, val create: () -> Fragment)

    private val tabs = listOf(
        Tab(R.string.tab_home, R.drawable.tab_home, ::HomeFragment),
        Tab(R.string.tab_explore, R.drawable.tab_explore, ::ListFragment),
        Tab(R.string.tab_favourites, R.drawable.tab_favourites, ::PagedFragment),
        Tab(R.string.tab_downloads, R.drawable.tab_downloads, ::DownloadedFragment),
        Tab(R.string.tab_settings, R.drawable.tab_settings, ::SettingsFragment)
    )

    private lateinit var binding: Binding

    fun getBinding(): Binding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity's first layout already uses this mode.
        AppCompatDelegate.setDefaultNightMode(AppPreferences(this).sharedPreferences().getInt("theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))
        super.onCreate(savedInstanceState)
        // Runs on the main thread, so on first launch the whole JSON file is read and parsed
        // before any view is shown.
        loadShippedData(Database.get(this))
        binding = Binding(layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        val bar = binding.bottomNavigationBar
        tabs.forEach { bar.addTab(bar.createTab(it.icon, it.title)) }
        // Marks the shown tab before the listener is set, so no second transaction is made.
        bar.selectTabAt(savedInstanceState?.getInt(SELECTED_TAB) ?: 0, false)
        bar.setOnTabSelectListener(object : AnimatedBottomBar.OnTabSelectListener {
            override fun onTabSelected(lastIndex: Int, lastTab: AnimatedBottomBar.Tab?, newIndex: Int, newTab: AnimatedBottomBar.Tab) {
                // Not added to the back stack, so back leaves the activity rather than returning
                // to the previous tab.
                supportFragmentManager.beginTransaction().replace(R.id.container, tabs[newIndex].create()).commit()
            }
        })
        // After recreation the fragment manager restores the shown fragment, so adding one here
        // would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, tabs[0].create()).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to select the same tab without firing the listener.
        outState.putInt(SELECTED_TAB, binding.bottomNavigationBar.selectedIndex)
    }

    /** Fills an empty database from assets/data.json. */
    private fun loadShippedData(database: Database) {
        // The LIMIT 1 probe reads at most one row. If any wallpaper exists, the whole load is
        // skipped, even when the categories table is empty.
        if (CacheDao(database).getWallpapers("SELECT * FROM wallpapers LIMIT 1").isNotEmpty()) return
        val data = JSONObject(assets.open("data.json").bufferedReader().use { it.readText() })
        // Missing keys make getString and getLong throw JSONException, failing onCreate.
        // video_name is checked with isNull first, because getString would turn a JSON null into
        // the text "null".
        val wallpapers = data.getJSONArray("wallpapers").objects().map {
            Wallpaper(
                it.getLong("id"), it.getString("name"), it.getString("category_id"), it.getString("path"),
                if (it.isNull("video_name")) null else it.getString("video_name"),
                it.getLong("duration"), it.getLong("date_added")
            )
        }
        val categories = data.getJSONArray("categories").objects().map {
            Category(it.getString("id"), it.getString("name"), it.getString("cover_image"), it.getInt("number"))
        }
        // Wallpapers are written before categories. If the category insert fails, the stored
        // wallpapers make the empty check skip the load on every later launch.
        WallpaperWriter(database).replaceAll(wallpapers)
        (DaoHolder(database).categories as InsertAdapter).insert(categories)
    }

    /**
     * Turns a JSONArray into a list of its objects; an element that is not an object throws
     * JSONException.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private companion object {
        /**
         * Bundle key that carries the selected tab index across recreation.
         */
        const val SELECTED_TAB = "selected_tab"
    }
}

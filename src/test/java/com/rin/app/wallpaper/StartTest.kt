/*
 * Robolectric test of the first screen with native graphics. It builds MainActivity, lays its
 * window out at 1080x1920 pixels, lists the visible texts and draws the window into a bitmap. It
 * then checks that the home tab is selected among five tabs and lists 8 items.
 */
package com.rin.app.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.fragments.HomeFragment
import com.rin.app.wallpaper.ui.home.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app's start: MainActivity as the launcher opens it. Prints the screen and saves target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun startShowsTheShippedWallpapersOnTheHomeTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the posted work, such as the first fragment transaction, before the window
        // is laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Screen texts: " + texts(root))
        // Same size as the layout, so the whole window is drawn. PNG is lossless and ignores the
        // quality of 100.
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory of the run; opening the stream fails if the target
        // folder is missing.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val home = activity.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        assertEquals(8, home.getBinding().recyclerView.adapter!!.itemCount)
        assertEquals(5, activity.getBinding().bottomNavigationBar.tabCount)
        assertEquals(0, activity.getBinding().bottomNavigationBar.selectedIndex)
    }

    /**
     * Collects non-blank texts depth first in child order. A view that is not VISIBLE, including
     * an INVISIBLE one, drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Robolectric tests for the still and live wallpaper previews. Each test instance builds a
 * MainActivity before any preview opens. open then starts a preview with a wallpaper_id extra and
 * idles. The tests check what shows for known and unknown ids. They check the download,
 * set-wallpaper and favourite buttons against the database, WallpaperManager and toasts. They also
 * check where the button row sits, that the back button works, and the error raised when the
 * layout lacks the navigation view.
 */
package app.preview

import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.data.dao.KeyValueDao
import app.data.dao.SyncConfig
import com.rin.app.wallpaper.R
import com.rin.app.wallpaper.ui.home.activity.MainActivity
import com.rin.app.wallpaper.ui.home.viewmodel.DownloadedPageViewModel
import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import com.rin.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.Database

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun <T : BasePreviewActivity> open(type: Class<T>, id: Long): T {
        val intent = Intent(app, type).putExtra("wallpaper_id", id)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /**
     * With the default 0 it runs only what is already due, without moving the clock.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun stillPreviewShowsTheImageAndLivePreviewPlaysTheVideoOnceReady() {
        val still = open(WallpaperPreviewActivity::class.java, 1)
        assertEquals(View.VISIBLE, still.binding.imageView.visibility)
        assertTrue(still.binding.imageView.hasImage())
        assertEquals(View.GONE, still.binding.placeholderText.visibility)

        // Wallpaper 7 is live. Its player holds the bundled video but is neither ready nor playing
        // until 500 ms pass.
        val live = open(LiveWallpaperPreviewActivity::class.java, 7)
        val player = live.binding.playerView.player!!
        assertEquals(View.VISIBLE, live.binding.playerView.visibility)
        assertEquals("asset:///videos/canyon.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertFalse(live.isReady || player.playWhenReady)
        idle(500)
        assertTrue(live.isReady && player.playWhenReady)
    }

    @Test
    fun unknownWallpaperShowsTheEmptyState() {
        // No wallpaper has id 99, so the placeholder replaces the image and download writes no
        // download_99 key.
        val still = open(WallpaperPreviewActivity::class.java, 99)
        assertEquals(View.VISIBLE, still.binding.placeholderText.visibility)
        assertEquals(View.GONE, still.binding.imageView.visibility)
        still.binding.downloadButton.performClick()
        assertTrue(KeyValueDao(Database.get(app)).get("download_99") == null)
    }

    @Test
    fun buttonsSaveApplyFavouriteAndGoBack() {
        val screen = open(WallpaperPreviewActivity::class.java, 2)
        val db = Database.get(app)
        screen.binding.downloadButton.performClick()
        idle()
        assertTrue(screen.isHandled)
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast())
        assertNotNull(KeyValueDao(db).get("download_2"))
        // runBlocking takes the first value the downloads flow emits.
        assertEquals(listOf(2L), runBlocking { DownloadedPageViewModel(app).downloads.first() }.map { it.id })

        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        // Each button is paired with the WallpaperManager flag whose bitmap it must set.
        for ((button, which) in listOf(screen.binding.setHomeButton to WallpaperManager.FLAG_SYSTEM, screen.binding.setLockButton to WallpaperManager.FLAG_LOCK)) {
            ShadowToast.reset()
            // Holding the assets' lock keeps the work from reading the image, so the busy state can be seen.
            synchronized(app.assets) {
                button.performClick()
                idle()
                assertEquals(View.VISIBLE, screen.binding.loadingLayout.visibility)
            }
            // Idles in 10 ms steps while the view model reports busy, giving up after ten seconds
            // so a stuck job fails the asserts instead of hanging.
            val deadline = System.currentTimeMillis() + 10_000
            while (screen.previewViewModel().stateFlow.value && System.currentTimeMillis() < deadline) idle(10)
            assertNotNull(wallpapers.getBitmap(which))
            assertEquals(app.getString(R.string.applied), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, screen.binding.loadingLayout.visibility)
        }

        // The first click adds 2 to favourites; the second keeps its row but marks it not
        // favourite.
        screen.binding.favouriteButton.performClick()
        assertEquals(listOf(2L), SyncConfig(db).favourites.map { it.id })
        screen.binding.favouriteButton.performClick()
        assertFalse(SyncConfig(db).getFavorite(2)!!.isFavourite)

        // The action row sits at the bottom, and a tap at Back's place goes back.
        val root = screen.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        for (button in listOf(screen.binding.downloadButton, screen.binding.favouriteButton, screen.binding.setHomeButton, screen.binding.setLockButton)) {
            // Window y plus height equal to 1920 puts each button's bottom edge on the window's
            // bottom.
            assertEquals(1920, IntArray(2).also(button::getLocationInWindow)[1] + button.height)
        }
        val back = IntArray(2).also(screen.binding.backButton::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN then UP, 10 pixels in from Back's left edge at half its height, dispatched
            // through the root as a real tap would be.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, back[0] + 10f, back[1] + screen.binding.backButton.height / 2f, 0))
        }
        idle()
        assertTrue(screen.isFinishing)
    }

    /** A preview whose layout lacks the navigation view. */
    class NoNavigationView : BasePreviewActivity() {
        /**
         * Any tag ending in EmptyNavigationView becomes a bare View with no id, so the lookup by
         * id fails. Other tags return null and inflate as usual.
         */
        override fun getLayoutInflater(): LayoutInflater =
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Wallpaper)).apply {
                factory2 = object : LayoutInflater.Factory2 {
                    override fun onCreateView(parent: View?, name: String, context: android.content.Context, attrs: android.util.AttributeSet) =
                        if (name.endsWith("EmptyNavigationView")) View(context) else null

                    override fun onCreateView(name: String, context: android.content.Context, attrs: android.util.AttributeSet) = null
                }
            }
    }

    @Test
    fun missingViewThrowsNamingIt() {
        val error = assertThrows(NullPointerException::class.java) { PreviewActionLambda(NoNavigationView(), -1).invoke() }
        // Only the ending is checked, so the package prefix of the resource name doesn't matter.
        assertTrue(error.message!!.endsWith("id/navigationView"))
    }
}

/*
 * Robolectric tests for the wallpaper lists behind MainActivity's tabs and for the embedded list
 * in AutoWallpaperChangerActivity. One MainActivity is built per test instance. tab switches and
 * idles, items reads the adapter's list, and layOut measures a view tree at 1080x1920 pixels so
 * RecyclerView creates the view holders that click and dimmed need. The tests cover page groups on
 * the home tab, opening previews, multi-select and its back handling, the sort sheet, the floating
 * card on scroll, and lists filled from the database. inPreview leaves and resumes MainActivity so
 * that changes made in a preview reach the lists.
 */
package app.home.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.data.dao.EntityAdapter
import app.databinding.PreviewActivityBinding
import com.rin.app.common.data.Favorite
import com.rin.app.common.data.KeyValue
import com.rin.app.common.data.Wallpaper
import com.rin.app.wallpaper.R
import com.rin.app.wallpaper.ui.auto.activity.AutoWallpaperChangerActivity
import com.rin.app.wallpaper.ui.home.activity.MainActivity
import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import com.rin.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity
import embedded.EmbeddedWallpaperFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sortsheet.SortBottomSheet
import storage.Database
import wallpapers.PageGroup

@RunWith(RobolectricTestRunner::class)
class WallpaperListTest {
    /**
     * A field initializer, and JUnit builds a new instance per test method, so each test gets its
     * own activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val main = controller.get()

    /**
     * Advances the looper a full second, so posts delayed within that window run too, not only
     * those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The cast is unchecked, so a wrong T fails where the caller uses the result, not here.
     */
    private fun <T : Fragment> tab(index: Int): T {
        main.getBinding().bottomNavigationBar.selectTabAt(index, false)
        idle()
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentById(R.id.container) as T
    }

    /**
     * Throws ClassCastException if the list uses another adapter type.
     */
    private fun items(fragment: WallpaperBaseFragment) = (fragment.getBinding().recyclerView.adapter as adapters.WallpaperAdapter).f

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * The window is laid out first because findViewHolderForAdapterPosition returns null for
     * positions not yet bound, and the !! would then fail.
     */
    private fun click(fragment: WallpaperBaseFragment, position: Int, long: Boolean = false) {
        layOut(fragment.requireActivity().window.decorView)
        val item = fragment.getBinding().recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) item.performLongClick() else item.performClick()
        idle()
    }

    /**
     * A position counts as dimmed when its image alpha is below the full 255. The window is laid
     * out again for each position so its holder exists after any rebind.
     */
    private fun dimmed(fragment: WallpaperBaseFragment) = (0 until items(fragment).size).filter {
        layOut(main.window.decorView)
        (fragment.getBinding().recyclerView.findViewHolderForAdapterPosition(it)!!.itemView as ImageView).imageAlpha < 255
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun homePagesGroupThePagesAndShowTheChosenPage() {
        val home = tab<HomeFragment>(0)
        // Number of page buttons, each with its spacing, that fit across the pager's width; the
        // later expectations need more than five.
        val fit = home.getBinding().viewPager.width / (main.resources.getDimensionPixelSize(R.dimen.page_button_size) + main.resources.getDimensionPixelSize(R.dimen.page_spacing))
        assertTrue(fit > 5)
        assertEquals(listOf(PageGroup(0, 1, fit, 1)), home.getPagerAdapter().f)
        assertEquals(8, items(home).size)
        // Laying the pager out 260 pixels wide shrinks the room for buttons before the count of
        // 1000 arrives, and the expected groups change with it.
        home.getBinding().viewPager.layout(0, 0, 260, 48)
        PageCountContinuation(home, null).invoke(1000, null)
        assertEquals(listOf(PageGroup(0, 5, 5, 6), PageGroup(5, 1, 5, 6)), home.getPagerAdapter().f)
        // A count of 0 leaves the two groups as they were.
        PageCountContinuation(home, null).invoke(0, null)
        assertEquals(2, home.getPagerAdapter().itemCount)
        // Page 7 is recorded as selected and the pager moves to item 1, the second of the two
        // groups.
        PageChangeContinuation(home, null).invoke(7, null)
        assertEquals(7, home.getPagerAdapter().selectedPage)
        assertEquals(1, home.getBinding().viewPager.currentItem)
        // Moving to page 1 leaves nothing to list, so the empty state shows.
        home.page.value = 1
        idle()
        assertTrue(items(home).isEmpty())
        assertEquals(View.VISIBLE, home.getBinding().emptyStateView.visibility)
    }

    @Test
    fun pageChangeSkipsEmptyAdapterAndZeroGroupsAndRefusesFakeDrag() {
        val home = tab<HomeFragment>(0)
        val pager: ViewPager2 = home.getBinding().viewPager
        // With these groups, selecting 7 still records the page but leaves the pager on item 0.
        home.getPagerAdapter().k(listOf(PageGroup(0, 5, 0, 10), PageGroup(5, 5, 0, 10)))
        PageChangeContinuation(home, null).invoke(7, null)
        assertEquals(7, home.getPagerAdapter().selectedPage)
        assertEquals(0, pager.currentItem)
        // With no groups the change is skipped entirely, so the selection stays 7 rather than 3.
        home.getPagerAdapter().k(emptyList())
        PageChangeContinuation(home, null).invoke(3, null)
        assertEquals(7, home.getPagerAdapter().selectedPage)
        home.getPagerAdapter().k(listOf(PageGroup(0, 5, 5, 10), PageGroup(5, 5, 5, 10)))
        // Measured and laid out so a fake drag can start. During the drag, ViewPager2's
        // setCurrentItem throws IllegalStateException, and the page change lets it propagate.
        pager.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 500, 100)
        pager.beginFakeDrag()
        assertThrows(IllegalStateException::class.java) { PageChangeContinuation(home, null).invoke(7, null) }
    }

    @Test
    fun clickOpensStillOrLivePreview() {
        val home = tab<HomeFragment>(0)
        // Position 0 is a still wallpaper with id 1 and position 6 a live one with id 7. The kind
        // of item picks the preview activity, and the id travels as wallpaper_id.
        click(home, 0)
        val still = shadowOf(main).nextStartedActivity
        assertEquals(WallpaperPreviewActivity::class.java.name, still.component!!.className)
        assertEquals(1L, still.getLongExtra("wallpaper_id", 0))
        click(home, 6)
        val live = shadowOf(main).nextStartedActivity
        assertEquals(LiveWallpaperPreviewActivity::class.java.name, live.component!!.className)
        assertEquals(7L, live.getLongExtra("wallpaper_id", 0))
    }

    @Test
    fun multiSelectTogglesCountsAndLeavesOnBack() {
        val home = tab<HomeFragment>(0)
        val binding = home.getBinding()
        // A long press enters selection mode: the selection bar shows and the bottom bar hides.
        click(home, 0, long = true)
        assertEquals(View.VISIBLE, binding.selectionBar.visibility)
        assertEquals(View.GONE, main.getBinding().bottomNavigationBar.visibility)
        // In selection mode a click toggles the item instead of opening a preview, so nothing
        // starts and the counter goes to 2.
        click(home, 1)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("2", binding.counter.text.toString())
        assertEquals(listOf(0, 1), dimmed(home))
        click(home, 1)
        assertEquals("1", binding.counter.text.toString())
        assertEquals(listOf(0), dimmed(home))
        // Back leaves the mode, clears the selection and unregisters its own callback.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(emptyList<Int>(), dimmed(home))
        assertEquals(View.GONE, binding.selectionBar.visibility)
        assertEquals(View.VISIBLE, main.getBinding().bottomNavigationBar.visibility)
        assertTrue(home.getStateHolder().selected.isEmpty())
        assertFalse(main.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun embeddedListHasNoSelectionBarAndKeepsBackHandling() {
        val host = Robolectric.buildActivity(AutoWallpaperChangerActivity::class.java).setup().get()
        idle()
        // single() fails unless the host holds exactly one fragment.
        val embedded = host.supportFragmentManager.fragments.single() as EmbeddedWallpaperFragment
        assertEquals(8, items(embedded).size)
        // In this host a long press shows no selection bar and registers no back callback.
        click(embedded, 0, long = true)
        assertEquals(View.GONE, embedded.getBinding().selectionBar.visibility)
        assertFalse(host.onBackPressedDispatcher.hasEnabledCallbacks())
        // Placed in MainActivity's container, the embedded list hides the bottom bar on a long
        // press, yet still registers no back callback.
        val inMain = EmbeddedWallpaperFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.container, inMain).commitNow()
        click(inMain, 0, long = true)
        assertEquals(View.GONE, main.getBinding().bottomNavigationBar.visibility)
        assertFalse(main.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun sortSheetReordersAndTheCurrentSortOnlyCloses() {
        val list = tab<ListFragment>(1)
        // Explore starts with id 8 first. The option at index 1 puts id 1 first and dismisses the
        // sheet.
        assertEquals(8L, items(list).first().id)
        list.getBinding().actionButton.performClick()
        idle()
        val sheet = list.childFragmentManager.findFragmentByTag("sort") as SortBottomSheet
        val options = sheet.requireView() as android.view.ViewGroup
        options.getChildAt(1).performClick()
        idle()
        assertEquals(1L, items(list).first().id)
        assertFalse(sheet.isAdded)
        list.getBinding().actionButton.performClick()
        idle()
        val again = list.childFragmentManager.findFragmentByTag("sort") as SortBottomSheet
        // The list is emptied while that option is already current. Clicking it again keeps the
        // list empty and only closes the sheet, so no re-sort reloads the wallpapers.
        list.showWallpapers(emptyList<Wallpaper>())
        (again.requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        idle()
        assertTrue(items(list).isEmpty())
        assertFalse(again.isAdded)
    }

    @Test
    fun scrollingDownHidesTheFloatingCardAndUpBringsItBack() {
        val home = tab<HomeFragment>(0)
        // 60 items make the list taller than the 1920-pixel window so it can scroll. Down 300
        // pushes the card off its place, and up 100 brings it back to zero offset.
        home.showWallpapers(List(60) { Wallpaper(it + 1L, null, null, "wallpapers/1.png", null, 0, 0) })
        val rv = home.getBinding().recyclerView
        val card = home.getBinding().floatingCard
        layOut(main.window.decorView)
        rv.scrollBy(0, 300)
        idle()
        assertTrue(card.translationY > 0f)
        rv.scrollBy(0, -100)
        idle()
        assertEquals(0f, card.translationY)
    }

    /** Leaves MainActivity for the preview of [id], runs [action] there and comes back. */
    private fun inPreview(id: Long, action: PreviewActivityBinding.() -> Unit) {
        // Pausing and stopping mirrors leaving MainActivity, and restarting and resuming it
        // afterwards runs whatever it reloads on return before the idle.
        controller.pause().stop()
        val intent = Intent(main, WallpaperPreviewActivity::class.java).putExtra("wallpaper_id", id)
        Robolectric.buildActivity(WallpaperPreviewActivity::class.java, intent).setup().get().binding.action()
        controller.restart().resume()
        idle()
    }

    @Test
    fun favouritesDownloadsAndExploreListsComeFromTheDatabaseWithoutPageCard() {
        val db = Database.get(main)
        // Seeds a Favorite for wallpaper 2 and a download_3 key before the tabs are opened,
        // matching the ids those tabs then list.
        EntityAdapter(db, 5).insert(listOf(Favorite(0, 2, true, 1)))
        EntityAdapter(db, 4).insert(listOf(KeyValue("download_3", "x")))
        val favourites = tab<PagedFragment>(2)
        assertEquals(listOf(2L), items(favourites).map { it.id })
        assertEquals(View.GONE, favourites.getBinding().floatingCard.visibility)
        // Un-favouriting 2 in its preview empties the favourites list.
        inPreview(2) { favouriteButton.performClick() }
        assertTrue(items(favourites).isEmpty())
        val downloads = tab<DownloadedFragment>(3)
        assertEquals(listOf(3L), items(downloads).map { it.id })
        assertEquals(View.GONE, downloads.getBinding().floatingCard.visibility)
        inPreview(5) { downloadButton.performClick() }
        // Sorted because the order of downloads isn't asserted.
        assertEquals(listOf(3L, 5L), items(downloads).map { it.id }.sorted())
        val explore = tab<ListFragment>(1)
        assertEquals(8, items(explore).size)
        assertEquals(View.GONE, explore.getBinding().floatingCard.visibility)
    }
}

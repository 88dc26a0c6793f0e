/*
 * Robolectric tests for MainActivity's settings tab, reached through the bottom navigation bar.
 * Every tab(4) call builds a new, fully set-up MainActivity, while other indexes only switch tabs
 * on the current one, so each test opens settings first. A later settings visit therefore sees
 * earlier choices only through what was stored. Clicks go through the fragment's binding. Results
 * are read back from the "settings" shared preferences, AppCompatDelegate, started intents, toasts
 * and dialogs, and from what the home tab shows afterwards.
 */
package app.home.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.rin.app.wallpaper.R
import com.rin.app.wallpaper.ui.auto.activity.AutoWallpaperChangerActivity
import com.rin.app.wallpaper.ui.home.activity.MainActivity
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    /**
     * A getter, so the preferences are fetched again on each use; mode 0 is private mode, and the
     * file name is the one the assertions expect the rows to write.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Index 4 replaces both activity and controller; any other index needs an earlier call with 4,
     * or the lateinit activity throws. Idling after the selection runs the fragment transaction
     * before the container is read, and the !! fails if it holds no fragment.
     */
    private fun tab(i: Int): Fragment {
        if (i == 4) {
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            activity = controller.get()
        }
        activity.getBinding().bottomNavigationBar.selectTabAt(i, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.container)!!
    }

    /**
     * Moving the clock a second before each click keeps consecutive clicks a second apart; idling
     * afterwards runs whatever the click posted.
     */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paginationRowSavesTheSwitchAndHomeFollows() {
        // Pagination is on by default, and with it the home tab shows the floating card and a
        // one-item pager adapter.
        var b = (tab(4) as SettingsFragment).getBinding()
        assertTrue(b.paginationSwitch.isChecked)
        var home = tab(0) as HomeFragment
        assertTrue(home.getBinding().floatingCard.isVisible)
        assertEquals(1, home.getPagerAdapter().itemCount)
        b = (tab(4) as SettingsFragment).getBinding()
        // Each click flips the switch: on to off, off to on, on to off. The getBoolean default is
        // the opposite of the expected value, so the check fails if nothing was stored.
        for (on in listOf(false, true, false)) {
            click(b.pagination)
            assertEquals(on, b.paginationSwitch.isChecked)
            assertEquals(on, prefs.getBoolean("pagination", !on))
        }
        // With pagination off, home hides the card, empties the pager adapter and lists all 8
        // items in the recycler view.
        home = tab(0) as HomeFragment
        assertFalse(home.getBinding().floatingCard.isVisible)
        assertEquals(0, home.getPagerAdapter().itemCount)
        assertEquals(8, home.getBinding().recyclerView.adapter!!.itemCount)
        // A new activity reads the stored false back. Setting the view model's value to true then
        // re-checks the switch once the looper runs, so the switch follows the view model.
        val f = tab(4) as SettingsFragment
        assertFalse(f.getBinding().paginationSwitch.isChecked)
        f.viewModel.paginationEnabled.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(f.getBinding().paginationSwitch.isChecked)
    }

    @Test
    fun themeDialogSetsSavesAndAppliesTheNightMode() {
        // Mode saved by the previous pass; -1 is what the first pass expects the activity to apply
        // before anything is chosen.
        var stored = -1
        for ((id, mode) in listOf(R.id.themeLight to 1, R.id.themeDark to 2, R.id.themeSystem to -1)) {
            // Resetting to 3, a mode none of the rows sets, means the new activity itself must
            // restore the saved mode for the assert below to pass.
            AppCompatDelegate.setDefaultNightMode(3)
            val f = tab(4) as SettingsFragment
            assertEquals(stored, AppCompatDelegate.getDefaultNightMode())
            click(f.getBinding().theme)
            val d = ShadowDialog.getLatestDialog()
            assertTrue(d.isShowing)
            // Only the row matching the saved mode is bold. On the first pass that is the system
            // row.
            val bold = listOf(R.id.themeLight, R.id.themeDark, R.id.themeSystem).map { d.findViewById<TextView>(it).typeface?.style == Typeface.BOLD }
            assertEquals(listOf(1, 2, -1).map { it == stored }, bold)
            // The click sets the mode, saves it under "theme" and dismisses the dialog before the
            // looper runs.
            d.findViewById<View>(id).performClick()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            assertEquals(mode, prefs.getInt("theme", 0))
            assertFalse(d.isShowing)
            shadowOf(Looper.getMainLooper()).idle()
            // Only the dark mode changes the day/night of the screen, and recreates it.
            assertEquals(mode == 2, activity !== controller.get())
            // Recreated or not, the activity under the controller still has index 4 selected and
            // the settings fragment showing.
            assertEquals(4, controller.get().getBinding().bottomNavigationBar.selectedIndex)
            assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.container) is SettingsFragment)
            stored = mode
        }
    }

    @Test
    fun rowsStartTheirActivitiesOrShowTheirDialog() {
        val b = (tab(4) as SettingsFragment).getBinding()
        // Shadow of the activity, queried for started intents and overridden transitions.
        val sa = shadowOf(activity)
        click(b.autoWallpaper)
        assertEquals(AutoWallpaperChangerActivity::class.java.name, sa.nextStartedActivity.component!!.className)
        // The !! fails if the row started its activity without overriding the open transition.
        val t = sa.getOverriddenActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN)!!
        assertEquals(listOf(R.anim.slide_up, R.anim.do_nothing), listOf(t.enterAnim, t.exitAnim))

        // Each store row paired with its Play Store path: rate opens this app's details page, more
        // apps the developer page taken from a string resource.
        val store = listOf(b.rate to "details?id=com.rin.app.wallpaper.animescenery", b.moreApp to "developer?id=" + activity.getString(R.string.play_store_dev_account))
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves, so both rows take their not-found path and toast.
        shadowOf(activity.application).checkActivities(true)
        for ((row, _) in store) {
            // Reset so the toast read belongs to this click.
            ShadowToast.reset()
            click(row)
            assertEquals(activity.getString(R.string.not_found_play_store), ShadowToast.getTextOfLatestToast())
        }
        // With the check off the intents go through and can be inspected: ACTION_VIEW aimed at the
        // com.android.vending package with an https store link.
        shadowOf(activity.application).checkActivities(false)
        for ((row, path) in store) {
            click(row)
            val i = sa.nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "com.android.vending", "https://play.google.com/store/apps/$path"), listOf(i.action, i.`package`, i.dataString))
        }

        // Share starts a chooser wrapping a plain-text ACTION_SEND. The text is only checked to
        // start with share_text, since more may follow.
        click(b.share)
        val c = sa.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, c.action)
        val s = c.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", activity.getString(R.string.app_name)), listOf(s.action, s.type, s.getStringExtra(Intent.EXTRA_SUBJECT)))
        assertTrue(s.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(activity.getString(R.string.share_text)))

        click(b.privacyPolicy)
        val p = sa.nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, activity.getString(R.string.privacy_policy_url)), listOf(p.action, p.dataString))

        // About shows a dialog whose version line formats app_version with "1.0.0".
        click(b.about)
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        assertEquals(activity.getString(R.string.app_version, "1.0.0"), d.findViewById<TextView>(R.id.versionText).text.toString())
    }

    @Test
    fun aMissingViewThrowsNamingIt() {
        val f = tab(4) as SettingsFragment
        // Read at each inflate, so changing it in the loop changes which view the next inflate
        // loses.
        var gone = 0
        // Inflates normally, then sets the view carrying gone to NO_ID so ID lookups in binding
        // code find nothing. cloneInContext returns the same object so any clone keeps the
        // stripping.
        val inf = object : LayoutInflater(activity) {
            override fun cloneInContext(c: Context) = this
            override fun inflate(res: Int, root: ViewGroup?, attach: Boolean): View =
                activity.layoutInflater.inflate(res, root, attach).apply { findViewById<View>(gone)?.id = View.NO_ID }
        }
        // Fragment.getLayoutInflater returns this cached field when set, so the fragment and the
        // dialog it inflates use inf.
        Fragment::class.java.getDeclaredField("mLayoutInflater").apply { isAccessible = true }.set(f, inf)
        // Views the settings layout must contain. The three theme IDs added below are in the theme
        // dialog and are reached by clicking the theme row rather than by recreating the view.
        val settings = listOf(R.id.about, R.id.autoWallpaper, R.id.divider, R.id.dividerBottom, R.id.generalCard, R.id.moreApp, R.id.pagination,
            R.id.paginationSwitch, R.id.privacyPolicy, R.id.rate, R.id.secondaryCard, R.id.share, R.id.theme)
        for (id in settings + listOf(R.id.themeDark, R.id.themeLight, R.id.themeSystem)) {
            gone = id
            val e = assertThrows(NullPointerException::class.java) {
                if (id in settings) f.onCreateView(inf, null, null) else click(f.getBinding().theme)
            }
            // The message carries the full resource name, package:id/entry, of the stripped ID.
            assertEquals("Missing required view with ID: " + activity.resources.getResourceName(id), e.message)
        }
    }
}

/*
 * Shows all wallpapers, either in one list or one page at a time, depending on the pagination
 * setting read when the view is created. In paged mode the page flow drives the query for the
 * page's rows and the page-change handling. PageGroupAdapter's buttons write the user's choice
 * back into that same flow. The total count is taken after the pager's layout and passed to
 * PageCountContinuation.
 */
package app.home.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.CacheDao
import com.google.android.material.button.MaterialButton
import com.rin.app.wallpaper.R
import com.rin.app.wallpaper.ui.home.viewmodel.SettingPageViewModel
import k0.M_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import storage.Database
import viewmodel.WallpaperViewModel
import wallpapers.PageGroup
import wallpapers.SelectionState

/**
 * The first tab: every wallpaper, in pages of [pages] chosen with the page-group pager while
 * pagination is on, else in one list.
 */
class HomeFragment : BaseWallpaperFragment() {
    private val selection: WallpaperViewModel by viewModels()
    private val settings: SettingPageViewModel by viewModels()
    private val pagerAdapter = PageGroupAdapter(this)

    /** The page shown, counted from 0. */
    val page = MutableStateFlow(0)

    fun getPagerAdapter(): PageGroupAdapter = pagerAdapter

    override fun getStateHolder() = selection

    override fun clearSelection() = selection.setSelectionState(SelectionState.UNSELECTED)

    override fun shouldShowFilter() = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val dao = CacheDao(Database.get(requireContext()))
        // Read once. Switching pagination on or off takes effect only when the view is created
        // again.
        val paged = settings.paginationEnabled.value
        binding.floatingCard.isVisible = paged
        binding.viewPager.adapter = pagerAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            if (!paged) {
                // Without pagination the whole table is queried once. flowOf emits that single
                // list, so the update runs one time, and the return skips all paged setup.
                flowOf(dao.getWallpapers(ALL)).collectLatest { WallpaperListUpdateContinuation(this@HomeFragment, null).invoke(it, null) }
                return@launch
            }
            // Counted once the pager is laid out, so the groups follow its width.
            binding.viewPager.doOnLayout {
                // doOnLayout runs at once if the pager is already laid out, otherwise after its
                // next layout. The count is the size of a full query, so every row is loaded just
                // to be counted.
                launch { flowOf(dao.getWallpapers(ALL).size).collectLatest { PageCountContinuation(this@HomeFragment, null).invoke(it, null) } }
            }
            // A StateFlow never completes, so both page collectors suspend for the view's
            // lifetime; this one is launched on its own so it runs alongside the one below.
            launch { page.collectLatest { PageChangeContinuation(this@HomeFragment, null).invoke(it, null) } }
            // Page n binds LIMIT pages OFFSET n*pages. For example, with a page size of 20, page 2
            // reads rows 41 to 60 in id order. collectLatest cancels an unfinished update when the
            // page changes again.
            page.map { dao.getWallpapers("$ALL LIMIT ? OFFSET ?", pages, it * pages) }
                .collectLatest { WallpaperListUpdateContinuation(this@HomeFragment, null).invoke(it, null) }
        }
    }

    private companion object {
        /**
         * Ordering by id keeps the LIMIT/OFFSET pages stable and free of overlap between pages.
         */
        const val ALL = "SELECT * FROM wallpapers ORDER BY id"
    }
}

/** The pager's items: a row of page buttons for each PageGroup; the selected page is disabled. */
class PageGroupAdapter(private val fragment: HomeFragment) : M_2<PageGroup, PageGroupAdapter.Holder>() {
    /**
     * Compared with each button's page only while binding. Changing it rebinds nothing, so only
     * rows bound afterwards see the new value.
     */
    @JvmField
    var selectedPage = 0

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        row.gravity = Gravity.CENTER
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = f[position]
        val size = holder.row.resources.getDimensionPixelSize(R.dimen.page_button_size)
        val spacing = holder.row.resources.getDimensionPixelSize(R.dimen.page_spacing)
        // Holders are reused, so buttons left from an earlier group are cleared first.
        holder.row.removeAllViews()
        // Pages are counted from 0 and shown from 1. For example, firstPage 5 with 5 pages in the
        // group gives buttons labelled 6 to 10 for pages 5 to 9.
        for (page in group.firstPage until group.firstPage + group.pagesInGroup) {
            val button = MaterialButton(holder.row.context)
            button.text = (page + 1).toString()
            // Zero minimum width and padding let the label fit the fixed square size.
            button.minWidth = 0
            button.setPadding(0, 0, 0, 0)
            button.isEnabled = page != selectedPage
            // Setting the StateFlow wakes the fragment's page collectors. Setting the page already
            // shown emits nothing, because a StateFlow skips equal values.
            button.setOnClickListener { fragment.page.value = page }
            holder.row.addView(button, LinearLayout.LayoutParams(size, size).apply { marginEnd = spacing })
        }
    }
}

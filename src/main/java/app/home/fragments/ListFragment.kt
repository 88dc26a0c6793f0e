/*
 * Shows every wallpaper in the order picked in the sort sheet, starting with newest first. As a
 * SortListener, the sheet calls onSortSelected, which stores the choice and queries again.
 * shouldShowFilter returns true, so m_2's click opens the sheet for this fragment, seeded from
 * sortBy.
 */
package app.home.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.dao.CacheDao
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import sorting.SortBy
import storage.Database
import viewmodel.WallpaperViewModel
import wallpapers.SelectionState
import wallpapers.SortListener

/** Every wallpaper in the order picked with the sort sheet. */
class ListFragment : BaseWallpaperFragment(), SortListener {
    private val selection: WallpaperViewModel by viewModels()

    override var sortBy = SortBy.NEWEST

    override fun getStateHolder() = selection

    override fun clearSelection() = selection.setSelectionState(SelectionState.UNSELECTED)

    override fun shouldShowFilter() = true

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        showSorted()
    }

    override fun onSortSelected(sortBy: SortBy) {
        this.sortBy = sortBy
        showSorted()
    }

    private fun showSorted() {
        // The query runs on the calling thread before the coroutine starts. orderBy is appended as
        // SQL text, since ORDER BY cannot take a bound parameter.
        val wallpapers = CacheDao(Database.get(requireContext()))
            .getWallpapers("SELECT * FROM wallpapers ORDER BY " + sortBy.orderBy)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each call launches a new coroutine. The flow holds one list, so each of these
            // coroutines ends after a single update.
            flowOf(wallpapers).collectLatest { WallpaperSubmitContinuation(this@ListFragment, null).invoke(it, null) }
        }
    }
}

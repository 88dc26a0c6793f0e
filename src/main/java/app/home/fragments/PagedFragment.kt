/*
 * Favourites tab. On view creation it builds a SyncConfig over the shared database. Then, in a
 * coroutine bound to the view lifecycle, it reads config.favourites on every move to STARTED and
 * hands that value to PageListContinuation. Selection lives in a fragment-scoped
 * WallpaperViewModel that clearSelection resets; the filter is off.
 */
package app.home.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.data.dao.SyncConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import storage.Database
import viewmodel.WallpaperViewModel
import wallpapers.SelectionState

/** The favourite wallpapers, newest favourite first. */
class PagedFragment : BaseWallpaperFragment() {
    private val selection: WallpaperViewModel by viewModels()

    override fun getStateHolder() = selection

    override fun clearSelection() = selection.setSelectionState(SelectionState.UNSELECTED)

    override fun shouldShowFilter() = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val config = SyncConfig(Database.get(requireContext()))
        // Read again each time the list is shown again, so changes made in the preview appear.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // flowOf wraps one snapshot, so the list is refreshed only on the next STARTED,
                // not when the database changes.
                flowOf(config.favourites).collectLatest { PageListContinuation(this@PagedFragment, null).invoke(it, null) }
            }
        }
    }
}

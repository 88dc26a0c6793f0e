package app.home.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.dao.SyncConfig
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
        val favourites = SyncConfig(Database.get(requireContext())).favourites
        viewLifecycleOwner.lifecycleScope.launch {
            x2.a_2.n(flowOf(favourites), PageListContinuation(this@PagedFragment, null))
        }
    }
}

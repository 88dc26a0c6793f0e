/*
 * Tab fragment that lists downloaded wallpapers. Selection state lives in a fragment-scoped
 * WallpaperViewModel, which clearSelection resets to UNSELECTED; the filter button is off. After
 * the base view setup, a coroutine bound to the view lifecycle runs CollectDownloadedCoroutine
 * each time the view reaches STARTED and cancels it when the view stops.
 */
package app.home.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rin.app.wallpaper.ui.home.viewmodel.DownloadedPageViewModel
import kotlinx.coroutines.launch
import viewmodel.WallpaperViewModel
import wallpapers.SelectionState

/** The wallpapers saved from the preview screen. */
class DownloadedFragment : BaseWallpaperFragment() {
    private val selection: WallpaperViewModel by viewModels()
    val viewModel: DownloadedPageViewModel by viewModels()

    override fun getStateHolder() = selection

    override fun clearSelection() = selection.setSelectionState(SelectionState.UNSELECTED)

    override fun shouldShowFilter() = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Collected again each time the list is shown again, so new downloads appear.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view's lifecycle is used, not the fragment's, so the work ends when the view is
            // destroyed even while the fragment stays on the back stack.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectDownloadedCoroutine(this@DownloadedFragment))
        }
    }
}

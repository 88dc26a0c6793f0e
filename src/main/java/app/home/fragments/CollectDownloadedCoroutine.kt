/*
 * When run, collects the downloads flow of the fragment's view model with collectLatest, passing
 * each value to a DownloadedCollector bound to that fragment.
 */
package app.home.fragments

import com.rin.app.wallpaper.ui.home.viewmodel.DownloadedPageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectDownloadedCoroutine(val fragment: DownloadedFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: DownloadedPageViewModel = fragment.viewModel
        viewModel.downloads.collectLatest(DownloadedCollector(fragment))
    }
}

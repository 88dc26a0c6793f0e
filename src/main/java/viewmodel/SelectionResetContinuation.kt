package viewmodel

import kotlinx.coroutines.CoroutineScope

/** Clears the selection once a list has left multi-select mode. */
class SelectionResetContinuation(val viewModel: WallpaperViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selected.clear()
    }
}

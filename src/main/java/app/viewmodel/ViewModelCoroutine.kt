package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Puts the preview view model into its busy state before a wallpaper is applied. */
class ViewModelCoroutine(val viewModel: PreviewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateFlow.value = true
    }
}

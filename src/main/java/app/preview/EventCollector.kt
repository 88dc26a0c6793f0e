package app.preview

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's event flow for this activity.
 */
suspend fun BasePreviewActivity.collectEvents() {
    // Each call builds a new PreviewEventCoroutine bound to this activity.
    previewViewModel().eventFlow.collectLatest(PreviewEventCoroutine(this))
}

package app.preview

/**
 * Collects the view model's event flow for this activity.
 */
suspend fun BasePreviewActivity.collectEvents() {
    // Each call builds a new PreviewEventCoroutine bound to this activity.
    x2.a_2.n(previewViewModel().eventFlow, PreviewEventCoroutine(this, null))
}

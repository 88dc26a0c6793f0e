package app.preview

/**
 * Collects the view model's state flow for this activity.
 */
suspend fun BasePreviewActivity.collectFlowState() {
    // Each call builds a new FlowCollectAction bound to this activity.
    x2.a_2.n(previewViewModel().stateFlow, FlowCollectAction(this, null))
}

package app.preview

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's state flow for this activity.
 */
suspend fun BasePreviewActivity.collectFlowState() {
    // Each call builds a new FlowCollectAction bound to this activity.
    previewViewModel().stateFlow.collectLatest(FlowCollectAction(this))
}

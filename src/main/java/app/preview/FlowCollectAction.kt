package app.preview

import androidx.core.view.isVisible

/** Shows the loading animation while the preview view model is busy. */
class FlowCollectAction(val activity: BasePreviewActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(busy: Boolean) {
        activity.binding.loadingLayout.isVisible = busy
        if (busy) activity.binding.loadingView.playAnimation() else activity.binding.loadingView.cancelAnimation()
    }
}

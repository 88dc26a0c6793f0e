package app.preview

import P4.k_2
import T4.e_2
import V4.i_2
import a5.p_2
import androidx.core.view.isVisible
import dagger.hilt.android.internal.managers.h_2

/** Shows the loading animation while the preview view model is busy. */
class FlowCollectAction(val activity: BasePreviewActivity, continuation: e_2?) : i_2(2, continuation), p_2 {
    var busy = false

    override fun create(value: Any?, continuation: e_2?): e_2 =
        FlowCollectAction(activity, continuation).also { it.busy = value as Boolean }

    override fun invokeSuspend(result: Any?): Any {
        h_2.D0(result)
        activity.binding.loadingLayout.isVisible = busy
        if (busy) activity.binding.loadingView.playAnimation() else activity.binding.loadingView.cancelAnimation()
        return k_2.a
    }
}

package app.preview

import P4.k_2
import T4.e_2
import V4.i_2
import a5.p_2
import android.widget.Toast
import dagger.hilt.android.internal.managers.h_2

/** Shows each event of the preview view model (a string resource) as a toast. */
class PreviewEventCoroutine(val activity: BasePreviewActivity, continuation: e_2?) : i_2(2, continuation), p_2 {
    var message = 0

    override fun create(value: Any?, continuation: e_2?): e_2 =
        PreviewEventCoroutine(activity, continuation).also { it.message = value as Int }

    override fun invokeSuspend(result: Any?): Any {
        h_2.D0(result)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        return k_2.a
    }
}

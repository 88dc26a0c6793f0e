package app.preview

import android.widget.Toast

/** Shows each event of the preview view model (a string resource) as a toast. */
class PreviewEventCoroutine(val activity: BasePreviewActivity) : suspend (Int) -> Unit {
    override suspend fun invoke(message: Int) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Shows each emitted wallpaper's asset path in the zoomable image view. A null wallpaper and a
 * null path are treated alike: the placeholder is shown and the image view is hidden, with no new
 * image set.
 */
package app.preview

import androidx.core.view.isVisible
import com.davemorrissey.labs.subscaleview.ImageSource
import com.rin.app.common.data.Wallpaper
import com.rin.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity

/** Shows the still wallpaper, or the empty state when there is none. */
class WallpaperStateCollector(val activity: WallpaperPreviewActivity) : suspend (Wallpaper?) -> Unit {
    override suspend fun invoke(wallpaper: Wallpaper?) {
        val path = wallpaper?.path
        activity.binding.placeholderText.isVisible = path == null
        activity.binding.imageView.isVisible = path != null
        if (path != null) activity.binding.imageView.setImage(ImageSource.asset(path))
    }
}

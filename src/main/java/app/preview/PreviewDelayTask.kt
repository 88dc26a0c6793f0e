package app.preview

import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import kotlinx.coroutines.delay

class PreviewDelayTask(private val activity: LiveWallpaperPreviewActivity) {

    /** Waits 500 ms, then marks the activity as ready. */
    suspend operator fun invoke() {
        // isReady is set only once this call returns; an exception here leaves it untouched.
        delay(500L)
        activity.isReady = true
    }
}

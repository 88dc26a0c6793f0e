/*
 * Applies a video name to the preview views. A null name shows the placeholder and hides the
 * player, while a name loads that file from the app's assets. The still image view is hidden in
 * both cases.
 */
package app.preview

import androidx.core.view.isVisible
import com.google.android.exoplayer2.MediaItem
import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity

/** Loads the live wallpaper's video (from assets/videos) into the player, or shows the empty state. */
class LiveStateCollector(val activity: LiveWallpaperPreviewActivity) : suspend (String?) -> Unit {
    override suspend fun invoke(videoName: String?) {
        activity.binding.placeholderText.isVisible = videoName == null
        activity.binding.imageView.isVisible = false
        activity.binding.playerView.isVisible = videoName != null
        val player = activity.binding.playerView.player
        // If the player view has no player yet, it is still shown but nothing is loaded into it.
        if (videoName != null && player != null) {
            player.setMediaItem(MediaItem.fromUri("asset:///videos/$videoName"))
            player.prepare()
        }
    }
}

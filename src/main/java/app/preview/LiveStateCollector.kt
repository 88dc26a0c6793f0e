package app.preview

import P4.k_2
import T4.e_2
import V4.i_2
import a5.p_2
import androidx.core.view.isVisible
import com.google.android.exoplayer2.MediaItem
import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import dagger.hilt.android.internal.managers.h_2

/** Loads the live wallpaper's video (from assets/videos) into the player, or shows the empty state. */
class LiveStateCollector(val activity: LiveWallpaperPreviewActivity, continuation: e_2?) : i_2(2, continuation), p_2 {
    var videoName: String? = null

    override fun create(value: Any?, continuation: e_2?): e_2 =
        LiveStateCollector(activity, continuation).also { it.videoName = value as String? }

    override fun invokeSuspend(result: Any?): Any {
        h_2.D0(result)
        val name = videoName
        activity.binding.placeholderText.isVisible = name == null
        activity.binding.imageView.isVisible = false
        activity.binding.playerView.isVisible = name != null
        val player = activity.binding.playerView.player
        if (name != null && player != null) {
            player.setMediaItem(MediaItem.fromUri("asset:///videos/$name"))
            player.prepare()
        }
        return k_2.a
    }
}

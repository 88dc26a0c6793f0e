package com.rin.app.wallpaper.ui.preview.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.preview.BasePreviewActivity
import app.preview.PreviewDelayTask
import app.preview.collectLiveWallpaperPreview
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.launch

/** Preview of a live wallpaper: its video loops in the player and starts once the screen is ready. */
class LiveWallpaperPreviewActivity : BasePreviewActivity() {
    /** Set by PreviewDelayTask 500 ms after the screen opens. */
    var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val player = ExoPlayer.Builder(this).build()
        player.repeatMode = Player.REPEAT_MODE_ONE
        binding.playerView.player = player
        lifecycleScope.launch { collectLiveWallpaperPreview() }
        lifecycleScope.launch {
            PreviewDelayTask(this@LiveWallpaperPreviewActivity)()
            player.playWhenReady = isReady
        }
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }
}

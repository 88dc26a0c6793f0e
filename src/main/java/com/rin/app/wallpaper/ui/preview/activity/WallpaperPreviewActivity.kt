/*
 * Starts collecting the still-wallpaper preview in the lifecycle scope once the base activity is
 * created, so collection ends when the activity is destroyed.
 */
package com.rin.app.wallpaper.ui.preview.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.preview.BasePreviewActivity
import app.preview.collectWallpaperPreview
import kotlinx.coroutines.launch

/** Preview of a still wallpaper. */
class WallpaperPreviewActivity : BasePreviewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { collectWallpaperPreview() }
    }
}

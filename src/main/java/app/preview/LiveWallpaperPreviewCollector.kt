package app.preview

import app.viewmodel.PreviewViewModel
import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity

/**
 * Collects the live wallpaper flow of the activity's view model.
 */
suspend fun LiveWallpaperPreviewActivity.collectLiveWallpaperPreview() {
    // Reading value creates the view model on first access; later reads reuse it.
    val vm: PreviewViewModel = viewModelLazy.value
    x2.a_2.n(vm.liveWallpaperFlow, LiveStateCollector(this, null))
}

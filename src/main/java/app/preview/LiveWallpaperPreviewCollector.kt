package app.preview

import app.viewmodel.PreviewViewModel
import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the live wallpaper flow of the activity's view model.
 */
suspend fun LiveWallpaperPreviewActivity.collectLiveWallpaperPreview() {
    // Reading value creates the view model on first access; later reads reuse it.
    val vm: PreviewViewModel = viewModelLazy.value
    vm.liveWallpaperFlow.collectLatest(LiveStateCollector(this))
}

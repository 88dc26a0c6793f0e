package app.preview

import app.viewmodel.PreviewViewModel
import com.rin.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the wallpaper flow of the activity's view model.
 */
suspend fun WallpaperPreviewActivity.collectWallpaperPreview() {
    // Reading value creates the view model on first access; later reads reuse it.
    val vm: PreviewViewModel = viewModelLazy.value
    vm.wallpaperFlow.collectLatest(WallpaperStateCollector(this))
}

package app.home.fragments

import com.rin.app.common.data.Wallpaper

/** Shows each list of downloads it is given. */
class DownloadedCollector(val fragment: DownloadedFragment) : suspend (List<Wallpaper>) -> Unit {
    override suspend fun invoke(wallpapers: List<Wallpaper>) {
        fragment.showWallpapers(wallpapers)
    }
}

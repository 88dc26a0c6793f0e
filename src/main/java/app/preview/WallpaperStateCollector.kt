package app.preview

import P4.k_2
import T4.e_2
import V4.i_2
import a5.p_2
import androidx.core.view.isVisible
import com.davemorrissey.labs.subscaleview.ImageSource
import com.rin.app.common.data.Wallpaper
import com.rin.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity
import dagger.hilt.android.internal.managers.h_2

/** Shows the still wallpaper, or the empty state when there is none. */
class WallpaperStateCollector(val activity: WallpaperPreviewActivity, continuation: e_2?) : i_2(2, continuation), p_2 {
    var wallpaper: Wallpaper? = null

    override fun create(value: Any?, continuation: e_2?): e_2 =
        WallpaperStateCollector(activity, continuation).also { it.wallpaper = value as Wallpaper? }

    override fun invokeSuspend(result: Any?): Any {
        h_2.D0(result)
        val path = wallpaper?.path
        activity.binding.placeholderText.isVisible = path == null
        activity.binding.imageView.isVisible = path != null
        if (path != null) activity.binding.imageView.setImage(ImageSource.asset(path))
        return k_2.a
    }
}

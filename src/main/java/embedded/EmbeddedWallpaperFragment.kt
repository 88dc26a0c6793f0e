package embedded

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.data.dao.CacheDao
import app.home.fragments.BaseWallpaperFragment
import storage.Database
import viewmodel.WallpaperViewModel
import wallpapers.SelectionState

/**
 * A wallpaper list placed inside another screen (the auto wallpaper screen). Its host keeps the
 * back handling, and it shows no selection bar.
 */
class EmbeddedWallpaperFragment : BaseWallpaperFragment() {
    private val selection: WallpaperViewModel by viewModels()

    override fun getStateHolder() = selection

    override fun clearSelection() = selection.setSelectionState(SelectionState.UNSELECTED)

    override fun shouldShowFilter() = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        showWallpapers(CacheDao(Database.get(requireContext())).getWallpapers("SELECT * FROM wallpapers ORDER BY id"))
    }
}

/*
 * The index picks what it produces from the owning fragment: 0 builds a WallpaperAdapter, 1 reads
 * the has_app_bar argument, anything else looks up the activity's bar view.
 */
package app.home.fragments

import adapters.WallpaperAdapter
import android.view.View
import com.rin.app.wallpaper.R

class ViewLazyInit(
    val owner: WallpaperBaseFragment, val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return with(owner) {
            when (index) {
                0 -> WallpaperAdapter(owner, createArgumentMap(), pages)
                // False both when arguments is null and when the key is missing.
                1 -> arguments?.getBoolean("has_app_bar", false) ?: false
                else -> activity?.findViewById<View>(R.id.bar)
            }
        }
    }
}

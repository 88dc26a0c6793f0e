/*
 * Pads each item on all sides and adds the app bar's height above the items of the first row.
 */
package wallpapers

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rin.app.wallpaper.R

/** Spacing around each wallpaper; with [hasAppBar] the first row also clears the app bar's height. */
class WallpaperItemDecoration(context: Context, private val hasAppBar: Boolean) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.page_spacing)
    private val barHeight = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.actionBarSize)).run {
        getDimensionPixelSize(0, 0).also { recycle() }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Equal padding on every side puts twice the spacing between neighbours: with spacing 8,
        // items sit 16 apart and 8 from the edges.
        outRect.set(spacing, spacing, spacing, spacing)
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // With 3 spans, positions 0 to 2 get the extra top; a view with no adapter position gives
        // -1 and gets none.
        if (hasAppBar && parent.getChildAdapterPosition(view) in 0 until spans) {
            outRect.top += barHeight
        }
    }
}
